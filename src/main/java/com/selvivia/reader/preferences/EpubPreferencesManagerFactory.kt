/*
 * Binds the generic factory to EPUB. Entries are stored under the name "EpubPreferences" and its
 * per-book form. Readium's two EPUB filters decide which preferences are shared and which belong
 * to one book. Empty EpubPreferences are the base that stored values are laid over.
 */
package com.selvivia.reader.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.epub.EpubPreferencesSerializer
import org.readium.r2.navigator.epub.EpubPublicationPreferencesFilter
import org.readium.r2.navigator.epub.EpubSharedPreferencesFilter

class EpubPreferencesManagerFactory(dataStore: DataStore<Preferences>) :
    PreferencesManagerFactory<EpubPreferences>(
        dataStore = dataStore,
        preferencesType = EpubPreferences::class,
        sharedPrefsFilter = EpubSharedPreferencesFilter,
        publicationPrefsFilter = EpubPublicationPreferencesFilter,
        serializer = EpubPreferencesSerializer(),
        defaultPreferences = EpubPreferences(),
    )
