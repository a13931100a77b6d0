/*
 * Hides and shows the system bars by writing a whole set of decor-view visibility flags each time.
 * Toggling reads the FULLSCREEN flag to decide which way to go. Both states keep the layout flags,
 * so content stays laid out behind the bars. launchWebBrowser opens the uri with a VIEW intent. If
 * no app can handle it, the uri is shown as a toast instead.
 */
package com.selvivia.reader.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

// The status and navigation bars are hidden and shown through the decor view's visibility flags,
// which also tell whether they are shown.
@Suppress("DEPRECATION")
fun hideSystemUi(activity: Activity) {
    // IMMERSIVE keeps the bars hidden until the user swipes from an edge.
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_FULLSCREEN
}

@Suppress("DEPRECATION")
fun showSystemUi(activity: Activity) {
    // The layout flags stay set, so content does not shift when the bars appear.
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

@Suppress("DEPRECATION")
fun isSystemUiVisible(activity: Activity): Boolean =
    activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0

fun toggleSystemUi(activity: Activity) {
    if (isSystemUiVisible(activity)) hideSystemUi(activity) else showSystemUi(activity)
}

fun launchWebBrowser(context: Context, uri: Uri) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        // Fallback when no app can open the uri.
        Toast.makeText(context, uri.toString(), Toast.LENGTH_SHORT).show()
    }
}
