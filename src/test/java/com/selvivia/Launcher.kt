/*
 * Opens the app under Robolectric the way a device would at launch, and reports what ends up on
 * screen. launch starts the backend and creates the manifest's content providers, then builds the
 * start intent with its extras. It then loops: it advances the main looper in 100 ms steps, starts
 * each activity the current one launches, and notes when the visible texts last changed. The loop
 * stops after 1.5 s without change or after 20 s. A pending data message is delivered after 1 s of
 * calm, and the calm period starts over. Texts and a screenshot of the last activity are then
 * written out.
 */
package com.selvivia

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.selvivia.fcm.MessagingService
import com.google.gson.Gson
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/**
 * The start command (README): the host's part of opening the app. Starts the backend stand-in, launches the
 * manifest's launcher activity (or -Dlaunch.activity with -Dlaunch.extras=k=v,...), follows the activities it
 * starts, runs until the screen settles, then prints the visible texts and writes target/screenshot.png.
 * -Dlaunch.message=k=v,... delivers a data message to the running app once its screen settles, as FCM would
 * ({baseUrl} in a value is the backend stand-in's address), prints the notification and taps it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun launch() {
        // Later calls to start supply the address put in for {baseUrl}.
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The manifest's providers (Picasso, WorkManager's start-up), created as Android creates them at app start
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java))
        }
        // A name starting with a dot is taken relative to the package, so .MainActivity becomes
        // packageName plus .MainActivity. A blank or absent property falls back to the launcher
        // intent.
        val intent = System.getProperty("launch.activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(app, if (it.startsWith(".")) app.packageName + it else it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // key=text, key:int=8, or bundle.key:a.Parcelable.Class={json} (put in the Bundle extra "bundle");
        // {baseUrl} in a value is the backend stand-in's address.
        System.getProperty("launch.extras")?.split(Regex(",(?=[\\w.]+(:[\\w.]+)?=)"))?.filter { "=" in it }?.forEach {
            // For bundle.input:a.B the key is bundle.input and the type a.B. A plain key has a
            // null type.
            val (key, type) = it.substringBefore("=").split(":").let { k -> k[0] to k.getOrNull(1) }
            val value = it.substringAfter("=").replace("{baseUrl}", BackendServer.start())
            when (type) {
                null -> intent.putExtra(key, value)
                "int" -> intent.putExtra(key, value.toInt())
                "long" -> intent.putExtra(key, value.toLong())
                else -> intent.putExtra(key.substringBefore("."), Bundle().apply {
                    // For bundle.input:a.B={...}, Gson builds an a.B from the JSON. It is put as
                    // input in a Bundle stored under the extra bundle.
                    putParcelable(key.substringAfter("."), Gson().fromJson(value, Class.forName(type)) as Parcelable)
                })
            }
        }
        var activity = start(intent)
        var message = System.getProperty("launch.message")?.takeIf { it.isNotBlank() }
        var lastTexts = ""
        var stableSince = System.currentTimeMillis()
        val deadline = System.currentTimeMillis() + 20_000
        // Stops at the 20 s deadline, or once 1.5 s pass with no new activity, no text change and
        // no delivery.
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - stableSince < 1_500) {
            // Moves the looper clock on 100 ms, so delayed posts and timers run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // time passes, as on a device
            // A newly started activity becomes the one read and drawn, and the calm period
            // restarts.
            shadowOf(app).nextStartedActivity?.let { activity = start(it); stableSince = System.currentTimeMillis() }
            val texts = texts(activity.window.decorView.rootView).joinToString("\n")
            if (texts != lastTexts) {
                lastTexts = texts
                stableSince = System.currentTimeMillis()
            }
            // Delivers only after 1 s of calm. The reset lets the notification tap and any
            // activity it starts be followed.
            if (message != null && System.currentTimeMillis() - stableSince >= 1_000) {
                deliver(message)
                message = null
                stableSince = System.currentTimeMillis()
            }
            Thread.sleep(100)
        }
        println("=== ${activity.javaClass.name} ===")
        println(lastTexts)
        val root = activity.window.decorView.rootView
        // The size is kept at least 1, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path can be changed with -Dlaunch.screenshot.
        val file = File(System.getProperty("launch.screenshot", "target/screenshot.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun deliver(message: String) {
        // Splits on every comma, so values here cannot contain commas.
        val data = message.split(",").filter { "=" in it }
            .associate { it.substringBefore("=") to it.substringAfter("=").replace("{baseUrl}", BackendServer.start()) }
        val service = Robolectric.setupService(MessagingService::class.java)
        // onMessageReceived runs off the main thread, as FCM calls it. join waits until it
        // returns.
        thread { service.onMessageReceived(RemoteMessage.Builder("launcher@fcm.googleapis.com").setData(data).build()) }.join()
        // Only the last posted notification is shown and tapped.
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()
            ?: return println("=== No notification ===")
        val picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java)
        println("=== Notification (channel ${notification.channelId}) ===")
        println("${notification.extras.getCharSequence(Notification.EXTRA_TITLE)}\n${notification.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        println("Picture: ${picture?.let { "${it.width}x${it.height}" } ?: "none"}")
        // Sends the tap's PendingIntent. Any activity it starts is picked up by the main loop.
        notification.contentIntent.send()
    }

    private fun start(intent: Intent): Activity {
        // Needs an explicit component; the launcher intent and the launch.activity intent both set
        // one.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Collects non-blank texts depth-first in child order, skipping any subtree that is not shown.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
