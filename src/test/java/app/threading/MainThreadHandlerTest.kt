/*
 * Checks that a coroutine launched from a plain thread with MainThreadHandler runs only on the
 * main looper, and only once Robolectric's paused looper is idled.
 */
package app.threading

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MainThreadHandlerTest {
    @Test
    fun launchedCoroutineRunsOnTheMainLooper() {
        var looper: Looper? = null
        thread { CoroutineScope(MainThreadHandler!!).launch { looper = Looper.myLooper() } }.join()
        // launch only queues the block on the main looper, so it has not run when the thread
        // joins.
        assertNull(looper)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), looper)
    }
}
