/*
 * Shows a search screen that filters the loaded stations by name as the user types, opens the
 * player for a tapped result, and fills a bottom banner ad. Each text change rebuilds the
 * searchResults list from PlayerState.stations and reassigns the adapter so the grid redraws. A
 * tap reads the station at that position from the adapter, copies its fields into PlayerState and
 * then starts AudioPlayer. The adapter is created in onCreate after the text watcher is
 * registered, so both callbacks rely on onCreate having finished.
 */
package com.cyvavex.radiomarocpro.search

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvavex.radiomarocpro.AudioPlayer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.cyvavex.radiomarocpro.R
import app.dialog2.PlayerState
import app.dialog2.SpacingDecoration
import app.dialog2.Station
import java.util.Locale
import ui.ExitClickListener
import ui.SearchAdapter

class SearchVC : AppCompatActivity(),SearchAdapter.OnItemClickListener {

    /**
     * Views found through findCachedView, keyed by resource id; a view that is not found is never
     * stored, so it is looked up again on the next call.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    var adContainer: FrameLayout? = null
    var adView: AdView? = null

    /**
     * The first call for an id goes to findViewById and caches the result; later calls return the
     * cached view, cast unchecked to the requested type.
     */
    fun <T : View> findCachedView(id: Int): T? {
        return viewCache[id] as? T ?: findViewById<T>(id)?.also { viewCache[id] = it }
    }
    /**
     * Gives a 30 ms vibration, using VibrationEffect on API 26 and later and the older duration
     * call below that.
     */
    override fun onItemClick(view: View, position: Int) {
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(30)
        }
        val station = adapter!!.items[position]
        val mActivity = Intent(this, AudioPlayer::class.java)

        // Fields are written to PlayerState before the activity starts; each "%" becomes a space,
        // so "Hit%FM" is stored as "Hit FM", and the genre also has its commas replaced by spaces.
        PlayerState.putName(station.name!!.replace("%", " "))
        PlayerState.putUrl(station.url.toString())
        PlayerState.putImage(station.image.toString())
        PlayerState.putGenre(station.genre!!.replace("%", " ").replace(",", " "))
        PlayerState.putId(station.id.toString())
        Log.e("genre", station.genre.toString())

        startActivity(mActivity)
    }
    /**
     * Filled in place by the text watcher and handed to the adapter when the adapter is built.
     */
    val searchResults = ArrayList<Station>()
    var adapter: SearchAdapter? = null
    public override fun onCreate(_savedInstanceState: Bundle?) {
        super.onCreate(_savedInstanceState)
        setContentView(R.layout.activity_search_vc)
        val search_exit_btn_vc = findCachedView<ImageButton>(R.id.search_exit_btn)!!
        val search_text_view = findCachedView<EditText>(R.id.search_text_view)!!
        val search_recycler_vc = findCachedView<RecyclerView>(R.id.search_recycler)!!
        search_exit_btn_vc.setOnClickListener(ExitClickListener(this))
        search_text_view.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(charSequence: CharSequence, start:Int, before:Int, count:Int){

                    // Lowercased with Locale.ROOT and matched as a substring, so typing "FM"
                    // becomes "fm" and matches a station named "Hit FM".
                    val search = findCachedView<EditText>(R.id.search_text_view)!!.getText().toString().lowercase(Locale.ROOT)

                val search2 = search
                // When no stations are loaded but text is present, the previous results are left
                // as they were.
                if (PlayerState.stations.size > 0 && search2.isNotEmpty()) {

                    searchResults.clear()

                    PlayerState.stations.forEach { items->

                        items.value.forEach { item ->
                            if( item?.name?.lowercase()?.indexOf(search2)!! >=0){
                                // A station id that appears under more than one map entry is added
                                // once; the check scans the whole result list, so the cost grows
                                // with the number of results times the number of stations.
                                if(searchResults.find { it?.id==item.id }==null){

                                    searchResults.add(item)
                                    Log.e("modal :", item.id.toString())
                                }
                            }
                        }
                    }
                }

                // Clearing the field empties the grid.
                if (search2.isEmpty()) {
                    searchResults.clear()
                }
                // No notify call is made after the list changes; reassigning the adapter makes the
                // RecyclerView drop and rebind its item views.
                findCachedView<RecyclerView>(R.id.search_recycler)!!.setAdapter(adapter)


            }


            override fun afterTextChanged(charSequence: Editable) {
            }

            override fun beforeTextChanged(charSequence: CharSequence, start:Int, count:Int, after:Int) {
            }

        })


        // Four columns, scrolling vertically.
        val _glm = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        search_recycler_vc.layoutManager = _glm


         adapter = SearchAdapter(this,searchResults)
        adapter!!.itemClickListener = this

        search_recycler_vc.adapter = adapter

        val  spacingInPixels = 15
        search_recycler_vc.addItemDecoration(SpacingDecoration(spacingInPixels))
        search_recycler_vc.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, x: Int, y: Int) {
                Log.e("addOnScrollListener", x.toString() +" "+ y)


                // Recyclerview scrolled. Now determine direction
                if (y != 0) { // Recyclerview scrolled vertically
                    // The keyboard is hidden from whichever view has focus; nothing is done when
                    // no view has focus.
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (getCurrentFocus() != null)
                        imm.hideSoftInputFromWindow(getCurrentFocus()!!.getWindowToken(), 0)
                }


            }
        })


        adContainer = findViewById<FrameLayout>(R.id.searchAdView) as FrameLayout
        adView = AdView(this)
        adView!!.setAdUnitId(getString(R.string.banner_ad_unit_id))
        adContainer!!.addView(adView)
        val adRequestBuilder: AdRequest.Builder =
            AdRequest.Builder()
        val adRequest: AdRequest = AdRequest(adRequestBuilder)
        // Display 0 is the default display; its metrics give the full screen width used to size
        // the banner.
        val display: Display? =
            DisplayManagerCompat.getInstance(this).getDisplay(0)
        val outMetrics = DisplayMetrics()
        display!!.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        // The adaptive banner width is in dp: a display 1080 pixels wide at density 3.0 gives 360.
        val adWidth = (widthPixels / density).toInt()
        val adSize: AdSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        adView!!.setAdSize(adSize)
        // The ad size is set before loadAd, and the request carries no extra options.
        adView!!.loadAd(adRequest)

    }
}
