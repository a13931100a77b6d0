/*
 * Exposes a preferences StateFlow and forwards each new preferences value to the caller's
 * suspending edit function.
 */
package com.selvivia.reader.preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.navigator.preferences.Configurable

class PreferencesManager<P : Configurable.Preferences<P>>(
    val preferences: StateFlow<P>,
    private val coroutineScope: CoroutineScope,
    private val editPreferences: suspend (P) -> Unit,
) {
    suspend fun setPreferences(preferences: P) {
        editPreferences(preferences)
    }
}
