/*
 * Holds a coroutine context, two parallel arrays of n slots each, and an index i into them.
 */
package app.coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

class ThreadState(val context: CoroutineContext, n: Int) {
    val values: Array<Any?> = arrayOfNulls(n)
    val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(n)
    var i = 0
}
