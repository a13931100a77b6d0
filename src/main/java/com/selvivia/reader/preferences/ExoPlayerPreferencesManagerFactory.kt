/*
 * Sets up the preferences manager factory for ExoPlayer audio. The shared filter passes every
 * preference through unchanged, while the publication filter always yields an empty
 * ExoPlayerPreferences, so the per-publication part is always empty.
 */
package com.selvivia.reader.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import org.readium.adapter.exoplayer.audio.ExoPlayerPreferences
import org.readium.adapter.exoplayer.audio.ExoPlayerPreferencesSerializer

class ExoPlayerPreferencesManagerFactory(dataStore: DataStore<Preferences>) :
    PreferencesManagerFactory<ExoPlayerPreferences>(
        dataStore = dataStore,
        preferencesType = ExoPlayerPreferences::class,
        sharedPrefsFilter = { it },
        publicationPrefsFilter = { ExoPlayerPreferences() },
        serializer = ExoPlayerPreferencesSerializer(),
        defaultPreferences = ExoPlayerPreferences()
    )
