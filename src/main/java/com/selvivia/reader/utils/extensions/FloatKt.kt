/*
 * Converts dp to whole pixels using the system density and truncates any fraction.
 */
package com.selvivia.reader.utils.extensions

import android.content.res.Resources

inline val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

inline val Int.dp: Int
    get() = toFloat().dp
