/*
 * Checks that BinderBundle and SizeBundle store binders, Size and SizeF values in a Bundle, null
 * values included. It also checks that a null key makes each of them throw NullPointerException.
 */
package app.bundle

import android.os.Binder
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleTest {
    @Test
    fun storesValuesAndRefusesNullKeys() {
        val bundle = Bundle()
        val binder = Binder()
        BinderBundle.putBinder(bundle, "binder", binder)
        SizeBundle.putSize(bundle, "size", Size(1, 2))
        SizeBundle.putSizeF(bundle, "sizeF", SizeF(1f, 2f))
        BinderBundle.putBinder(bundle, "nullBinder", null)
        SizeBundle.putSize(bundle, "nullSize", null)
        SizeBundle.putSizeF(bundle, "nullSizeF", null)
        // assertSame confirms the binder is stored by reference, not rebuilt.
        assertSame(binder, bundle.getBinder("binder"))
        assertEquals(Size(1, 2), bundle.getSize("size"))
        assertEquals(SizeF(1f, 2f), bundle.getSizeF("sizeF"))
        // The elvis chain ends in null only if all three null entries read back as null.
        assertNull(bundle.getBinder("nullBinder") ?: bundle.getSize("nullSize") ?: bundle.getSizeF("nullSizeF"))
        // There are six entries, three values and three nulls, so a null value still adds its key.
        assertEquals(6, bundle.size())

        // Null keys are rejected, unlike null values.
        assertThrows(NullPointerException::class.java) { BinderBundle.putBinder(bundle, null, binder) }
        assertThrows(NullPointerException::class.java) { SizeBundle.putSize(bundle, null, Size(1, 2)) }
        assertThrows(NullPointerException::class.java) { SizeBundle.putSizeF(bundle, null, SizeF(1f, 2f)) }
    }
}
