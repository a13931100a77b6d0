/*
 * Sets up the preferences manager factory for Android text-to-speech with the Readium library's
 * own pieces. Its filters choose which preferences are shared and which belong to a publication,
 * and its serializer writes them to the given DataStore. An empty AndroidTtsPreferences is the
 * default.
 */
package com.selvivia.reader.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import org.readium.navigator.media.tts.android.AndroidTtsPreferences
import org.readium.navigator.media.tts.android.AndroidTtsPreferencesSerializer
import org.readium.navigator.media.tts.android.AndroidTtsPublicationPreferencesFilter
import org.readium.navigator.media.tts.android.AndroidTtsSharedPreferencesFilter

class AndroidTtsPreferencesManagerFactory(dataStore: DataStore<Preferences>) :
    PreferencesManagerFactory<AndroidTtsPreferences>(
        dataStore = dataStore,
        preferencesType = AndroidTtsPreferences::class,
        sharedPrefsFilter = AndroidTtsSharedPreferencesFilter,
        publicationPrefsFilter = AndroidTtsPublicationPreferencesFilter,
        serializer = AndroidTtsPreferencesSerializer(),
        defaultPreferences = AndroidTtsPreferences(),
    )
