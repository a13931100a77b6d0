/*
 * Maps an optional font family to a label: null reads Original, sans-serif Sans Serif, any other
 * its raw value.
 */
package com.selvivia.reader.preferences

import org.readium.r2.navigator.preferences.FontFamily

internal object FontFamilyLabel : (FontFamily?) -> String {

    override operator fun invoke(value: FontFamily?): String =
        when (value) {
            null -> "Original"
            FontFamily.SANS_SERIF -> "Sans Serif"
            else -> value.value
        }
}
