/*
 * Runs ChipOutlineProvider under Robolectric. One test compares its outline with the chip
 * drawable's own outline. The other checks that it gives an alpha of zero when the chip has no
 * drawable.
 */
package app.chip.listeners

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import com.google.android.material.R
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChipOutlineProviderTest {
    /**
     * Chip needs a MaterialComponents theme, so the application context is wrapped in one.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)

    @Test
    fun copiesTheChipDrawableOutline() {
        val chip = Chip(context)
        // The expected outline comes from the drawable bounded to 100 by 40. The provider's result
        // must match its rect and corner radius.
        val expected = Outline().also { chip.chipDrawable!!.apply { setBounds(0, 0, 100, 40) }.getOutline(it) }
        val outline = Outline().also { ChipOutlineProvider(chip).getOutline(chip, it) }
        val (expectedRect, rect) = Rect() to Rect()
        // getRect returns false unless the outline is a rect or rounded rect, so both must be one
        // before they are compared.
        assertTrue(expected.getRect(expectedRect) && outline.getRect(rect))
        assertEquals(expectedRect, rect)
        assertEquals(expected.radius, outline.radius, 0f)
    }

    @Test
    fun givesZeroAlphaWithoutADrawable() {
        val chip = object : Chip(context) {
            override fun getChipDrawable(): Drawable? = null
        }
        // Alpha starts at 1, so the assertion proves that the provider wrote 0.
        val outline = Outline().apply { alpha = 1f }
        ChipOutlineProvider(chip).getOutline(chip, outline)
        assertEquals(0f, outline.alpha, 0f)
    }
}
