/*
 * Fold step counting ThreadContextElements from 0: one element yields that element itself, and
 * each further one yields the count, since a non-Int reads as 1, so two give 2.
 */
package app.coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object SizeCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? = if (element is ThreadContextElement<*>) {
        val size = countOrElement as? Int ?: 1
        when (size) {
            0 -> element
            else -> size + 1
        }
    } else {
        countOrElement
    }
}
