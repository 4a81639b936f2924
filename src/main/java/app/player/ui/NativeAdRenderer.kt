package app.player.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyvavex.radiomarocpro.AudioPlayer
import com.cyvavex.radiomarocpro.R
import app.dialog2.VideoStateCallback

/**
 * Shows the first native ad that loads inside templateFrameLayout and keeps it in
 * audioPlayer.helper.
 */
class NativeAdRenderer(private val audioPlayer: AudioPlayer,
                       private val templateFrameLayout: FrameLayout) : NativeAd.OnNativeAdLoadedListener{
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // While helper already holds an ad, later loaded ads are not shown, so this path adds at
        // most one ad view per stored ad.
        if (audioPlayer.helper == null) {
            // Assign native ad object to our NativeAd instance
            audioPlayer.helper = nativeAd

            // Inflate our custom template layout with an instance of the native ad view.
            val nativeAdView = LayoutInflater.from(audioPlayer).inflate(R.layout.ad_unified, null) as NativeAdView
            // Configure native ad view with the native ad assets found in nativeAd object.

            // Access the NativeAdView's child views by their IDs.
            nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media)
            // Every ID must exist in ad_unified: the asset branches below dereference these views
            // with !!, so a missing one throws.
            nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
            nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
            nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
            nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
            nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
            nativeAdView.starRatingView = nativeAdView.findViewById(R.id.ad_stars)
            nativeAdView.storeView = nativeAdView.findViewById(R.id.ad_store)
            nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)

            (nativeAdView.headlineView as TextView). text = audioPlayer.helper!!.headline

            // MediaView is the special view type to use for native ad, used to display the video asset
            nativeAdView.mediaView!!.setMediaContent(audioPlayer.helper!!.mediaContent!!)
            // Optional text assets use INVISIBLE so their space stays reserved and the layout does
            // not shift when an asset is absent.
            if (audioPlayer.helper!!.body == null) {
                nativeAdView.bodyView!!.visibility = View.INVISIBLE
            } else {
                nativeAdView.bodyView!!.visibility = View.VISIBLE
                (nativeAdView.bodyView as TextView).text = audioPlayer.helper!!.body
            }

            // Show if available, otherwise hide the CTA button
            if (audioPlayer.helper!!.callToAction == null) {
                nativeAdView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                nativeAdView.callToActionView!!.visibility = View.VISIBLE
                (nativeAdView.callToActionView as Button).text = audioPlayer.helper!!.callToAction
            }
            // The icon is the exception: a missing icon collapses its slot with GONE instead of
            // leaving blank space.
            if (audioPlayer.helper!!.icon == null) {
                nativeAdView.iconView!!.visibility = View.GONE
            } else {
                (nativeAdView.iconView as ImageView).setImageDrawable(
                    audioPlayer.helper!!.icon!!.drawable)
                nativeAdView.iconView!!.visibility = View.VISIBLE
            }
            if (audioPlayer.helper!!.price == null) {
                nativeAdView.priceView!!.visibility = View.INVISIBLE
            } else {
                nativeAdView.priceView!!.visibility = View.VISIBLE
                (nativeAdView.priceView as TextView).text = audioPlayer.helper!!.price
            }
            if (audioPlayer.helper!!.store == null) {
                nativeAdView.storeView!!.visibility = View.INVISIBLE
            } else {
                nativeAdView.storeView!!.visibility = View.VISIBLE
                (nativeAdView.storeView as TextView).text = audioPlayer.helper!!.store
            }
            // starRating is a Double while RatingBar takes a Float, hence the conversion below.
            if (audioPlayer.helper!!.starRating == null) {
                nativeAdView.starRatingView!!.visibility = View.INVISIBLE
            } else {
                (nativeAdView.starRatingView as RatingBar).rating = audioPlayer.helper!!.starRating!!.toFloat()
                nativeAdView.starRatingView!!.visibility = View.VISIBLE
            }
            if (audioPlayer.helper!!.advertiser == null) {
                nativeAdView.advertiserView!!.visibility = View.INVISIBLE
            } else {
                (nativeAdView.advertiserView as TextView).text = audioPlayer.helper!!.advertiser
                nativeAdView.advertiserView!!.visibility = View.VISIBLE
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            nativeAdView.setNativeAd(audioPlayer.helper!!)

            // Get the video controller for the ad.
            val mediaContent: MediaContent = audioPlayer.helper!!.mediaContent!!
            // The ad is assumed to carry media content; the earlier setMediaContent call already
            // throws when it is null, so it is never null here.
            val vc = mediaContent.videoController

            // Video lifecycle callbacks are only registered when the ad has a video asset.
            if (vc.hasVideoContent()) {
                // Ads without a video asset get no lifecycle callbacks.
                vc.videoLifecycleCallbacks = VideoStateCallback()
            }

            // Show the ad.
            templateFrameLayout.addView(nativeAdView)
        }


    }




}
