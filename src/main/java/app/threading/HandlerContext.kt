/*
 * A coroutine dispatcher that runs blocks by posting them to an Android Handler.
 */
package app.threading

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

class HandlerContext(
    private val handler: Handler,
    name: String?,
    private val invokeImmediately: Boolean
) : HandlerDispatcher() {
    /**
     * With invokeImmediately set, a caller already on the handler's looper runs the block inline.
     * Otherwise every block is posted.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // post queues the block behind messages already on the looper.
        handler.post(block)
    }
}
