/*
 * Fold step that calls updateThreadContext on each ThreadContextElement and records the element
 * with its returned prior value in the shared ThreadState.
 */
package app.coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object ElementCollector : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            // The value and its element share index i, which advances once per element.
            state.values[state.i] = element.updateThreadContext(state.context)
            state.elements[state.i++] = element as ThreadContextElement<Any?>
        }
        return state
    }
}
