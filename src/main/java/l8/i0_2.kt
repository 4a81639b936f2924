/*
 * Extends CoroutineDispatcher with a weighted use count and a growable circular queue of e0_2
 * tasks that are run one at a time on the calling thread. S adds a use and P removes one, calling
 * shutdown once the count drops to zero or below after any non-unconfined use has been counted. R
 * appends a task and U removes and runs the oldest.
 */
package l8

import kotlinx.coroutines.CoroutineDispatcher

abstract class i0_2 : CoroutineDispatcher() {
    // Use count; an unconfined use weighs 1 shl 32, any other use 1
    @JvmField
    var l = 0L
    // Set once a non-unconfined use has been counted
    @JvmField
    var m = false

    open fun shutdown() {}


    /**
     * True once the count reaches 1 shl 32, as any single unconfined use does: one unconfined use
     * plus two other uses gives 4294967298.
     */
    fun T(): Boolean = l >= Q(true)

    // Circular queue of pending tasks
    @JvmField
    var n: o8.a_2<e0_2<*>>? = null


    fun S(unconfined: Boolean) {
        l += Q(unconfined)
        if (!unconfined) m = true
    }


    fun Q(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L


    fun P(unconfined: Boolean) {
        l -= Q(unconfined)
        if (l > 0) return
        if (m) shutdown()
    }


    fun R(task: e0_2<*>) {
        var queue = n
        if (queue == null) {
            queue = o8.a_2<e0_2<*>>()
            n = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // The index wraps by masking with size - 1, which equals the modulo only for power-of-two
        // lengths; doubling keeps that property.
        val next = (elements.size - 1) and (tail + 1)
        queue.c = next
        val head = queue.b
        // queue is full: double the array and unwrap the elements into it
        if (next == head) {
            val length = elements.size
            val grown = arrayOfNulls<Any>(length shl 1)
            // With length 4 and head 2, slots 2..3 go to 0..1 and slots 0..1 go to 2..3, after
            // which head is 0 and tail is 4.
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            val currentLength = current.size
            val currentHead = queue.b
            current.copyInto(grown, destinationOffset = currentLength - currentHead, endIndex = currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = length
        }
    }

    fun U(): Boolean {
        val queue = n ?: return false
        val head = queue.b
        val tail = queue.c
        var task: e0_2<*>? = null
        if (head != tail) {
            val elements = queue.a
            val element = elements[head]
            // The slot is nulled so the queue keeps no reference to a task once it is taken.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as e0_2<*>
        }
        if (task == null) return false
        // The task runs on the caller's thread after it has left the queue, so it may add more
        // work through R.
        task.run()
        return true
    }

}
