/*
 * Tests the player screen, opened by clicking the first tile of the test feed. JUnit builds a new
 * instance for each test, so each field initializer starts a fresh app and player. The companion's
 * helpers build expected stream links and open the player from a grid click; SavedRadiosTest
 * reuses them.
 */
package com.cyvavex.radiomarocpro

import android.app.Notification
import android.app.NotificationManager
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MediaBoxUtil
import app.player.ui.AdLayoutListener
import com.cyvavex.radiomarocpro.helper.ForegroundService
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.exoplayer2.Player
import java.io.File
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The player: stream, notification, play/pause, stop, favourite and native ad. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    companion object {
        /**
         * This matches the link format in AppHost.FEED. For example, "Medina FM" gives
         * ".../stream.wav?Medina_FM".
         */
        fun link(name: String) = File("stubs/feed/stream.wav").absoluteFile.toURI().toString() + "?" + name.replace(' ', '_')

        fun RecyclerView.click(i: Int) {
            // Idling first lets the list lay out its rows. Without it the view holder can be null
            // and the !! throws.
            shadowOf(Looper.getMainLooper()).idle()
            findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }

        fun MainActivity.play(i: Int): AudioPlayer {
            findViewById<RecyclerView>(R.id.recyclerView).click(i)
            // Robolectric only records the started intent, so the player activity is built here
            // from that intent.
            return Robolectric.buildActivity(AudioPlayer::class.java, shadowOf(this).nextStartedActivity).setup().get()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Position 0 is "Atlas Radio", because the grid lists stations by name.
     */
    private val p = AppHost.startWithFeed().play(0)

    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_dialog).text.toString()

    @Test
    fun playsPausesAndStops() {
        assertEquals(link("Atlas Radio"), p.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        val service = Robolectric.buildService(ForegroundService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        val n = shadowOf(service).lastForegroundNotification
        assertEquals("Atlas Radio", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(NotificationManager.IMPORTANCE_HIGH, service.getSystemService(NotificationManager::class.java).getNotificationChannel(n.channelId).importance)
        // Notification action 1 is expected to pause and action 0 to resume. Idling after each
        // send lets the delivered intent be handled before the check.
        for ((action, playing) in listOf(1 to false, 0 to true)) {
            n.actions[action].actionIntent.send()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(playing, p.player!!.playWhenReady)
        }
        // Pressing the button while playing is expected to stop the player fully, so it is idle
        // rather than only paused, and to stop the foreground service. A second press starts both
        // again.
        p.findViewById<View>(R.id.playPauseBtn).performClick()
        assertFalse(p.player!!.playWhenReady)
        assertEquals(Player.STATE_IDLE, p.player!!.playbackState)
        assertNotNull(shadowOf(app).nextStoppedService)
        p.findViewById<View>(R.id.playPauseBtn).performClick()
        assertTrue(p.player!!.playWhenReady)
        assertNotNull(shadowOf(app).nextStartedService)
        p.findViewById<View>(R.id.stopBtn).performClick()
        assertTrue(p.isFinishing)
    }

    @Test
    fun favouriteTogglesRow() {
        p.findViewById<View>(R.id.favBtn).performClick()
        assertNotNull(p.findFavoriteId("Atlas Radio"))
        assertTrue(dialogText().contains("added"))
        p.findViewById<View>(R.id.favBtn).performClick()
        assertTrue(dialogText().contains("removed"))
        assertNull(p.findFavoriteId("Atlas Radio"))
        // The action button is expected to show the given text with two spaces on each side.
        MediaBoxUtil().showDialog(p, "", p, View.VISIBLE, "100%", "x")
        assertEquals("  100%  ", ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_action_dialog).text.toString())
    }

    @Test
    fun adFollowsBottomHeight() {
        // Density turns the dp heights into pixels. The expected switch lies between 334 dp and
        // 335 dp.
        val d = Resources.getSystem().displayMetrics.density
        val bottom = p.findViewById<View>(R.id.linearButtom)
        // At 334 dp the small template is shown with an ad. At 335 dp the ad goes into the frame
        // layout as its single child instead.
        bottom.layout(0, 0, 100, (334 * d).toInt())
        AdLayoutListener(p, Ref.IntRef()).onGlobalLayout()
        val small = p.findViewById<TemplateView>(R.id.native_ad_small)
        assertTrue(small.nativeAd != null && small.isShown)
        bottom.layout(0, 0, 100, (335 * d).toInt())
        AdLayoutListener(p, Ref.IntRef()).onGlobalLayout()
        assertEquals(1, p.findViewById<FrameLayout>(R.id.native_ad_fram_layout).childCount)
    }
}
