package com.cyvavex.radiomarocpro

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import app.dialog2.PlayerState
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android does: the manifest's content providers, then its launcher activity.
 */
@Suppress("UNCHECKED_CAST")
object AppHost {
    fun start(): Activity {
        val context = RuntimeEnvironment.getApplication()
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get()
    }

    /** A feed of the tests' own: two Moroccan stations out of name order, two other categories. */
    val FEED: String by lazy {
        val logo = File("stubs/feed/logo.png").absoluteFile.toURI()
        val link = File("stubs/feed/stream.wav").absoluteFile.toURI()
        fun group(vararg names: String) = names.withIndex()
            .joinToString(",", "{", "}") { (i, n) -> "\"$i\":{\"name\":\"$n\",\"link\":\"$link?${n.replace(' ', '_')}\",\"logo\":\"$logo\"}" }
        """{"-A-MAROC_RADIOS":${group("Medina FM", "Atlas Radio")},"-A-100%_EGYPT_RADIOS":${group("Nile Radio")},
            "-A-OMAN_RADIOS":${group("Oman Radio", "Muscat FM")},"ICONS":{"1":{"name":"-A-MAROC_RADIOS","logo":"$logo"},
            "2":{"name":"-A-100%_EGYPT_RADIOS","logo":"$logo"},"3":{"name":"-A-OMAN_RADIOS","logo":"$logo"}}}"""
    }

    /** Starts the app on this feed text (stations.url points at a file of it) and awaits the load. */
    fun startWithFeed(feed: String = FEED): MainActivity {
        val file = File.createTempFile("feed", ".json").apply { writeText(feed) }
        System.setProperty("stations.url", file.toURI().toString())
        PlayerState.stations.clear()
        PlayerState.groupNames.clear()
        val activity = start() as MainActivity
        awaitFeed(activity)
        return activity
    }

    /** Runs the main looper until the fetch thread's result (the grid or Reload) is shown. */
    fun awaitFeed(activity: Activity) {
        val menu = activity.findViewById<View>(R.id.rl_menu)
        val reload = activity.findViewById<View>(R.id.img_reload_btn)
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (menu.isShown || reload.isShown) return
            Thread.sleep(20)
        }
    }
}
