// Stand-in for the Readium toolkit (not served): the EPUB navigator, its factory, preferences,
// settings, editor, serializer and filters (font family and size are shared by all books). The
// fragment shows the current resource as plain styled text instead of rendering it in a web view;
// a tap on a web link goes to the listener.
package org.readium.r2.navigator.epub

import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import org.readium.r2.navigator.NavigatorFragmentFactory
import org.readium.r2.navigator.PositionsNavigatorFragment
import org.readium.r2.navigator.VisualNavigator
import org.readium.r2.navigator.preferences.Configurable
import org.readium.r2.navigator.preferences.FontFamily
import org.readium.r2.navigator.preferences.Preference
import org.readium.r2.navigator.preferences.PreferenceDelegate
import org.readium.r2.navigator.preferences.PreferencesEditor
import org.readium.r2.navigator.preferences.PreferencesFilter
import org.readium.r2.navigator.preferences.PreferencesSerializer
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.DebugError

data class EpubPreferences(val fontFamily: FontFamily? = null, val fontSize: Double? = null) :
    Configurable.Preferences<EpubPreferences> {
    override fun plus(other: EpubPreferences) =
        EpubPreferences(other.fontFamily ?: fontFamily, other.fontSize ?: fontSize)
}

data class EpubSettings(val fontFamily: FontFamily?, val fontSize: Double) : Configurable.Settings

class EpubPreferencesEditor(initialPreferences: EpubPreferences) : PreferencesEditor<EpubPreferences> {
    override var preferences = initialPreferences
        private set

    val fontFamily: Preference<FontFamily?> = PreferenceDelegate(
        { preferences.fontFamily }, { preferences = preferences.copy(fontFamily = it) })

    val fontSize: Preference<Double> = PreferenceDelegate(
        { preferences.fontSize }, { preferences = preferences.copy(fontSize = it) })
}

class EpubPreferencesSerializer : PreferencesSerializer<EpubPreferences> {
    override fun serialize(preferences: EpubPreferences): String = JSONObject().apply {
        preferences.fontFamily?.let { put("fontFamily", it.name) }
        preferences.fontSize?.let { put("fontSize", it) }
    }.toString()

    override fun deserialize(preferences: String): EpubPreferences = JSONObject(preferences).let { json ->
        EpubPreferences(
            fontFamily = json.optString("fontFamily").takeIf { it.isNotEmpty() }?.let(::FontFamily),
            fontSize = json.optDouble("fontSize").takeUnless { it.isNaN() },
        )
    }
}

object EpubSharedPreferencesFilter : PreferencesFilter<EpubPreferences> {
    override fun filter(preferences: EpubPreferences) = preferences
}

object EpubPublicationPreferencesFilter : PreferencesFilter<EpubPreferences> {
    override fun filter(preferences: EpubPreferences) = EpubPreferences()
}

class EpubNavigatorFragment(
    publication: Publication,
    initialLocator: Locator?,
    initialPreferences: EpubPreferences,
    listener: VisualNavigator.Listener?,
) : PositionsNavigatorFragment(publication, initialLocator, listener),
    Configurable<EpubSettings, EpubPreferences> {

    private val _settings = MutableStateFlow(settingsOf(initialPreferences))
    override val settings: StateFlow<EpubSettings> get() = _settings

    override fun submitPreferences(preferences: EpubPreferences) {
        _settings.value = settingsOf(preferences)
        content?.textSize = TEXT_SIZE * _settings.value.fontSize.toFloat()
    }

    override fun render(view: TextView, locator: Locator) {
        view.textSize = TEXT_SIZE * settings.value.fontSize.toFloat()
        val bytes = publication?.read(locator.href)
        if (bytes == null) {
            view.text = ""
            listener?.onResourceLoadFailed(locator.href, DebugError("Cannot read ${locator.href}"))
            return
        }
        val text = Html.fromHtml(String(bytes), Html.FROM_HTML_MODE_LEGACY) as Spannable
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val url = AbsoluteUrl(span.url)?.takeIf { it.scheme == "http" || it.scheme == "https" } ?: continue
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.onExternalLinkActivated(url)
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
            text.removeSpan(span)
        }
        view.text = text
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    private companion object {
        const val TEXT_SIZE = 16f

        fun settingsOf(preferences: EpubPreferences) =
            EpubSettings(preferences.fontFamily, preferences.fontSize ?: 1.0)
    }
}

class EpubNavigatorFactory(private val publication: Publication) {
    fun createFragmentFactory(
        initialLocator: Locator?,
        initialPreferences: EpubPreferences,
        listener: VisualNavigator.Listener?,
    ): FragmentFactory = NavigatorFragmentFactory(EpubNavigatorFragment::class.java) {
        EpubNavigatorFragment(publication, initialLocator, initialPreferences, listener)
    }

    fun createPreferencesEditor(currentPreferences: EpubPreferences) = EpubPreferencesEditor(currentPreferences)
}
