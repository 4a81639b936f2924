/*
 * Checks countOrElement and updateThreadContext on coroutine contexts built from ThreadLocal
 * elements. It uses two thread locals whose default value is "-".
 */
package app.coroutine.context

import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext

class ThreadContextsTest {
    private val first = ThreadLocal.withInitial { "-" }
    private val second = ThreadLocal.withInitial { "-" }

    private fun values() = first.get() + second.get()

    @Test
    fun setsAndRestoresThreadContextElements() {
        val one = first.asContextElement("a")
        // The test expects countOrElement to install the element's value, so first now reads "a",
        // and to return the state that restores it.
        val oneState = one.countOrElement(null)
        assertEquals("a-", values())
        // Handing that state back restores both defaults.
        one.updateThreadContext(oneState)
        assertEquals("--", values())

        // A combined context sets both thread locals at once and restores both.
        val two = first.asContextElement("a") + second.asContextElement("b")
        val twoState = two.countOrElement(null)
        assertEquals("ab", values())
        two.updateThreadContext(twoState)
        assertEquals("--", values())

        // An empty context changes nothing.
        EmptyCoroutineContext.updateThreadContext(EmptyCoroutineContext.countOrElement(null))
        assertEquals("--", values())
    }
}
