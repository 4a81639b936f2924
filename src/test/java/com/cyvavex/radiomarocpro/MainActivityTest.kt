/*
 * Tests the main screen against the feed built by AppHost: grid order, a station click, a failed
 * load with retry, drawer choices, and the saved button's tint. The stations.url system property
 * chooses the feed, and PlayerState is shared global state that a station click fills in. Each
 * test starts its own app.
 */
package com.cyvavex.radiomarocpro

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import app.dialog2.PlayerState
import com.cyvavex.radiomarocpro.arabic_radios.ArabicRadios
import com.cyvavex.radiomarocpro.saved.SavedRadios
import com.cyvavex.radiomarocpro.search.SearchVC
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen: feed grid, station click, reload, drawer choices and the saved button's tint. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only attached children are read, so the list holds just the tiles laid out at that moment.
     */
    private fun titles(grid: RecyclerView) =
        (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tile_title).text.toString() }

    @Test
    fun gridListsStationsByNameAndClickOpensPlayer() {
        val a = AppHost.startWithFeed()
        val grid = a.findViewById<RecyclerView>(R.id.recyclerView)
        idle()
        // The feed lists "Medina FM" before "Atlas Radio", so this order shows a sort by name.
        // Only the MAROC category's stations appear.
        assertEquals(listOf("Atlas Radio", "Medina FM"), titles(grid))
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(AudioPlayer::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals("Atlas Radio", PlayerState.name)
        assertTrue(PlayerState.url!!.endsWith("stream.wav?Atlas_Radio"))
        assertTrue(PlayerState.image!!.endsWith("logo.png"))
        assertEquals("3", PlayerState.id)
        // The activity is rebuilt with a non-null saved Bundle, and the test expects it to load
        // and show the same grid again.
        val recreated = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        AppHost.awaitFeed(recreated)
        idle()
        assertEquals(listOf("Atlas Radio", "Medina FM"), titles(recreated.findViewById(R.id.recyclerView)))
    }

    @Test
    fun unreadableFeedShowsReloadThatLoadsTheGrid() {
        // The temp file is deleted at once, so the URL points at a missing file and the first
        // fetch fails.
        val feed = File.createTempFile("feed", ".json").apply { delete() }
        System.setProperty("stations.url", feed.toURI().toString())
        val a = AppHost.start()
        AppHost.awaitFeed(a)
        val reload = a.findViewById<View>(R.id.img_reload_btn)
        assertTrue(reload.isShown)
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressBar).visibility)
        // Writing the feed to that same path before the click lets the retry load it.
        feed.writeText(AppHost.FEED)
        reload.performClick()
        AppHost.awaitFeed(a)
        idle()
        assertEquals(View.GONE, reload.visibility)
        assertEquals(listOf("Atlas Radio", "Medina FM"), titles(a.findViewById(R.id.recyclerView)))
    }

    @Test
    fun drawerChoiceStartsItsScreen() {
        val a = AppHost.startWithFeed()
        for ((item, screen) in listOf(R.id.nav_search to SearchVC::class.java,
                R.id.nav_saved to SavedRadios::class.java, R.id.nav_arabic to ArabicRadios::class.java, R.id.nav_exit to null)) {
            a.drawerLayout.openDrawer(a.navView, false)
            a.navView.menu.performIdentifierAction(item, 0)
            // This moves the paused looper's clock on by a second and steps the drawer's scroll,
            // then idles, so delayed work runs before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            a.drawerLayout.computeScroll()
            idle()
            // nextStartedActivity removes the intent it returns, so each round sees only its own
            // start.
            assertEquals(screen?.name, shadowOf(a).nextStartedActivity?.component?.className)
        }
        assertTrue(a.isFinishing)
    }

    @Test
    fun savedButtonTintFollowsFavourites() {
        // Each call starts a fresh app, so the button reads the favourites table again.
        fun tint() = AppHost.startWithFeed().findViewById<ImageButton>(R.id.savedBtn).colorFilter
        assertEquals(PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), tint())
        // A row inserted straight into the favourites table is expected to turn the tint from
        // black to orange (255, 165, 0).
        DatabaseHelper(RuntimeEnvironment.getApplication(), null).writableDatabase
            .execSQL("INSERT INTO tableName VALUES (?, ?, ?, ?, ?)", arrayOf("Atlas Radio", "3", "l", "u", ""))
        assertEquals(PorterDuffColorFilter(Color.rgb(255, 165, 0), PorterDuff.Mode.SRC_ATOP), tint())
    }
}
