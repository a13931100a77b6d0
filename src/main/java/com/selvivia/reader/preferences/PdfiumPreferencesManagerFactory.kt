/*
 * Sets up the preferences manager factory for PDFs rendered with Pdfium, using that library's
 * shared and per-publication filters and its serializer. The only way the default differs from an
 * empty PdfiumPreferences is that it scrolls along the vertical axis.
 */
package com.selvivia.reader.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import org.readium.adapter.pdfium.navigator.PdfiumPreferences
import org.readium.adapter.pdfium.navigator.PdfiumPreferencesSerializer
import org.readium.adapter.pdfium.navigator.PdfiumPublicationPreferencesFilter
import org.readium.adapter.pdfium.navigator.PdfiumSharedPreferencesFilter
import org.readium.r2.navigator.preferences.Axis

class PdfiumPreferencesManagerFactory(dataStore: DataStore<Preferences>) :
    PreferencesManagerFactory<PdfiumPreferences>(
        dataStore = dataStore,
        preferencesType = PdfiumPreferences::class,
        sharedPrefsFilter = PdfiumSharedPreferencesFilter,
        publicationPrefsFilter = PdfiumPublicationPreferencesFilter,
        serializer = PdfiumPreferencesSerializer(),
        defaultPreferences = PdfiumPreferences(axis = Axis.VERTICAL),
    )
