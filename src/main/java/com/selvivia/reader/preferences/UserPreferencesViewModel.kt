/*
 * editor maps each stored preferences value to a fresh editor and is shared eagerly. Its first
 * value is built at once from the current preferences. commit stores the current editor's
 * preferences in viewModelScope. The stored flow then emits, which replaces the editor and reaches
 * every bound navigator. bind forwards the stored preferences only while the owner is started.
 * Because the flow is a StateFlow, each restart resubmits the latest value.
 */
package com.selvivia.reader.preferences

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.readium.r2.navigator.preferences.Configurable
import org.readium.r2.navigator.preferences.PreferencesEditor

/**
 * Edits the preferences of one book: the editor follows the stored preferences, commit stores the
 * edited ones, and a bound navigator receives every stored change.
 */
class UserPreferencesViewModel<S : Configurable.Settings, P : Configurable.Preferences<P>>(
    private val viewModelScope: CoroutineScope,
    private val preferencesManager: PreferencesManager<P>,
    private val createPreferencesEditor: (P) -> PreferencesEditor<P>,
) {
    /**
     * The initial editor is built synchronously, so editor.value is available before the flow
     * first emits.
     */
    val editor: StateFlow<PreferencesEditor<P>> = preferencesManager.preferences
        .map { createPreferencesEditor(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, createPreferencesEditor(preferencesManager.preferences.value))

    fun bind(configurable: Configurable<S, P>, lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                preferencesManager.preferences.collect { configurable.submitPreferences(it) }
            }
        }
    }

    fun commit() {
        // editor.value is read inside the coroutine, so edits already made on the current editor
        // are included.
        viewModelScope.launch { preferencesManager.setPreferences(editor.value.preferences) }
    }
}
