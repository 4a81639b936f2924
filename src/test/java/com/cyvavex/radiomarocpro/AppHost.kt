package com.cyvavex.radiomarocpro

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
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

    /** Runs the main looper until the fetch thread's result (the grid or Reload) is shown. */
    fun awaitFeed(activity: Activity) {
        val grid = activity.findViewById<View>(R.id.rl_menu)
        val reload = activity.findViewById<View>(R.id.img_reload_btn)
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (grid.isShown || reload.isShown) return
            Thread.sleep(20)
        }
    }
}
