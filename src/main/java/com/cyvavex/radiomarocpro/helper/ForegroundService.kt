/*
 * Runs as a foreground service that posts one media-style notification for the current playback.
 * Each start command reads the "name" and "appName" extras and builds a PendingIntent that opens
 * AudioPlayer on tap. It also builds two broadcast PendingIntents to NotificationReceiver, with
 * the actions "playAudio" and "pauseAudio", and then calls startForeground with id 101. Because
 * the id is fixed, a later start replaces the shown notification with the new text.
 */
package com.cyvavex.radiomarocpro.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.cyvavex.radiomarocpro.AudioPlayer
import com.cyvavex.radiomarocpro.R
import kotlin.math.ceil
import kotlin.math.max

class ForegroundService : Service() {
	override fun onBind(intent: Intent): IBinder? {return null}
	/**
	 * Returns START_NOT_STICKY, so if the system kills the service it is not recreated until
	 * something starts it again.
	 */
	override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
		super.onStartCommand(intent, flags, startId)

		// If an extra is missing, the string template yields the literal text "null".
		val stateLabel = "${intent.getStringExtra("name")}"
		val appName = "${intent.getStringExtra("appName")}"

		// From API 31 a mutability flag is required; the tap intent is made immutable.
		val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			PendingIntent.getActivity(
				this,
				0,
				Intent(this, AudioPlayer::class.java),
				PendingIntent.FLAG_IMMUTABLE
			)
		} else {
			PendingIntent.getActivity(this, 0, Intent(this, AudioPlayer::class.java), 0)
		}


		val mNotificationManager =
			getSystemService(NOTIFICATION_SERVICE) as NotificationManager

		// From API 26 a channel must exist before a notification is posted. Its id is the decimal
		// text of the R.string.app_name resource id, and the same text is returned for the builder
		// so the notification lands on this channel. Below API 26 the id is "".
		val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channel = NotificationChannel(
				R.string.app_name.toString(),
				getString(R.string.app_name),
				NotificationManager.IMPORTANCE_HIGH
			)
			channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
			mNotificationManager.createNotificationChannel(channel)
			R.string.app_name.toString()
		} else {
			""
		}

		val notificationBuilder = NotificationCompat.Builder(this, channelId)


		//Playing button
		val intent1 =
			Intent(this, NotificationReceiver::class.java).setAction("playAudio")
		// Both broadcasts use request code 0, but their different actions keep the two
		// PendingIntents distinct.
		val play = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			PendingIntent.getBroadcast(
				this,
				0,
				intent1,
				PendingIntent.FLAG_MUTABLE
			)
		} else {
			PendingIntent.getBroadcast(this, 0, intent1, 0)

		}


		//Stop button
		val intent2 =
			Intent(this, NotificationReceiver::class.java).setAction(
				"pauseAudio"
			)
		val pause = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			PendingIntent.getBroadcast(
				this,
				0,
				intent2,
				PendingIntent.FLAG_MUTABLE
			)
		}else {
			PendingIntent.getBroadcast(this, 0, intent2, 0)

		}


		var bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher_foreground)
		val icon = R.drawable.ic_state_name
		notificationBuilder.setSmallIcon(icon)
		notificationBuilder.setContentTitle(appName)
		notificationBuilder.setContentText(stateLabel)
		notificationBuilder.setSubText(stateLabel)


		var tmp = bitmap
		// Below API 27 the large icon is shrunk to fit the compat maximum size, keeping its aspect
		// ratio, and max(1, …) keeps each divisor nonzero. For example, a 512×384 bitmap with
		// 256×256 limits gets scale min(0.5, 0.667) = 0.5 and becomes 256×192.
		if (tmp != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
			val resources: Resources = notificationBuilder.mContext.resources
			val maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
			val maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)

			if (tmp.width > maxWidth || tmp.height > maxHeight) {
				val scale = minOf(maxWidth.toDouble() / max(1, tmp.width), maxHeight.toDouble() / max(1, tmp.height))
				val width = ceil(scale * tmp.width).toInt()
				val height = ceil(scale * tmp.height).toInt()
				tmp = Bitmap.createScaledBitmap(tmp, width, height, true)
			}
		}

		// tmp is null if the launcher resource could not be decoded.
		notificationBuilder.setLargeIcon(tmp)



		//Setting OnClick behavior
		notificationBuilder.setContentIntent(pendingIntent)


		notificationBuilder.addAction(R.drawable.play, "Play", play)
		notificationBuilder.addAction(R.drawable.stop, "Pause", pause)


		val mediaStyle = MediaStyle()
		// The indexes refer to actions in the order they were added, so Play (0) and Pause (1)
		// both appear in the compact view. Reordering the addAction calls changes which buttons
		// show.
		mediaStyle.setShowActionsInCompactView(0, 1)
		mediaStyle.setMediaSession(null)
		notificationBuilder.setStyle(mediaStyle)

		// Priority only affects devices below API 26; on newer ones the channel's importance
		// applies.
		notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW)
		val notification: Notification = notificationBuilder.build()
		startForeground(101, notification)

		return START_NOT_STICKY

	}
}
