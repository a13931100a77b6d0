/*
 * Embeds the EPUB navigator in the reader and ties the settings, font, font-size and chapter
 * dialogs to the book's EPUB preferences. onCreate installs a navigator fragment factory built
 * from the shared view model's EpubReaderInitData. onCreateView adds or recovers the navigator by
 * tag, and onViewCreated binds the preferences view model to it and starts collecting dialog
 * requests. Every dialog change passes through edit, which updates the preferences editor and
 * commits; font and font-size picks are also sent on as setting events.
 */
package com.selvivia.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvivia.reader.epub.chapters.EpubReaderChaptersFragmentListener
import com.selvivia.reader.epub.fonts.EpubReaderFontsFragment
import com.selvivia.reader.epub.fonts.EpubReaderFontsFragmentListener
import com.selvivia.reader.epub.fontsize.EpubReaderFontSizeFragment
import com.selvivia.reader.epub.fontsize.EpubReaderFontSizeFragmentListener
import com.selvivia.reader.epub.settings.EpubReaderSettingsFragment
import com.selvivia.reader.epub.settings.EpubReaderSettingsFragmentListener
import com.selvivia.reader.preferences.UserPreferencesViewModel
import com.selvivia.reader.shared.EpubReaderSettings
import com.selvivia.reader.shared.EpubReaderSettings.ReadingDirection.LEFT_TO_RIGHT
import com.selvivia.reader.shared.EpubReaderSettings.ReadingDirection.TOP_TO_BOTTOM
import com.selvivia.reader.utils.extensions.showDialog
import kotlinx.coroutines.launch
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.epub.EpubPreferencesEditor
import org.readium.r2.navigator.epub.EpubSettings
import org.readium.r2.navigator.preferences.FontFamily
import org.readium.r2.navigator.preferences.TextAlign
import org.readium.r2.navigator.preferences.Theme
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.epub.EpubLayout
import org.readium.r2.shared.publication.presentation.presentation

/**
 * This fragment is the callback handed to each dialog it opens, so a dialog's choices come back to
 * the methods below.
 */
class EpubReaderFragment : VisualReaderFragment(), EpubReaderSettingsFragmentListener,
    EpubReaderFontsFragmentListener, EpubReaderFontSizeFragmentListener, EpubReaderChaptersFragmentListener {
    /**
     * Set in onCreateView; any read before that, such as by currentLocator or currentSettings,
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var navigator: EpubNavigatorFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws unless the book was opened with EPUB init data.
        val data = model.readerInitData as EpubReaderInitData
        // The factory has to be set before super.onCreate, which restores the navigator through it.
        childFragmentManager.fragmentFactory =
            data.navigatorFactory.createFragmentFactory(
                initialLocator = data.initialLocation,
                initialPreferences = data.preferencesManager.preferences.value,
                listener = model,
            )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Only a first creation adds the navigator; after recreation the fragment manager has
        // already restored it through the factory set in onCreate.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_reader_container, EpubNavigatorFragment::class.java, Bundle(), NAVIGATOR_FRAGMENT_TAG)
                .commitNow()
        }
        // commitNow adds the navigator synchronously, so this tag lookup finds it here in both the
        // fresh and the restored case.
        navigator = childFragmentManager.findFragmentByTag(NAVIGATOR_FRAGMENT_TAG) as EpubNavigatorFragment
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // settings is typed with wildcards, but for EPUB init data ReaderViewModel builds it with
        // EpubSettings and EpubPreferences, so this cast matches.
        @Suppress("UNCHECKED_CAST")
        (model.settings as UserPreferencesViewModel<EpubSettings, EpubPreferences>)
            .bind(navigator, viewLifecycleOwner)
        setupObservers()
    }

    /** Opens the bottom bar's setting, font and font-size dialogs, anchored where it asks. */
    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and ends with the view.
            // Events other than the three that open dialogs match no branch and are ignored here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                model.settingEvents.collect { event ->
                    when (event) {
                        is ReaderViewModel.SettingEvent.OpenSetting -> showDialog(
                            EpubReaderSettingsFragment.newInstance(event.gravity, customizable(), currentSettings(), this@EpubReaderFragment)
                        )
                        is ReaderViewModel.SettingEvent.OpenFontSetting ->
                            showDialog(EpubReaderFontsFragment.newInstance(event.gravity, FONTS, this@EpubReaderFragment))
                        is ReaderViewModel.SettingEvent.OpenFontSizeSetting ->
                            showDialog(EpubReaderFontSizeFragment.newInstance(event.gravity, this@EpubReaderFragment))
                    }
                }
            }
        }
    }

    /** Only reflowable books take theme, alignment, line height and direction changes. */
    private fun customizable() = model.publication.metadata.presentation.layout == EpubLayout.REFLOWABLE

    /**
     * Reverse lookups turn the navigator's settings into dialog values, and scroll mode reads as
     * TOP_TO_BOTTOM. first throws NoSuchElementException when a theme or text alignment has no
     * entry in THEMES or ALIGNMENTS.
     */
    private fun currentSettings() = navigator.settings.value.let { settings ->
        EpubReaderSettings(
            theme = THEMES.entries.first { it.value == settings.theme }.key,
            alignment = ALIGNMENTS.entries.first { it.value == settings.textAlign }.key,
            lineHeight = settings.lineHeight,
            readingDirection = if (settings.scroll) TOP_TO_BOTTOM else LEFT_TO_RIGHT,
        )
    }

    /** Applies [change] to the book's preferences editor and stores the result, which the navigator then takes. */
    private fun edit(change: EpubPreferencesEditor.() -> Unit) {
        // checkNotNull throws IllegalStateException when the view model made no settings, which
        // ReaderViewModel does for init data other than EPUB or PDF.
        val preferences = checkNotNull(model.settings)
        (preferences.editor.value as EpubPreferencesEditor).change()
        preferences.commit()
    }

    override fun onEpubReaderSettingsChangeTheme(theme: EpubReaderSettings.Theme) = edit { this.theme.set(THEMES[theme]) }

    /**
     * ORIGINAL maps to null in ALIGNMENTS, so choosing it passes null to the text-alignment
     * preference.
     */
    override fun onEpubReaderSettingsChangeAlignment(alignment: EpubReaderSettings.Alignment) =
        edit { textAlign.set(ALIGNMENTS[alignment]) }

    override fun onEpubReaderSettingsChangeLineHeight(value: Double) = edit { lineHeight.set(value) }

    /**
     * TOP_TO_BOTTOM turns scrolling on; any other direction turns it off.
     */
    override fun onEpubReaderSettingsChangeReadingDirection(readingDirection: EpubReaderSettings.ReadingDirection) =
        edit { scroll.set(readingDirection == TOP_TO_BOTTOM) }

    /**
     * Restart and go-to-page requests go out as setting events to every collector of
     * settingEvents; this fragment's own collector has no branch for them.
     */
    override fun onEpubReaderSettingsRestartReading() = model.sendSettingEvent(ReaderViewModel.SettingEvent.RestartReading)

    override fun onEpubReaderSettingsGoToPage() = model.sendSettingEvent(ReaderViewModel.SettingEvent.OpenGoToPage)

    override fun onSelectFont(font: String?) {
        // A null font clears the font family, and the same FontFamily value, null included, goes
        // out as a SetFont event.
        edit { fontFamily.set(font?.let(::FontFamily)) }
        model.sendSettingEvent(ReaderViewModel.SettingEvent.SetFont(font?.let(::FontFamily)))
    }

    override fun onSelectFontSize(fontSize: EpubReaderSettings.FontSize) {
        // fontSizes is searched by value to find its key; first throws NoSuchElementException when
        // fontSize is not among the values.
        edit { this.fontSize.set(EpubReaderSettings.fontSizes.entries.first { it.value == fontSize }.key) }
        model.sendSettingEvent(ReaderViewModel.SettingEvent.SetFontSize(fontSize))
    }

    override fun onSelectChapter(chapter: Link) {
        // Moves the navigator to the picked chapter's link.
        navigator.go(chapter)
    }

    companion object {
        /**
         * Ties the navigator added in onCreateView to the lookup that recovers it after
         * recreation.
         */
        const val NAVIGATOR_FRAGMENT_TAG = "navigator"

        /** The fonts bundled under assets/fonts (see readerFontTypeface). */
        val FONTS = listOf("Khand Medium", "Browallia New", "CordiaUPC", "JS Jindara Normal", "Garuda").map(::FontFamily)

        /**
         * Maps dialog themes to navigator themes, for example NORMAL to LIGHT. currentSettings
         * looks keys up by value, so the values must stay distinct or the first match wins.
         */
        private val THEMES = mapOf(
            EpubReaderSettings.Theme.NORMAL to Theme.LIGHT,
            EpubReaderSettings.Theme.SEPIA to Theme.SEPIA,
            EpubReaderSettings.Theme.DARK to Theme.DARK,
        )

        /**
         * ORIGINAL maps to null, so a null text alignment read back from the navigator shows as
         * ORIGINAL.
         */
        private val ALIGNMENTS = mapOf(
            EpubReaderSettings.Alignment.ORIGINAL to null,
            EpubReaderSettings.Alignment.LEFT to TextAlign.LEFT,
            EpubReaderSettings.Alignment.RIGHT to TextAlign.RIGHT,
            EpubReaderSettings.Alignment.JUSTIFY to TextAlign.JUSTIFY,
        )
    }
}
