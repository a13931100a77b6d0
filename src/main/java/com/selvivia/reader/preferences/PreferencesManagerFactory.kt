/*
 * createPreferenceManager turns the DataStore into a StateFlow of merged preferences for one book.
 * It hands that flow, its scope and a save function to a PreferencesManager. Each save splits the
 * preferences with the two filters and writes both entries. removePreferences deletes only the
 * book's entry and leaves the shared one in place.
 */
package com.selvivia.reader.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.reflect.KClass
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.readium.r2.navigator.preferences.Configurable
import org.readium.r2.navigator.preferences.PreferencesFilter
import org.readium.r2.navigator.preferences.PreferencesSerializer

/**
 * Keeps the preferences of one navigator type in the DataStore: the shared part under the type's
 * name, and each book's part under the type's name and the book id.
 */
abstract class PreferencesManagerFactory<P : Configurable.Preferences<P>>(
    private val dataStore: DataStore<Preferences>,
    private val preferencesType: KClass<P>,
    private val sharedPrefsFilter: PreferencesFilter<P>,
    private val publicationPrefsFilter: PreferencesFilter<P>,
    private val serializer: PreferencesSerializer<P>,
    private val defaultPreferences: P,
) {
    /**
     * With EpubPreferences the keys are "EpubPreferences" and, for book 42, "EpubPreferences-42".
     */
    private val sharedKey = stringPreferencesKey(preferencesType.java.simpleName)

    private fun publicationKey(bookId: Long) = stringPreferencesKey("${preferencesType.java.simpleName}-$bookId")

    suspend fun createPreferenceManager(bookId: Long): PreferencesManager<P> {
        // The flow stays active in this scope, which goes to the manager along with it.
        val coroutineScope = MainScope()
        // Merges in order: defaults, then shared, then the book's own entry, so later values take
        // precedence. Missing entries are skipped. stateIn suspends until the first value is read.
        val preferences = dataStore.data
            .map { data ->
                listOfNotNull(data[sharedKey], data[publicationKey(bookId)])
                    .fold(defaultPreferences) { acc, json -> acc + serializer.deserialize(json) }
            }
            .stateIn(coroutineScope)

        return PreferencesManager(preferences, coroutineScope) { prefs ->
            dataStore.edit { data ->
                data[sharedKey] = serializer.serialize(sharedPrefsFilter.filter(prefs))
                // Each save replaces both stored entries completely.
                data[publicationKey(bookId)] = serializer.serialize(publicationPrefsFilter.filter(prefs))
            }
        }
    }

    suspend fun removePreferences(bookId: Long) {
        dataStore.edit { it.remove(publicationKey(bookId)) }
    }
}
