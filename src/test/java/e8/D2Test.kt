/*
 * Checks that d_2.e and d_2.f copy a collection into arrays as Collection.toArray does.
 */
package e8

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class D2Test {
    @Test
    fun copiesCollectionsIntoArrays() {
        val list = listOf<Any?>("a", "b", "c")
        assertArrayEquals(arrayOf("a", "b", "c"), d_2.e(list))

        val large = arrayOf<Any?>("x", "x", "x", "x", "x")
        assertSame(large, d_2.f(list, large))
        // The array is large enough, so it is filled in place, the slot after the last element
        // becomes null, and the trailing "x" stays.
        assertArrayEquals(arrayOf("a", "b", "c", null, "x"), large)

        @Suppress("UNCHECKED_CAST")
        val small = arrayOfNulls<String>(1) as Array<Any?>
        val copy = d_2.f(list, small)
        assertNotSame(small, copy)
        assertArrayEquals(arrayOf("a", "b", "c"), copy)
        // A new array is made for the short target, and it keeps the String component type of the
        // array passed in.
        assertEquals(String::class.java, copy.javaClass.componentType)
    }
}
