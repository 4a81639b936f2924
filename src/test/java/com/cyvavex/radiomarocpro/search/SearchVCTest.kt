/*
 * Tests the search screen over the stations that AppHost's feed loaded. It types a query, reads
 * the laid-out result titles, and opens the player from a result.
 */
package com.cyvavex.radiomarocpro.search

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.PlayerState
import com.cyvavex.radiomarocpro.AppHost
import com.cyvavex.radiomarocpro.AudioPlayer
import com.cyvavex.radiomarocpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search screen: typed text filters every loaded station by name; a result opens the player. */
@RunWith(RobolectricTestRunner::class)
class SearchVCTest {
    @Test
    fun typedTextFiltersStationsAndResultOpensPlayer() {
        AppHost.startWithFeed()
        val s = Robolectric.buildActivity(SearchVC::class.java).setup().get()
        val text = s.findViewById<EditText>(R.id.search_text_view)
        val list = s.findViewById<RecyclerView>(R.id.search_recycler)
        fun titles(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tile_title).text.toString() }
        }
        // "RADIO" in upper case matches names written "Radio" in all three categories, so the
        // match ignores case. The "FM" stations are left out.
        text.setText("RADIO")
        val found = titles()
        // The titles are sorted because the result order is not asserted.
        assertEquals(listOf("Atlas Radio", "Nile Radio", "Oman Radio"), found.sorted())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(AudioPlayer::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        assertEquals(found[0], PlayerState.name)
        assertTrue(PlayerState.url!!.endsWith("?" + found[0].replace(" ", "_")))
        // An empty query is expected to give an empty list, not every station.
        text.setText("")
        assertEquals(listOf<String>(), titles())
    }
}
