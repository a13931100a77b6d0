// Stand-in for the Readium toolkit (not served): the EPUB navigator, its factory, preferences,
// settings, editor, serializer and filters (all preferences are shared by all books). The
// fragment shows the current resource as plain styled text instead of rendering it in a web view,
// in the chosen theme, alignment, line height and size; a tap on a web link goes to the
// listener.
package org.readium.r2.navigator.epub

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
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
import org.readium.r2.navigator.preferences.EnumPreference
import org.readium.r2.navigator.preferences.FontFamily
import org.readium.r2.navigator.preferences.Preference
import org.readium.r2.navigator.preferences.PreferenceDelegate
import org.readium.r2.navigator.preferences.PreferencesEditor
import org.readium.r2.navigator.preferences.PreferencesFilter
import org.readium.r2.navigator.preferences.PreferencesSerializer
import org.readium.r2.navigator.preferences.TextAlign
import org.readium.r2.navigator.preferences.Theme
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.DebugError

/**
 * Only font family, size, theme, alignment, line height and scroll are modelled, far fewer than
 * Readium's EPUB preferences, and the fragment lays no page out: it only restyles one text view.
 */
data class EpubPreferences(
    val fontFamily: FontFamily? = null,
    val fontSize: Double? = null,
    val theme: Theme? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: Double? = null,
    val scroll: Boolean? = null,
) : Configurable.Preferences<EpubPreferences> {
    override fun plus(other: EpubPreferences) = EpubPreferences(
        other.fontFamily ?: fontFamily, other.fontSize ?: fontSize, other.theme ?: theme,
        other.textAlign ?: textAlign, other.lineHeight ?: lineHeight, other.scroll ?: scroll,
    )
}

data class EpubSettings(
    val fontFamily: FontFamily?,
    val fontSize: Double,
    val theme: Theme = Theme.LIGHT,
    val textAlign: TextAlign? = null,
    val lineHeight: Double = 1.2,
    val scroll: Boolean = false,
) : Configurable.Settings

class EpubPreferencesEditor(initialPreferences: EpubPreferences) : PreferencesEditor<EpubPreferences> {
    override var preferences = initialPreferences
        private set

    override fun clear() {
        preferences = EpubPreferences()
    }

    val fontFamily: Preference<FontFamily?> = PreferenceDelegate(
        { preferences.fontFamily }, { preferences = preferences.copy(fontFamily = it) })

    val fontSize: Preference<Double> = PreferenceDelegate(
        { preferences.fontSize }, { preferences = preferences.copy(fontSize = it) })

    val theme: EnumPreference<Theme> = PreferenceDelegate(
        { preferences.theme }, { preferences = preferences.copy(theme = it) })

    val textAlign: EnumPreference<TextAlign> = PreferenceDelegate(
        { preferences.textAlign }, { preferences = preferences.copy(textAlign = it) })

    val lineHeight: Preference<Double> = PreferenceDelegate(
        { preferences.lineHeight }, { preferences = preferences.copy(lineHeight = it) })

    val scroll: Preference<Boolean> = PreferenceDelegate(
        { preferences.scroll }, { preferences = preferences.copy(scroll = it) })
}

class EpubPreferencesSerializer : PreferencesSerializer<EpubPreferences> {
    override fun serialize(preferences: EpubPreferences): String = JSONObject().apply {
        preferences.fontFamily?.let { put("fontFamily", it.name) }
        preferences.fontSize?.let { put("fontSize", it) }
        preferences.theme?.let { put("theme", it.name) }
        preferences.textAlign?.let { put("textAlign", it.name) }
        preferences.lineHeight?.let { put("lineHeight", it) }
        preferences.scroll?.let { put("scroll", it) }
    }.toString()

    override fun deserialize(preferences: String): EpubPreferences = JSONObject(preferences).let { json ->
        EpubPreferences(
            fontFamily = json.optString("fontFamily").takeIf { it.isNotEmpty() }?.let(::FontFamily),
            fontSize = json.optDouble("fontSize").takeUnless { it.isNaN() },
            theme = Theme.values().firstOrNull { it.name == json.optString("theme") },
            textAlign = TextAlign.values().firstOrNull { it.name == json.optString("textAlign") },
            lineHeight = json.optDouble("lineHeight").takeUnless { it.isNaN() },
            scroll = if (json.has("scroll")) json.getBoolean("scroll") else null,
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
        // Only the current view is restyled; the font family and the scroll flag are kept in the
        // settings but never applied, unlike Readium, which applies both.
        content?.let { style(it) }
    }

    /** Shows [view] in the current settings: size, theme colours, alignment, line height. */
    private fun style(view: TextView) = with(settings.value) {
        // The size preference scales a 16 sp base: 1.0 gives 16 sp, 1.5 gives 24 sp.
        view.textSize = TEXT_SIZE * fontSize.toFloat()
        view.setLineSpacing(0f, lineHeight.toFloat())
        view.gravity = when (textAlign) {
            TextAlign.RIGHT -> Gravity.END
            // Justified text keeps start gravity and is justified by word only on Android 8.0 and
            // later, so earlier versions show it ragged, unlike Readium's CSS justification.
            TextAlign.JUSTIFY, TextAlign.LEFT, null -> Gravity.START
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) view.justificationMode =
            if (textAlign == TextAlign.JUSTIFY) Layout.JUSTIFICATION_MODE_INTER_WORD else Layout.JUSTIFICATION_MODE_NONE
        val (background, text) = when (theme) {
            Theme.LIGHT -> Color.WHITE to Color.BLACK
            Theme.SEPIA -> Color.rgb(0xFA, 0xF4, 0xE8) to Color.rgb(0x12, 0x11, 0x12)
            Theme.DARK -> Color.BLACK to Color.rgb(0xFE, 0xFE, 0xFE)
        }
        view.setBackgroundColor(background)
        view.setTextColor(text)
    }

    /**
     * Only the resource's text and inline formatting survive Html.fromHtml; its stylesheets are
     * ignored and its images are not loaded, unlike Readium's web view.
     */
    override fun render(view: TextView, locator: Locator) {
        style(view)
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
            EpubSettings(
                preferences.fontFamily, preferences.fontSize ?: 1.0, preferences.theme ?: Theme.LIGHT,
                preferences.textAlign, preferences.lineHeight ?: 1.2, preferences.scroll ?: false,
            )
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
