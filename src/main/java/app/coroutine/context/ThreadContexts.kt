/*
 * Applies and undoes a context's thread-context elements: countOrElement applies them and returns
 * a token, which updateThreadContext takes to put the prior thread state back.
 */
package app.coroutine.context

import kotlinx.coroutines.ThreadContextElement
import v5.hz0
import kotlin.coroutines.CoroutineContext

internal val NO_THREAD_ELEMENTS = hz0("NO_THREAD_ELEMENTS", 1)

public fun CoroutineContext.updateThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore the elements in reverse order
        for (i in oldState.elements.size - 1 downTo 0) {
            // Reverse order undoes the last-applied element first, mirroring the order
            // ElementCollector applied them in.
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
        return
    }

    (fold<ThreadContextElement<*>?>(null, ElementFinder)
        as ThreadContextElement<Any?>)
        .restoreThreadContext(this, oldState)
}

public fun CoroutineContext.countOrElement(oldState: Any?): Any? {
    val countOrElement = oldState ?: fold(0, SizeCounter)!!
    if (countOrElement === 0) return NO_THREAD_ELEMENTS
    if (countOrElement is Int) return fold(ThreadState(this, countOrElement), ElementCollector)
    // With exactly one element, its returned old value is the token itself, and ElementFinder
    // finds that element again on restore.
    return (countOrElement as ThreadContextElement<*>)
        .updateThreadContext(this)
}
