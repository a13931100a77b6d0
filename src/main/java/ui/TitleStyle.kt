package ui

import android.graphics.Typeface
import android.widget.TextView

/** The look of a screen title in a toolbar: bold. */
fun TextView.styleTitle() {
    setTypeface(typeface, Typeface.BOLD)
}
