/*
 * Provides an open animation listener type with empty callbacks that also implements two small
 * interfaces, plus static helpers that copy a collection into an array the way Collection.toArray
 * does. e and f both fill the array from the iterator rather than trusting the reported size. They
 * grow the array by half again when more elements arrive and trim it when fewer do. When nothing
 * is read, they hand back the shared empty array k or the caller's own array.
 */
package e8

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import v5.dq0
import v5.if_
import v5.nl1
import v5.ua0
import v5.wn0
import v5.xe
import v5.ye
import v5.zf

open class d_2 : ViewPropertyAnimatorListener, ye, dq0 {
    /**
     * Builds a new two-element array on each call; the value of ua0.G is read but not used.
     */
    override fun zza(): Array<xe> = ua0.G.let { arrayOf<xe>(zf(), if_(0)) }

    /**
     * Any item that is not a wn0 makes the cast throw ClassCastException.
     */
    override fun d_4(item: Any?) {
        (item as wn0).v()
    }

    /**
     * All three animation callbacks are empty; the class is open, so subclasses may override them.
     */
    override fun onAnimationStart(view: View) {

    }

    override fun onAnimationEnd(view: View) {

    }

    override fun onAnimationCancel(view: View) {

    }

    companion object {
        // Copies the collection into a new array, growing it when the iterator
        // yields more elements than the reported size and trimming it when fewer.
        @JvmStatic
        fun e(array_list: Collection<Any?>): Array<Any?> {
            val size = array_list.size
            // An empty collection yields the shared k, never a new array.
            if (size == 0) return k
            val iterator = array_list.iterator()
            // A nonzero reported size with an empty iterator also yields k.
            if (iterator.hasNext().not()) return k
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i] = iterator.next()
                if (++i >= result.size) {
                    // An array filled exactly is returned without copying.
                    if (iterator.hasNext().not()) return result

                    // Grows by about half: with i = 10, 31 ushr 1 gives 15. When i * 3 + 1
                    // overflows, newSize is not above i, so the cap 2147483645 is used, and a full
                    // array of that size throws OutOfMemoryError.
                    var newSize = (i * 3 + 1).ushr(1)
                    if (newSize <= i) {
                        if (i >= 2147483645) throw OutOfMemoryError() else newSize = 2147483645
                    }
                    result = result.copyOf(newSize)

                } else {
                    if (iterator.hasNext().not()) return result.copyOf(i)
                }
            }
        }

        // Copies the collection into the given array when it fits, otherwise into a
        // new array of the same component type; a slot after the last element is nulled.
        @JvmStatic
        fun f(
            array_list: Collection<Any?>,
            array: Array<Any?>
        ): Array<Any?> {
            val size = array_list.size
            if (size == 0) {
                if (array.isNotEmpty()) array[0] = null
                return array
            }

            val iterator = array_list.iterator()
            if (iterator.hasNext().not()) {
                if (array.isNotEmpty()) array[0] = null
                return array
            }

            // Created by reflection so the new array keeps the runtime component type of the
            // caller's array.
            var result = if (size > array.size) java.lang.reflect.Array.newInstance(
                array::class.java.componentType, size
            ) as Array<Any?> else array

            var i = 0
            while (true) {
                result[i] = iterator.next()
                if (++i >= result.size) {
                    if (iterator.hasNext().not()) return result

                    var newSize = (i * 3 + 1).ushr(1)
                    if (newSize <= i) {
                        if (i >= 2147483645) throw OutOfMemoryError() else newSize = 2147483645
                    }
                    // After growing, result is no longer the caller's array, so the end case below
                    // returns a trimmed copy.
                    result = result.copyOf(newSize)
                } else {
                    if (iterator.hasNext().not()) {
                        if (result !== array) return result.copyOf(i)
                        result[i] = null
                        return result
                    }
                }
            }
        }

        @JvmField
        val k = arrayOfNulls<Any>(0)

        @JvmField
        val l = d_2()
        @JvmField
        val m = d_2()

        @JvmField
        val n = nl1(1)
    }
}
