/*
 * Holds the reader's changeable settings (theme, alignment, line height and reading direction),
 * each with a default, together with the enums they use. It also maps numeric font-size steps to
 * FontSize values, so a stored double can be turned back into a named size.
 */
package com.selvivia.reader.shared

class EpubReaderSettings(
    var theme: Theme = Theme.NORMAL,
    var alignment: Alignment = Alignment.ORIGINAL,
    var lineHeight: Double = 0.0,
    var readingDirection: ReadingDirection = ReadingDirection.LEFT_TO_RIGHT,
) {
    enum class Theme {
        NORMAL, SEPIA, DARK
    }

    enum class Alignment {
        ORIGINAL, LEFT, RIGHT, JUSTIFY
    }

    enum class ReadingDirection {
        LEFT_TO_RIGHT, TOP_TO_BOTTOM
    }

    /**
     * fontSizeFromDouble picks the entry whose key is nearest to size. For example, 1.3 is 0.05
     * from 1.25 and 0.075 from 1.375, so it gives SS_SMALL. On an exact tie, minByOrNull keeps the
     * first entry in insertion order, so 1.3125 also gives SS_SMALL.
     */
    companion object {
        /**
         * from 1.25 to 2.25 step 0.125
         */
        val fontSizes = mapOf(
            1.25 to FontSize.SS_SMALL,
            1.375 to FontSize.S_SMALL,
            1.5 to FontSize.SMALL,
            1.625 to FontSize.MEDIUM,
            1.75 to FontSize.LARGE,
            1.875 to FontSize.X_LARGE,
            2.0 to FontSize.X2_LARGE,
            2.125 to FontSize.X3_LARGE,
            2.25 to FontSize.X4_LARGE
        )

        /**
         * Returns the font size whose key is closest to [size].
         */
        fun fontSizeFromDouble(size: Double): FontSize? =
            fontSizes.minByOrNull { kotlin.math.abs(it.key - size) }?.value
    }

    /**
     * Declared from smallest to largest, in the same order as the ascending keys of fontSizes.
     */
    enum class FontSize {
        SS_SMALL, S_SMALL, SMALL, MEDIUM, LARGE, X_LARGE, X2_LARGE, X3_LARGE, X4_LARGE
    }
}
