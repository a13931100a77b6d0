/*
 * Callbacks a settings screen uses to report a change of alignment, line height, reading direction
 * or theme, and to ask to go to a page or restart reading.
 */
package com.selvivia.reader.epub.settings

import com.selvivia.reader.shared.EpubReaderSettings

interface EpubReaderSettingsFragmentListener {
    fun onEpubReaderSettingsChangeAlignment(alignment: EpubReaderSettings.Alignment)
    fun onEpubReaderSettingsChangeLineHeight(value: Double)
    fun onEpubReaderSettingsChangeReadingDirection(readingDirection: EpubReaderSettings.ReadingDirection)
    fun onEpubReaderSettingsChangeTheme(theme: EpubReaderSettings.Theme)
    fun onEpubReaderSettingsGoToPage()
    fun onEpubReaderSettingsRestartReading()
}
