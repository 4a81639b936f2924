/*
 * Lists saved stations in a four-column grid, with a back button, an empty-list message and an
 * adaptive banner ad. onCreate wires the RecyclerView to a SavedAdapter built over savedStations.
 * onResume runs after onCreate and on every return to the screen; it clears savedStations, refills
 * it from RadioListLoader and shows or hides the message. A tap vibrates briefly, writes the
 * station's cleaned-up fields through PlayerState and starts AudioPlayer.
 */
package com.cyvavex.radiomarocpro.saved

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.util.Log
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
import app.dialog2.Station
import savedlist.SavedAdapter
import savedlist.SavedBackClickListener
import app.invalidation.RadioListLoader

class SavedRadios : AppCompatActivity(), SavedAdapter.OnItemClickListener {

	private lateinit var adapter: SavedAdapter
	/**
	 * Emptied and refilled in onResume; the reference itself never changes, only its contents.
	 */
	val savedStations = ArrayList<Station>()
	private lateinit var adContainer: FrameLayout
	private lateinit var adView: AdView

	companion object {
		const val DEFAULT_VALUE = 0

	}

	/**
	 * Gives a 30 ms vibration, then reads adapter.data at the tapped position. A null name or
	 * genre throws through !!. "%" in the name becomes a space, and both "%" and "," in the genre
	 * become spaces, so "Rock,Pop%Live" becomes "Rock Pop Live".
	 */
	override fun onItemClick(view: View, position: Int) {
		val ve = getSystemService(VIBRATOR_SERVICE) as Vibrator
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ve.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
		} else {
			ve.vibrate(30)
		}

		val station = adapter.data[position]

		val playActivity = Intent(this, AudioPlayer::class.java)
		val edit = PlayerState

		edit.putName(station.name!!.replace("%", " "))
		edit.putUrl(station.url.toString())
		edit.putImage(station.image.toString())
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
		setContentView(R.layout.activity_saved_radios)

		val exit =findViewById<ImageButton>(R.id.saved_exit_btn)
		exit.setOnClickListener(SavedBackClickListener(this))

		val str = "  Saved list is empty  "
		val txt = findViewById<TextView>(R.id.emty_text_view)
		// String.format with no arguments leaves this text unchanged, since it has no format
		// specifiers; onResume decides whether the view is shown.
		txt.text = String.format(str)

		val recyclerView = findViewById<RecyclerView>(R.id.saved_recycler)
		val mLayoutManager = GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,false)
		recyclerView.layoutManager = mLayoutManager
		adapter = SavedAdapter(this, savedStations)
		adapter.setOnItemClickListener(this)
		recyclerView.adapter = adapter
		recyclerView.addItemDecoration(SpacingDecoration(15))

		/* loads ad */
		adContainer = findViewById(R.id.savedAdView)
		adView = AdView(this)
		adView.adUnitId = getString(R.string.banner_ad_unit_id)
		adContainer.addView(adView)

		val builder = AdRequest.Builder()
		val adRequest = builder.build()

		val adSize = getAdSize()
		adView.setAdSize(adSize)
		adView.loadAd(adRequest)
	}

	/**
	 * For example, 1080 px at density 3.0 gives 360 dp. The !! throws if display 0 is absent.
	 */
	private fun getAdSize(): AdSize {
		// Determine the screen width (less decorations) to use for the ad width.
		val display = DisplayManagerCompat.getInstance(this).getDisplay(DEFAULT_VALUE)
		val outMetrics = DisplayMetrics()
		display!!.getMetrics(outMetrics)

		val density = outMetrics.density

		val adWidthPixels = outMetrics.widthPixels

		val adWidth = (adWidthPixels / density).toInt()
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
	}

	override fun onResume() {
		super.onResume()
		// Clearing first keeps stations from being added twice when onResume runs again.
		savedStations.clear()
		val loadedStations = RadioListLoader().loadStations(this)
		for (it in loadedStations) {
			Log.e("it.id!!", it.id!!)
			// Each loaded station is copied into a new Station. A null name, url, image, id or
			// genre throws through !!, and that includes the id read by the log call above.
			savedStations.add(
				Station(
					it.name!!,
					it.url!!,
					it.image!!,
					it.id!!,
					it.genre!!
				)
			)
		}
		// The message shows when nothing was loaded and is hidden otherwise.
		if (savedStations.size == 0){
			findViewById<TextView>(R.id.emty_text_view).visibility=View.VISIBLE
		}else if (savedStations.size>0) {
			findViewById<TextView>(R.id.emty_text_view).visibility=View.GONE
		}
		// Setting the adapter again makes the RecyclerView bind its items anew after the reload.
		findViewById<RecyclerView>(R.id.saved_recycler).adapter = adapter

	}
}
