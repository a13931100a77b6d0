// Stand-in for the Readium toolkit (not served): a place in a publication and its JSON form.
package org.readium.r2.shared.publication

import org.json.JSONArray
import org.json.JSONObject
import org.readium.r2.shared.util.mediatype.MediaType

/**
 * These locators carry no text context and no other locations, unlike Readium's, so those parts of
 * stored JSON are dropped when read and never written.
 */
data class Locator(
    val href: String,
    val mediaType: MediaType,
    val title: String? = null,
    val locations: Locations = Locations(),
) {
    data class Locations(
        val fragments: List<String> = emptyList(),
        val progression: Double? = null,
        val position: Int? = null,
        val totalProgression: Double? = null,
    ) {
        fun toJSON(): JSONObject = JSONObject().apply {
            if (fragments.isNotEmpty()) put("fragments", JSONArray(fragments))
            progression?.let { put("progression", it) }
            position?.let { put("position", it) }
            totalProgression?.let { put("totalProgression", it) }
        }
    }

    fun toJSON(): JSONObject = JSONObject().apply {
        put("href", href)
        put("type", mediaType.toString())
        title?.let { put("title", it) }
        put("locations", locations.toJSON())
    }

    companion object {
        fun fromJSON(json: JSONObject?): Locator? {
            val href = json?.optString("href")?.takeIf { it.isNotEmpty() } ?: return null
            val mediaType = MediaType(json.optString("type")) ?: return null
            val locations = json.optJSONObject("locations") ?: JSONObject()
            val fragments = locations.optJSONArray("fragments")
            return Locator(
                href = href,
                mediaType = mediaType,
                title = json.optString("title").takeIf { json.has("title") },
                locations = Locations(
                    fragments = (0 until (fragments?.length() ?: 0)).map { fragments!!.getString(it) },
                    progression = locations.optDouble("progression").takeUnless { it.isNaN() },
                    position = locations.optInt("position").takeIf { locations.has("position") },
                    totalProgression = locations.optDouble("totalProgression").takeUnless { it.isNaN() },
                ),
            )
        }
    }
}
