package com.cyvavex.radiomarocpro

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start, not part of the test run: launches the manifest's launcher activity in Robolectric,
 * lets the feed (stations.url, by default the feed in stubs/) load and prints the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        System.setProperty("stations.url", System.getProperty("stations.url") ?: "file:stubs/feed/stations.json")
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch
        ).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val reload = activity.findViewById<TextView>(R.id.img_reload_btn)
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (grid.adapter != null || reload.isShown) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        println(activity.findViewById<TextView>(R.id.rl_menu_text_view).text)
        if (reload.isShown) println(reload.text)
        for (i in 0 until grid.childCount) {
            println(grid.getChildAt(i).findViewById<TextView>(R.id.tile_title).text)
        }
    }
}
