package com.cyvavex.radiomarocpro.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.dialog2.PlayerState

/**
 * Receives the notification's "playAudio" and "pauseAudio" actions and plays or pauses the stream.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PlayerState.player?.playWhenReady = intent.action == "playAudio"
    }
}
