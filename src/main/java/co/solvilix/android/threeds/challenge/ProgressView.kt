package co.solvilix.android.threeds.challenge

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialog

import co.solvilix.android.threeds.R

/**
 * `ProgressView` extends `AppCompatDialog`, a dialog for displaying progress
 * information. It includes the ability to show and dismiss the dialog conditionally
 * based on a minimum show time. The dialogue can display a logo and provides
 * callbacks when it's dismissed. This class is often used to indicate that an operation
 * is in progress and make sure that the user sees the progress dialog for a certain
 * minimum amount of time.
 *
 * Key Features:
 * - Dismiss the dialog only after a specific minimum show time.
 * - Display an optional logo.
 * - Run a callback function after the dialog is dismissed.
 *
 * Companion Object:
 * - Contains a method to create an instance of `ProgressView`.
 */
@Suppress("MagicNumber")
internal class ProgressView private constructor(
    private val activity: Activity,
    val logo: Bitmap? = null,
) : AppCompatDialog(
    activity,
    R.style.ProcessingDialog,
) {
    private val logoImageView by lazy {
        findViewById<ImageView>(R.id.ds_logo_image)!!
    }

    /**
     * Both are epoch milliseconds, and both are zero whenever the dialog is not timed.
     */
    private var startedShowTime: Long = 0
    private var currentMinimumShowTime: Long = 0

    /** Runs the delayed dismissals; a new show cancels a pending one. */
    private val handler = Handler()

    private fun resetTimes() {
        currentMinimumShowTime = 0
        startedShowTime = 0
    }

    /**
     *  This function dismisses the dialog-box based on the time it has been shown if it's currently
     *  showing. If the minimum show time has not passed yet, the dismissal is delayed and done on
     *  the UI thread of the owner activity.
     *
     *  @param onDismissed lambda function that gets invoked when the dialog is dismissed.
     */
    fun dismiss(onDismissed: () -> Unit) {
        // Returning here also skips onDismissed, so callers relying on the callback must have
        // shown the dialog first.
        if (!isShowing) {
            return
        }
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - startedShowTime

        // For example, with a minimum of 2000 shown 500 ms ago, dismissal waits 1500 ms. At
        // exactly the minimum, the delayed branch runs with a zero delay.
        if (elapsedTime > currentMinimumShowTime) {
            dismiss()
            resetTimes()
            onDismissed()
        } else {
            // handler posts to the looper of the thread that made the dialog. If ownerActivity is
            // null, the dialog stays up and onDismissed never runs.
            handler.postDelayed(
                {
                    ownerActivity?.runOnUiThread {
                        dismiss()
                        resetTimes()
                        onDismissed()
                    }
                },
                (currentMinimumShowTime - elapsedTime),
            )
        }
    }

    /**
     *
     * This function gets invoked when the dialogue box is created.
     * It firstly calls the onCreate method of the superclass ( AppCompatDialog), then sets the
     * content view of the dialogue box to a layout defined in the progress_view_layout.xml file.
     *
     * setCancelable(false) makes the dialog non-cancelable, meaning it cannot be dismissed by
     * pressing the Back button or tapping outside of the dialog.
     *
     * The ownerActivity property of the dialog is set to the input activity, indicating that this
     * activity owns and controls this dialog.
     *
     * This function includes checks to see if an image is loaded and displays accordingly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.progress_view_layout)
        // With Back and outside taps disabled, only the dismiss paths in this class close the
        // dialog.
        setCancelable(false)
        // The delayed dismiss path needs ownerActivity, which is set only once the dialog has been
        // created by its first show.
        setOwnerActivity(activity)
        // newInstance passes no logo, so dialogs made through it always hide the image.
        if (logo != null) {
            logoImageView.visibility = View.VISIBLE
            logoImageView.setImageBitmap(logo)
        } else {
            logoImageView.visibility = View.GONE
        }
    }

    /**
     * Shows the progressive view on the screen with a minimum showing time..
     *
     * @param minimumShowTime The minimum time in milliseconds for which the progress view
     * should remain visible.
     */
    fun show(minimumShowTime: Long) {
        // The window is reset before the isShowing check, so a repeated call extends how long an
        // open dialog must stay, and a pending delayed dismiss is dropped.
        handler.removeCallbacksAndMessages(null)
        currentMinimumShowTime = minimumShowTime
        startedShowTime = System.currentTimeMillis()
        if (!isShowing) {
            show()
        }
    }

    companion object {
        /**
         * Returns a new instance of ProgressView class using the given activity.
         *
         * This Companion object function takes an Activity as an argument and is used to create
         * a new instance of a ProgressView class.
         *
         * @param activity The Activity in which the progress view should be displayed.
         * @return A new instance of `ProgressView` class.
         */
        fun newInstance(activity: Activity) = ProgressView(activity = activity)
    }
}
