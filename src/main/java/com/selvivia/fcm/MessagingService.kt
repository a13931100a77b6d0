/*
 * Turns incoming Firebase data messages into system notifications and stores refreshed push
 * tokens. onMessageReceived reads title, body and bigPicture from the payload. It builds a
 * PendingIntent to MainActivity or SplashScreenActivity that carries every payload entry as an
 * extra. It then makes sure the notification channel exists, attaches a downloaded image when one
 * loads, and posts under a random id. onNewToken saves the token in PreferenceStore and marks its
 * receipt in a separate preferences file.
 */
package com.selvivia.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.selvivia.SelviViaApplication
import com.selvivia.R
import com.selvivia.main.MainActivity
import com.selvivia.main.SplashScreenActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso

import java.io.IOException

import extensions.DebugLog

import data.PreferenceStore

class MessagingService : FirebaseMessagingService() {
    /**
     * Fetched again on every message before use, so it is null only until the first message
     * arrives.
     */
    var notificationManager: NotificationManager? =  null

    companion object {
        const val notificationId = 0
    }
    override fun onMessageReceived(message: RemoteMessage) {
        // Only the data payload is read, so a message with an empty data map posts nothing.
        if (message.data.isNotEmpty()) {
            val dataMap = message.data
            val title = dataMap["title"]
            val body = dataMap["body"]
            val bigPictureUrl = dataMap["bigPicture"]
            // If the app is already running, the tap goes to MainActivity; otherwise it starts at
            // SplashScreenActivity.
            val currentActivity = if (SelviViaApplication.isAppRunning)
                MainActivity::class.java
            else
                SplashScreenActivity::class.java
            val resultIntent = Intent(this, currentActivity)
            val bundle = Bundle()
            // Every payload entry, including title and body, travels as a String extra so the
            // opened activity can act on it.
            for (key in dataMap.keys) {
                bundle.putString(key, dataMap[key])
            }
            resultIntent.putExtras(bundle)
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(resultIntent)
            // The range is 1972 to 100001970, so each message usually gets its own slot instead of
            // replacing the last, and, as the request code, its own PendingIntent. This local hides
            // the companion constant 0.
            val notificationId = (1..99999999).random() + 1971
            // From Android 12 a PendingIntent must declare its mutability; older versions get
            // FLAG_ONE_SHOT instead, so the intent can be sent only once.
            val resultPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_MUTABLE)
            } else {
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    resultIntent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            }
            val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, "10002")
            notificationBuilder.setSmallIcon(R.drawable.notification_e_icon)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(body)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(soundUri)
            notificationBuilder.setContentIntent(resultPendingIntent)

            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only once, and later messages reuse it. After creation, the
            // app cannot change a channel's lights, colour or vibration.
            if (notificationManager?.getNotificationChannel("10002") == null) {
                val channel = NotificationChannel(
                    "10002",
                    "NOTIFICATION_CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.enableLights(true)
                channel.lightColor = Color.RED
                channel.enableVibration(true)
                channel.vibrationPattern = longArrayOf(
                    100,
                    200,
                    300,
                    400,
                    500,
                    400,
                    300,
                    200,
                    400
                )
                notificationBuilder.setChannelId("10002")
                notificationManager?.createNotificationChannel(channel)
            }
            var bigPicture: Bitmap? = null
            try {
                // Picasso's get() loads synchronously, which works here because this callback runs
                // off the main thread. A missing, unreachable or malformed URL is caught and
                // leaves bigPicture null.
                bigPicture = Picasso.get()
                    .load(bigPictureUrl).get()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

            // Without an image, the notification stays plain title and body text.
            if (bigPicture != null) {
                notificationBuilder.setLargeIcon(bigPicture)
                val bitmapStyle = NotificationCompat.BigPictureStyle()
                bitmapStyle.bigPicture(bigPicture)
                notificationBuilder.setStyle(bitmapStyle)
            }
            notificationManager?.notify(notificationId, notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        if (DebugLog.enabled) Log.d(
            "MessagingService",
            "New Firebase token: $token"
        )
        // apply() writes the token in the background, while commit() below blocks until the flag
        // is saved to disk.
        PreferenceStore.preferences(this)
            .edit()
            .putString("fcm_token", token)
            .apply()
        getSharedPreferences("nopstation_preference", MODE_PRIVATE).edit()
            .putBoolean("IS_INSTANCE_ID_RECEIVED", true).commit()
    }
}
