/*
 * Extends the app-compat seek bar so dragging can be switched off at run time. While enableTouch
 * is false, every touch is consumed without moving the thumb, and lifting the finger calls the
 * optional thumb-click listener instead.
 */
package com.selvivia.reader.shared.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class ReadingSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    AppCompatSeekBar(context, attrs, defStyleAttr) {
    var enableTouch = true
    private var onThumbClick: (() -> Unit)? = null

    fun setOnThumbClickListener(listener: (() -> Unit)?) {
        onThumbClick = listener
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (enableTouch) {
            super.onTouchEvent(event)
        } else {
            when(event?.action) {
                MotionEvent.ACTION_UP -> onThumbClick?.invoke()
            }
            // Returning true for ACTION_DOWN keeps the later events of the gesture, including
            // ACTION_UP, coming to this view.
            true
        }
    }
}
