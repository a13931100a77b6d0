/*
 * A back-press callback, enabled from creation, that finishes the activity in place of the default
 * back handling.
 */
package callbacks

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/** Back closes [activity]. */
class BackCallback(private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
