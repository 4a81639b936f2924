/*
 * Toggles radio playback on a click. When playing, it resets the button and spinner and halts the
 * player and foreground service; otherwise it starts the stream. Every click then vibrates
 * briefly.
 */
package app.player.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import com.cyvavex.radiomarocpro.AudioPlayer
import com.cyvavex.radiomarocpro.R

class PlayPauseClickListener(val audioPlayer: AudioPlayer) : View.OnClickListener {

    override fun onClick(v: View) {
        // isPlaying is set by hand in each branch, so it tracks the toggle rather than the
        // player's own state.
        v.apply {  if (audioPlayer.isPlaying) {
            audioPlayer.findViewById<ImageButton>(R.id.playPauseBtn).setImageResource(R.drawable.play)
            audioPlayer.findViewById<ProgressBar>(R.id.progress_indicator).setVisibility(View.GONE)

            audioPlayer.player!!.pause()
            audioPlayer.player!!.setPlayWhenReady(false)
            audioPlayer.player!!.stop()
            audioPlayer.stopForegroundService()
            audioPlayer.isPlaying = false

        } else {

            // This branch leaves the icon and spinner alone; in this method only the pause branch
            // changes them.
            audioPlayer.playStream(audioPlayer.streamUrl)
            audioPlayer.isPlaying = true
        }
            val vibrator =
                audioPlayer.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect needs API 26 (O); older devices use the millisecond overload, both
            // for 30 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        (30).toLong(),
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator.vibrate((30).toLong())
            }
        }
        // Runs after either branch, so it logs the newly set state.
        Log.e("isPlaying :",audioPlayer.isPlaying.toString())

    }
}
