package com.cyvavex.radiomarocpro

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start, not part of the test run: starts the app in Robolectric, lets the feed (stations.url,
 * by default the feed in stubs/) load and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        System.setProperty("stations.url", System.getProperty("stations.url") ?: "file:stubs/feed/stations.json")
        val activity = AppHost.start()
        AppHost.awaitFeed(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val reload = activity.findViewById<TextView>(R.id.img_reload_btn)
        if (reload.isShown) println(reload.text)
        println(activity.findViewById<TextView>(R.id.rl_menu_text_view).text)
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        for (i in 0 until grid.childCount) {
            println(grid.getChildAt(i).findViewById<TextView>(R.id.tile_title).text)
        }
    }
}
