/*
 * Fold step that keeps the first ThreadContextElement met; once one is found, later elements are
 * ignored, and null remains if none appear.
 */
package app.coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object ElementFinder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(reference: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? =
        reference ?: element as? ThreadContextElement<*>
}
