package t1

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Messages shown to the user from a screen. */
object Messages {
    /** Shows [message] over [fragment]'s screen for [duration] (a Toast length: 0 short, 1 long). */
    fun show(duration: Int, fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, duration).show()
    }
}
