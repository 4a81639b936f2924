/*
 * Walks from the main screen into Arabic radios, then into each category's stations screen, and
 * then into the player, using Robolectric's recorded intents. Each step checks which activity was
 * started, builds it from that intent, and idles so its list is bound. The expected categories and
 * stations come from the groups in AppHost.FEED.
 */
package com.cyvavex.radiomarocpro.arabic_radios

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.PlayerState
import com.cyvavex.radiomarocpro.AppHost
import com.cyvavex.radiomarocpro.AudioPlayer
import com.cyvavex.radiomarocpro.R
import com.cyvavex.radiomarocpro.arabic_radios.ArabicRadiosStations.ArabicRadiosStations
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Arabic radios: a tile per category, its stations screen, a station opens the player. */
@RunWith(RobolectricTestRunner::class)
class ArabicRadiosTest {
    /**
     * The recorded start is removed as it is read, so it must be for cls here.
     */
    private fun started(from: Activity, cls: Class<*>) =
        shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, started(from, cls)).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun RecyclerView.tile(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Every adapter position is expected to have a bound holder. A position that is not laid out
     * makes tile throw.
     */
    private fun RecyclerView.titles() =
        (0 until adapter!!.itemCount).map { tile(it).findViewById<TextView>(R.id.tile_title).text.toString() }

    @Test
    fun tilesOpenTheirStationsAndPlayer() {
        val main = AppHost.startWithFeed()
        main.findViewById<View>(R.id.world_Btn).performClick()
        val arabic = next(main, ArabicRadios::class.java)
        val grid = arabic.findViewById<RecyclerView>(R.id.arabic_recycler_view)
        // Each title is its feed key without the "-A-" prefix and with underscores turned into
        // spaces. For example, "-A-100%_EGYPT_RADIOS" becomes "100% EGYPT RADIOS".
        val groups = mapOf(
            "MAROC RADIOS" to setOf("Medina FM", "Atlas Radio"),
            "100% EGYPT RADIOS" to setOf("Nile Radio"),
            "OMAN RADIOS" to setOf("Oman Radio", "Muscat FM"),
        )
        val titles = grid.titles()
        assertEquals(groups.keys, titles.toSet())
        // Order is not checked, but the size check catches duplicates that the set comparison
        // would hide.
        assertEquals(3, titles.size)
        for ((i, title) in titles.withIndex()) {
            grid.tile(i).performClick()
            val screen = next(arabic, ArabicRadiosStations::class.java)
            assertEquals(title, screen.findViewById<TextView>(R.id.stations_text_view).text.toString())
            val list = screen.findViewById<RecyclerView>(R.id.stations_recycler)
            val names = list.titles()
            assertEquals(groups[title], names.toSet())
            assertEquals(groups[title]!!.size, names.size)
            list.tile(names.size - 1).performClick()
            started(screen, AudioPlayer::class.java)
            assertEquals(names.last(), PlayerState.name)
            // The part after '?' is the station name with underscores, as AppHost.FEED builds it.
            assertEquals(names.last().replace(' ', '_'), PlayerState.url!!.substringAfter('?'))
        }
    }
}
