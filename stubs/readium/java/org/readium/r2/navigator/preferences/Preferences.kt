// Stand-in for the Readium toolkit (not served): configurable navigators, their preferences,
// editors, serializers and filters.
package org.readium.r2.navigator.preferences

import kotlinx.coroutines.flow.StateFlow

interface Configurable<S : Configurable.Settings, P : Configurable.Preferences<P>> {
    interface Settings
    interface Preferences<P : Preferences<P>> {
        /** These preferences with the values set in [other] taking over. */
        operator fun plus(other: P): P
    }

    val settings: StateFlow<S>
    fun submitPreferences(preferences: P)
}

interface PreferencesEditor<P : Configurable.Preferences<P>> {
    val preferences: P
}

fun interface PreferencesFilter<P : Configurable.Preferences<P>> {
    fun filter(preferences: P): P
}

interface PreferencesSerializer<P : Configurable.Preferences<P>> {
    fun serialize(preferences: P): String
    fun deserialize(preferences: String): P
}

interface Preference<T> {
    /** The value set by the user, or null. */
    val value: T?
    fun set(value: T?)
}

interface EnumPreference<T> : Preference<T>

/** A preference read from and written to an editor's current preferences. */
class PreferenceDelegate<T>(
    private val getValue: () -> T?,
    private val setValue: (T?) -> Unit,
) : EnumPreference<T> {
    override val value: T? get() = getValue()
    override fun set(value: T?) = setValue(value)
}

enum class Axis(val value: String) {
    HORIZONTAL("horizontal"), VERTICAL("vertical")
}

@JvmInline
value class FontFamily(val name: String)
