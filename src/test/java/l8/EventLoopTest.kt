/*
 * Tests the i0_2 event loop through a subclass whose dispatch does nothing and whose shutdown only
 * counts calls. It checks two things: that queued tasks run in order, and that use counts are kept
 * apart, with shutdown on reaching zero.
 */
package l8

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.CoroutineContext

class EventLoopTest {
    private class Loop : i0_2() {
        var shutdowns = 0
        override fun dispatch(context: CoroutineContext, block: Runnable) {}
        override fun shutdown() {
            shutdowns++
        }
    }

    private class Task(val log: MutableList<Int>, val n: Int) : e0_2<Unit>() {
        override fun run() {
            log += n
        }
    }

    @Test
    fun runsQueuedTasksInOrderPastSixteen() {
        val loop = Loop()
        val log = mutableListOf<Int>()
        // Moves the head first, so the queue grows while wrapped around.
        (0 until 5).forEach { loop.R(Task(log, it)) }
        // Each of these U calls is expected to return true, having run one queued task.
        repeat(5) { assertTrue(loop.U()) }
        (5 until 40).forEach { loop.R(Task(log, it)) }
        while (loop.U()) continue
        // All 40 tasks run first in, first out, even though the queue grew while wrapped around.
        assertEquals((0 until 40).toList(), log)
    }

    @Test
    fun countsUsesApartAndShutsDownAtZero() {
        val loop = Loop()
        loop.S(true)
        loop.S(true)
        loop.S(false)
        // Two true uses and one false use pack into 2 * 2^32 + 1 = 8589934593: the true count sits
        // in the upper 32 bits and the false count in the lower.
        assertEquals((2L shl 32) + 1, loop.l)
        assertTrue(loop.T())
        loop.P(true)
        loop.P(true)
        // T turns false once the true count is back to zero, while the false count is still 1.
        assertFalse(loop.T())
        assertEquals(0, loop.shutdowns)
        loop.P(false)
        assertEquals(1, loop.shutdowns)

        val unconfinedOnly = Loop()
        unconfinedOnly.S(true)
        unconfinedOnly.P(true)
        // Falling back to zero through true uses alone is expected not to shut the loop down.
        assertEquals(0, unconfinedOnly.shutdowns)
    }
}
