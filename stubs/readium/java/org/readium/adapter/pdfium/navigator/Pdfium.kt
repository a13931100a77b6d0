// Stand-in for the Readium toolkit (not served): the Pdfium engine's preferences, settings,
// editor, serializer, filters and provider (the scroll axis is kept per publication).
package org.readium.adapter.pdfium.navigator

import org.json.JSONObject
import org.readium.r2.navigator.pdf.PdfEngineProvider
import org.readium.r2.navigator.preferences.Axis
import org.readium.r2.navigator.preferences.Configurable
import org.readium.r2.navigator.preferences.EnumPreference
import org.readium.r2.navigator.preferences.PreferenceDelegate
import org.readium.r2.navigator.preferences.PreferencesEditor
import org.readium.r2.navigator.preferences.PreferencesFilter
import org.readium.r2.navigator.preferences.PreferencesSerializer
import org.readium.r2.shared.publication.Publication

data class PdfiumPreferences(val axis: Axis? = null) : Configurable.Preferences<PdfiumPreferences> {
    override fun plus(other: PdfiumPreferences) = PdfiumPreferences(axis = other.axis ?: axis)
}

data class PdfiumSettings(val axis: Axis) : Configurable.Settings

class PdfiumPreferencesEditor(initialPreferences: PdfiumPreferences) : PreferencesEditor<PdfiumPreferences> {
    override var preferences = initialPreferences
        private set

    val scrollAxis: EnumPreference<Axis> = PreferenceDelegate(
        getValue = { preferences.axis },
        setValue = { preferences = preferences.copy(axis = it) },
    )
}

class PdfiumPreferencesSerializer : PreferencesSerializer<PdfiumPreferences> {
    override fun serialize(preferences: PdfiumPreferences): String =
        JSONObject().apply { preferences.axis?.let { put("axis", it.value) } }.toString()

    override fun deserialize(preferences: String): PdfiumPreferences =
        PdfiumPreferences(axis = JSONObject(preferences).optString("axis").let { v -> Axis.values().firstOrNull { it.value == v } })
}

object PdfiumSharedPreferencesFilter : PreferencesFilter<PdfiumPreferences> {
    override fun filter(preferences: PdfiumPreferences) = PdfiumPreferences()
}

object PdfiumPublicationPreferencesFilter : PreferencesFilter<PdfiumPreferences> {
    override fun filter(preferences: PdfiumPreferences) = PdfiumPreferences(axis = preferences.axis)
}

class PdfiumEngineProvider : PdfEngineProvider<PdfiumSettings, PdfiumPreferences, PdfiumPreferencesEditor> {
    override fun computeSettings(preferences: PdfiumPreferences) = PdfiumSettings(axis = preferences.axis ?: Axis.VERTICAL)

    override fun createPreferenceEditor(publication: Publication, initialPreferences: PdfiumPreferences) =
        PdfiumPreferencesEditor(initialPreferences)

    override fun createEmptyPreferences() = PdfiumPreferences()
}
