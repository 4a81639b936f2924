package com.cyvavex.radiomarocpro.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The receiver that the notification's play and pause intents name; they open AudioPlayer instead.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
