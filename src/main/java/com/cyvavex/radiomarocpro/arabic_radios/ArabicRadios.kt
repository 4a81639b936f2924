/*
 * Shows the station groups as a three-column grid. onCreate builds radiosByName from
 * PlayerState.stations and PlayerState.groupNames. A main-dispatcher block then builds the
 * adapter, sets up the RecyclerView, loads a banner ad sized to the screen width and switches from
 * the progress view to the menu. A tap takes the group at that position of the adapter's dict
 * values, stores it in PlayerState.selectedGroup and opens ArabicRadiosStations.
 */
package com.cyvavex.radiomarocpro.arabic_radios

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.cyvavex.radiomarocpro.R
import app.dialog2.ArabicRadioGroup
import app.dialog2.PlayerState
import app.dialog2.SpacingDecoration
import app.arabic.grid.ArabicGridAdapter
import app.arabic.grid.ArabicGridAdapter.OnItemClickListener
import app.arabic.grid.ExitClickListener
import com.cyvavex.radiomarocpro.arabic_radios.ArabicRadiosStations.ArabicRadiosStations
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives grid taps through OnItemClickListener once the coroutine in onCreate sets
 * adapter.listener.
 */
class ArabicRadios : AppCompatActivity(), OnItemClickListener {
    var adapter: ArabicGridAdapter? = null
    var adFrame: FrameLayout? = null
    var adView: AdView? = null
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * HashMap iteration order is not insertion order, so the grid order follows the map, not
     * stations.
     */
    var radiosByName = HashMap<String, ArabicRadioGroup>()

    /**
     * Checks viewCache first and falls back to findViewById. Only non-null results are stored, so
     * a missing view is looked up again on the next call.
     */
    fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_arabic_radios)
        val reloadbtn = findViewById<Button>(R.id.arabic_img_reload_btn)
        reloadbtn.text =
            String.format(
                "Reload"
            )
        // Loading state: progress shown, reload and menu hidden until the coroutine below has
        // built the grid.
        findViewById<ProgressBar>(R.id.arabic_progress_bar).visibility = View.VISIBLE
        findViewById<Button>(R.id.arabic_img_reload_btn).visibility = View.GONE
        findViewById<LinearLayout>(R.id.arabic_rl_menu).visibility = View.GONE
        findViewById<ImageButton>(R.id.exitBtn).setOnClickListener(
            ExitClickListener(this)
        )
        // One group per entry of the grouped station lists, titled by its name
        for ((key, value) in PlayerState.stations) {
            // Every key of stations must also be a key of groupNames, or this throws. The
            // same key titles the group and keys the map.
            val icon = PlayerState.groupNames[key]!!
            val stations = value
            val title = key
            val arabicRadioGroup =
                ArabicRadioGroup(
                    icon,
                    stations,
                    title
                )
            radiosByName[key] = arabicRadioGroup
        }

        // Launched from the main thread onto Dispatchers.Main, so this block runs after onCreate
        // returns, not inline.
        CoroutineScope(Dispatchers.Main).launch {
            adapter = ArabicGridAdapter(this@ArabicRadios, radiosByName)
            val layoutManager: GridLayoutManager =
                GridLayoutManager(this@ArabicRadios, 3, LinearLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(R.id.arabic_recycler_view).setAdapter(adapter)
            // Until this line runs, grid taps do not reach onItemClick.
            adapter!!.listener = this@ArabicRadios
            // Tells the RecyclerView that adapter content changes do not change its own size.
            findViewById<RecyclerView>(R.id.arabic_recycler_view).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.arabic_recycler_view).setLayoutManager(layoutManager)
            findViewById<RecyclerView>(R.id.arabic_recycler_view).setNestedScrollingEnabled(true)
            findViewById<RecyclerView>(R.id.arabic_recycler_view).addItemDecoration(
                SpacingDecoration(
                    15
                )
            )
            adFrame = findViewById(R.id.arabic_ad_view)
            adView = AdView(this@ArabicRadios)
            adView!!.setAdUnitId(getString(R.string.banner_ad_unit_id))
            adFrame!!.addView(adView)
            val adRequest: AdRequest = AdRequest.Builder().build()
            // Display 0 is the default display. The !! below throws if it is not returned.
            val display: Display? = DisplayManagerCompat.getInstance(this@ArabicRadios).getDisplay(0)
            val outMetrics: DisplayMetrics = DisplayMetrics()
            display!!.getMetrics(outMetrics)
            val density: Float = outMetrics.density
            val adWidthPixels: Float = outMetrics.widthPixels.toFloat()
            // Converts pixels to dp with truncation. For example, 1080 px at density 2.75 gives
            // 392.7, which becomes 392.
            val adWidth: Int = (adWidthPixels / density).toInt()
            // Adaptive anchored banner for that width in the current orientation. The size is set
            // before loadAd is called.
            val adaptiveAdSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this@ArabicRadios, adWidth)
            adView!!.setAdSize(adaptiveAdSize)
            adView!!.loadAd(adRequest)
            // Loaded state: progress and reload hidden, menu shown.
            findViewById<ProgressBar>(R.id.arabic_progress_bar).visibility = View.GONE
            findViewById<Button>(R.id.arabic_img_reload_btn).visibility = View.GONE
            findViewById<LinearLayout>(R.id.arabic_rl_menu).visibility = View.VISIBLE
            findViewById<TextView>(R.id.arabic_text_view).text =
                String.format("Arabic Radios")
        }
    }


    override fun onItemClick(view: View, id: Int) {
        val vibe = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe.vibrate(
                VibrationEffect.createOneShot(
                    30,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibe.vibrate(30)
        }
        // Copies dict's values to an array on every tap and indexes it by position in the map's
        // iteration order. For example, id 2 picks the third value, and an id past the end throws.
        val item: ArabicRadioGroup = adapter!!.dict.values.toTypedArray()[id]
        val anotherActivity: Intent =
            Intent(this, ArabicRadiosStations::class.java)

        Log.e("item", item.toString())
        // The group goes to the next screen through PlayerState.selectedGroup, not intent extras,
        // so it is set before startActivity.
        PlayerState.selectedGroup = item
        startActivity(anotherActivity)
    }
}
