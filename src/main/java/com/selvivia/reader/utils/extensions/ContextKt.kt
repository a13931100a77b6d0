/*
 * Extension helpers on Context for reading colors, reading and writing the system screen
 * brightness, and getting a yes/no answer from the user. Writing brightness needs the
 * write-settings permission, which requestWriteSettingsPermissionIfNeeded sends the user to grant.
 * confirmDialog suspends until the dialog produces a choice.
 */
package com.selvivia.reader.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.selvivia.reader.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

fun Context.color(@ColorRes id: Int) = ContextCompat.getColor(this, id)

/**
 * Falls back to 127 when no brightness value is stored.
 */
val Context.systemBrightness: Int
    get() = Settings.System.getInt(
        contentResolver,
        Settings.System.SCREEN_BRIGHTNESS,
        127
    )

fun Context.setSystemBrightness(brightness: Int) {
    // Failures, such as missing write-settings permission, are swallowed and leave brightness
    // unchanged.
    runCatching {
        Settings.System.putInt(
            contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            brightness
        )
    }
}

fun Context.requestWriteSettingsPermissionIfNeeded() {
    if (!Settings.System.canWrite(this)) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
            data = Uri.parse("package:$packageName")
            // NEW_TASK lets a non-Activity context start the screen, and NO_HISTORY keeps it out
            // of the back stack.
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
        startActivity(intent)
    }
}

suspend fun Context.confirmDialog(
    message: String,
    @StringRes positiveButton: Int = R.string.ok,
    @StringRes negativeButton: Int = R.string.cancel
): Boolean = suspendCancellableCoroutine { cont ->
    AlertDialog.Builder(this).apply {
        setMessage(message)
        setPositiveButton(getString(positiveButton)) { dialog, _ ->
            dialog.dismiss()
            cont.resume(true)
        }
        // The negative button cancels rather than dismisses, so it and other cancellations, such
        // as back presses, reach the cancel listener and resume with false.
        setNegativeButton(getString(negativeButton)) { dialog, _ ->
            dialog.cancel()
        }
        setOnCancelListener {
            cont.resume(false)
        }
        show()
    }
}
