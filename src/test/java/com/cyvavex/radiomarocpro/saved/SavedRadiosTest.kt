/*
 * Tests the saved radios screen, filled by favouriting stations in the player. Each test starts
 * its own app through the main field. open starts the screen from the saved button's click and
 * returns its controller, so the test can pause and resume it.
 */
package com.cyvavex.radiomarocpro.saved

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.PlayerState
import com.cyvavex.radiomarocpro.AudioPlayer
import com.cyvavex.radiomarocpro.AudioPlayerTest.Companion.click
import com.cyvavex.radiomarocpro.AudioPlayerTest.Companion.link
import com.cyvavex.radiomarocpro.AudioPlayerTest.Companion.play
import com.cyvavex.radiomarocpro.AppHost
import com.cyvavex.radiomarocpro.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The saved radios screen over the favourites the player saves. */
@RunWith(RobolectricTestRunner::class)
class SavedRadiosTest {
    private val main = AppHost.startWithFeed()

    private fun open() = Robolectric.buildActivity(SavedRadios::class.java,
        main.findViewById<View>(R.id.savedBtn).run { performClick(); shadowOf(main).nextStartedActivity }).setup()

    @Test
    fun emptyShowsText() {
        assertTrue(open().get().findViewById<View>(R.id.emty_text_view).isShown)
    }

    @Test
    fun listsOpensAndDropsFavourites() {
        // Positions 0 and 1 are "Atlas Radio" and "Medina FM", and both are saved as favourites.
        for (i in 0..1) main.play(i).findViewById<View>(R.id.favBtn).performClick()
        val c = open()
        val s = c.get()
        val list = s.findViewById<RecyclerView>(R.id.saved_recycler)
        fun names() = shadowOf(Looper.getMainLooper()).idle().let { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tile_title).text.toString() } }
        assertEquals(listOf("Atlas Radio", "Medina FM"), names())
        assertFalse(s.findViewById<View>(R.id.emty_text_view).isShown)
        // Row 1 is "Medina FM", which is checked through PlayerState.url.
        list.click(1)
        assertEquals(link("Medina FM"), PlayerState.url)
        val intent = shadowOf(s).nextStartedActivity
        assertEquals(AudioPlayer::class.java.name, intent.component!!.className)
        val p = Robolectric.buildActivity(AudioPlayer::class.java, intent).setup().get()
        p.findViewById<View>(R.id.favBtn).performClick()
        // After unfavouriting in the player, a pause and resume is expected to reload the list
        // with only the remaining favourite.
        c.pause().resume()
        assertEquals(listOf("Atlas Radio"), names())
    }
}
