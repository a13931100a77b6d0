/*
 * Object wrapper that forwards to the showToast extension, for short toasts.
 */
package toast

import android.content.Context
import messages.showToast

object ToastUtils {
    fun show(context: Context, message: String) = context.showToast(message)
}
