/*
 * Carries everything needed to open a PDF. The book id, publication, optional start locator and
 * TTS data go to the parent class.
 */
package com.selvivia.reader

import com.selvivia.reader.preferences.PreferencesManager
import org.readium.adapter.pdfium.navigator.PdfiumPreferences
import org.readium.adapter.pdfium.navigator.PdfiumPreferencesEditor
import org.readium.adapter.pdfium.navigator.PdfiumSettings
import org.readium.r2.navigator.pdf.PdfNavigatorFactory
import org.readium.r2.shared.ExperimentalReadiumApi
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/**
 * PdfReaderFragment uses the preferences manager's current value and the navigator factory to
 * build its child fragment factory.
 */
@OptIn(ExperimentalReadiumApi::class)
class PdfReaderInitData(
    bookId: Long,
    publication: Publication,
    initialLocation: Locator?,
    val preferencesManager: PreferencesManager<PdfiumPreferences>,
    val navigatorFactory: PdfNavigatorFactory<PdfiumSettings, PdfiumPreferences, PdfiumPreferencesEditor>,
    ttsInitData: TtsInitData?,
) : VisualReaderInitData(bookId, publication, initialLocation, ttsInitData)
