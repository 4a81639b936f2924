/*
 * An activity that reads the selected station from PlayerState and shows its name, genre and logo.
 * It marks the favourite button if the favourites table already holds that name, then plays the
 * stream. playStream builds a new ExoPlayer on each call and publishes it in PlayerState.player so
 * notification actions reach it. It also starts ForegroundService with the station name. The
 * favourite, play-pause, stop and ad-layout listeners each receive this activity. findViewCached
 * keeps found views in a map so repeated lookups skip the view tree.
 */
package com.cyvavex.radiomarocpro

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.database.DatabaseHelper
import app.dialog2.PlayerState
import app.player.ui.AdLayoutListener
import app.player.ui.FavoriteToggleClickListener
import app.player.ui.PlayPauseClickListener
import app.player.ui.PlayerStopClickListener
import com.cyvavex.radiomarocpro.helper.ForegroundService
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.gms.ads.nativead.NativeAd
import com.squareup.picasso.Picasso
import kotlin.jvm.internal.Ref

/**
 * Plays the station that PlayerState holds, behind ForegroundService's notification.
 */
class AudioPlayer : AppCompatActivity() {
    /** The native ad shown, null until one loads. */
    @JvmField
    var helper: NativeAd? = null
    @JvmField
    var isFavorite = false
    @JvmField
    var streamUrl = ""
    @JvmField
    var player: ExoPlayer? = null
    var isPlaying = false
    private val viewCache = HashMap<Int, View>()

    /**
     * On a miss it falls back to findViewById and caches only non-null results, so an absent id is
     * searched again on every call.
     */
    fun findViewCached(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_player)
        // toString on a null PlayerState field yields "null", so an unset value shows that text
        // instead of failing.
        val name = PlayerState.name.toString()
        val logo = PlayerState.image.toString()
        val genre = PlayerState.genre.toString()
        streamUrl = PlayerState.url.toString()
        findViewById<TextView>(R.id.player_name).text = name
        findViewById<TextView>(R.id.player_genre).text = genre
        Picasso.get().load(logo).placeholder(R.drawable.progress_animation).error(R.mipmap.placeholder)
            .into(findViewById<ImageView>(R.id.player_logo))
        // Favourite status is matched by name only, so two stations with the same name share it.
        isFavorite = findFavoriteId(name) != null
        if (isFavorite) {
            // An orange tint marks a saved station. Otherwise the button keeps its layout look.
            findViewById<ImageButton>(R.id.favBtn).setColorFilter(Color.rgb(255, 165, 0))
        }
        findViewById<ImageButton>(R.id.favBtn).setOnClickListener(
            FavoriteToggleClickListener(this, name, logo, PlayerState.id.toString(), genre)
        )
        findViewById<ImageButton>(R.id.playPauseBtn).setOnClickListener(PlayPauseClickListener(this))
        findViewById<ImageButton>(R.id.stopBtn).setOnClickListener(PlayerStopClickListener(this))
        // The layout listener gets a new IntRef, so each activity instance starts with its own int
        // at 0.
        findViewCached(R.id.linearButtom)!!.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener(this, Ref.IntRef())
        )
        playStream(streamUrl)
        // isPlaying is set as soon as playback is requested, before any buffering finishes.
        isPlaying = true
    }

    /** The radioId of the favourite saved under this name, or null. */
    fun findFavoriteId(name: String): String? =
        DatabaseHelper(this, null).readableDatabase.use { db ->
            db.rawQuery("SELECT radioId FROM tableName WHERE itemName = ?", arrayOf(name)).use {
                // Only the first matching row counts, and no match gives null. use closes both the
                // cursor and the database, even if an exception is thrown.
                if (it.moveToFirst()) it.getString(0) else null
            }
        }

    fun playStream(url: String) {
        // The button shows the stop image while a stream is running.
        findViewById<ImageButton>(R.id.playPauseBtn).setImageResource(R.drawable.stop)
        findViewById<ProgressBar>(R.id.progress_indicator).visibility = View.VISIBLE
        // The earlier player is released first, so replaying does not leave it running.
        player?.release()
        player = ExoPlayer.Builder(this).build()
        // Publishing the new player lets NotificationReceiver play or pause this stream.
        PlayerState.player = player
        player!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state != Player.STATE_BUFFERING) {
                    // The spinner hides on every state except buffering, including idle and ended,
                    // so a failed stream also clears it.
                    findViewById<ProgressBar>(R.id.progress_indicator).visibility = View.GONE
                }
            }
        })
        player!!.setMediaItem(MediaItem.fromUri(url))
        player!!.prepare()
        // Sound starts as soon as preparation has buffered enough.
        player!!.playWhenReady = true
        // The service is started on every call. On API 26 and later, startForegroundService
        // expects the service to call startForeground soon after it starts.
        ContextCompat.startForegroundService(
            this,
            Intent(this, ForegroundService::class.java)
                .putExtra("name", PlayerState.name)
                .putExtra("appName", getString(R.string.app_name))
        )
    }

    fun stopForegroundService() {
        // Only ends ForegroundService; the player is not touched here.
        stopService(Intent(this, ForegroundService::class.java))
    }
}
