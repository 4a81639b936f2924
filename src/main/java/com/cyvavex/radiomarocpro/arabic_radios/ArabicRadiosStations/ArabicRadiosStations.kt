/*
 * Shows the stations of the group held in PlayerState.selectedGroup as a four-column grid, with a
 * title, a back button and an adaptive banner ad. Tapping a station gives a short vibration,
 * writes the station's cleaned-up fields through PlayerState and starts AudioPlayer. onCreate must
 * run before any click, because it sets the lateinit adapter that onItemClick reads.
 */
package com.cyvavex.radiomarocpro.arabic_radios.ArabicRadiosStations

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.cyvavex.radiomarocpro.AudioPlayer
import com.cyvavex.radiomarocpro.R
import app.dialog2.PlayerState
import app.dialog2.SpacingDecoration
import app.arabic.strip.ArabicStripAdapter
import app.arabic.strip.BackClickListener

class ArabicRadiosStations : AppCompatActivity(), ArabicStripAdapter.OnItemClickListener {

	private lateinit var adapter: ArabicStripAdapter
	private lateinit var adContainer: FrameLayout
	private lateinit var adView: AdView

	companion object {
		const val DEFAULT_VALUE = 0

	}

	/**
	 * Gives a 30 ms haptic tick, using VibrationEffect on API 26 and up and the millisecond
	 * overload below that. The tapped position indexes the category's stations converted to an
	 * array, so a position out of range, or a null stations, name or genre, throws.
	 */
	override fun onItemClick(view: View, position: Int) {

		val ve = getSystemService(VIBRATOR_SERVICE) as Vibrator
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ve.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
		} else {
			ve.vibrate(30)
		}

		val station = adapter.category.stations!!.toTypedArray()[position]

		val playActivity = Intent(this, AudioPlayer::class.java)
		val edit = PlayerState

		// For example, "Radio%Mars" is stored as "Radio Mars".
		edit.putName(station.name!!.replace("%", " "))
		edit.putUrl(station.url.toString())
		edit.putImage(station.image.toString())
		// Both "%" and "," in the genre become spaces, as "%" does in the name above.
		edit.putGenre(
			station.genre!!
				.replace("%", " ")
				.replace(",", " ")

		)
		edit.putId(station.id.toString())


		// The Intent carries no extras; the station details are set through PlayerState before the
		// activity starts.
		startActivity(playActivity)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_arabic_radios_stations)

		val exit = findViewById<ImageButton>(R.id.stations_exit_btn)
		exit.setOnClickListener(BackClickListener(this))


		val category = PlayerState.selectedGroup
		// Removes every "-A-" and then turns underscores into spaces, so "Top-A-Hits_Live" becomes
		// "TopHits Live".
		val str = category.title.toString().replace("-A-","").replace("_", " ")
		val txt = findViewById<TextView>(R.id.stations_text_view)
		txt.text = str

		val recyclerView = findViewById<RecyclerView>(R.id.stations_recycler)
		val mLayoutManager = GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,false)
		recyclerView.layoutManager = mLayoutManager
		adapter = ArabicStripAdapter(this, category)
		adapter.setOnItemClickListener(this)
		recyclerView.adapter = adapter
		recyclerView.addItemDecoration(SpacingDecoration(15))

		/* loads ad */
		adContainer = findViewById<FrameLayout>(R.id.stationsAdView)
		adView = AdView(this)
		adView.adUnitId = getString(R.string.banner_ad_unit_id)
		adContainer.addView(adView)

		val builder = AdRequest.Builder()
		val adRequest = builder.build()

		// The size comes from getAdSize and is set on the AdView before loadAd is called.
		val adSize = getAdSize()
		adView.setAdSize(adSize)
		adView.loadAd(adRequest)
	}
	/**
	 * Converts the pixel width of display 0 to dp for an anchored adaptive banner: 1080 px at
	 * density 2.75 gives 392.7, which is truncated to 392. DEFAULT_VALUE is the display id, and
	 * the !! throws if no display has that id.
	 */
	private fun getAdSize(): AdSize {
		val display = DisplayManagerCompat.getInstance(this).getDisplay(DEFAULT_VALUE)
		val outMetrics = DisplayMetrics()
		display!!.getMetrics(outMetrics)

		val density = outMetrics.density

		val adWidthPixels = outMetrics.widthPixels

		val adWidth = (adWidthPixels / density).toInt()
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
	}
}
