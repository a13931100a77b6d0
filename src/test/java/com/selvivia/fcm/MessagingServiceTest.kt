/*
 * Feeds data messages to MessagingService under Robolectric and inspects the notifications posted
 * through the shadow NotificationManager. Each test first decides whether a screen is alive by
 * creating a plain Activity, or creating and destroying one, because the tap target depends on it.
 * deliver then runs the message on a worker thread and returns the last notification. Pictures are
 * fetched from BackendServer URLs, and a new token is checked in two preference stores.
 */
package com.selvivia.fcm

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.selvivia.main.MainActivity
import com.selvivia.main.SplashScreenActivity
import com.squareup.picasso.PicassoProvider
import data.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.setupService(MessagingService::class.java)
    // The host creates the manifest's providers as Android does at app start (Picasso.get() reads its context).
    init { Robolectric.setupContentProvider(PicassoProvider::class.java) }
    /**
     * This is read fresh on every access, so it includes everything posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Delivers the message as FCM does: off the main thread. */
    private fun deliver(vararg data: Pair<String, String>): Notification? {
        thread { service.onMessageReceived(RemoteMessage.Builder("test@fcm.googleapis.com").setData(mapOf(*data)).build()) }.join()
        // Returns null when the message posted nothing.
        return notifications.lastOrNull()
    }

    /**
     * Null when the notification carries no picture.
     */
    private fun picture(notification: Notification) = notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java)

    @Test
    fun whileAScreenRunsTheNotificationShowsThePictureAndItsTapOpensMainActivityWithTheData() {
        Robolectric.buildActivity(Activity::class.java).create()
        // BackendServer.start returns the base URL that the picture is served from, and the
        // channel and texts come from the message data.
        val notification = deliver("title" to "New book", "body" to "Out now", "itemType" to "10", "itemId" to "1",
            "bigPicture" to BackendServer.start() + "/pictures/push.png")!!
        assertEquals("10002", notification.channelId)
        assertEquals("New book", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Out now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The served picture decodes at 256 pixels wide.
        assertEquals(256, picture(notification)!!.width)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The tap intent carries the message's itemType and itemId as string extras.
        assertEquals("10", tap.getStringExtra("itemType"))
        assertEquals("1", tap.getStringExtra("itemId"))
    }

    @Test
    fun aLaterNotificationsTapCarriesItsOwnDataWhileTheEarlierIsStillShown() {
        Robolectric.buildActivity(Activity::class.java).create()
        deliver("title" to "Topic", "itemType" to "60", "itemId" to "9")
        deliver("title" to "Push list", "itemType" to "70")
        val taps = notifications.associate { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to shadowOf(it.contentIntent).savedIntent }
        assertEquals("70", taps["Push list"]!!.getStringExtra("itemType"))
        // Each notification's tap keeps its own extras, so the second message does not overwrite
        // the first one's itemType.
        assertEquals("60", taps["Topic"]!!.getStringExtra("itemType"))
    }

    @Test
    fun withNoScreenLeftTheTapOpensTheSplashScreenAndAPictureThatFailsIsLeftOut() {
        // Creating and then destroying the only activity leaves no screen running.
        Robolectric.buildActivity(Activity::class.java).create().destroy()
        val notification = deliver("title" to "Sale", "bigPicture" to BackendServer.start() + "/pictures/missing.png")!!
        // A picture URL that fails to load still leaves a posted notification, just without a
        // picture.
        assertNull(picture(notification))
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun aMessageWithoutDataPostsNothing() {
        // A message with no data entries posts no notification.
        assertNull(deliver())
    }

    @Test
    fun aNewTokenLandsInThePreferences() {
        service.onNewToken("token-1")
        assertEquals("token-1", PreferenceStore.preferences(app).getString("fcm_token", null))
        // The token also sets a received flag in a separate preferences file.
        assertTrue(app.getSharedPreferences("nopstation_preference", Context.MODE_PRIVATE).getBoolean("IS_INSTANCE_ID_RECEIVED", false))
    }
}
