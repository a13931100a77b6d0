// Stand-in for the Readium toolkit (not served): the PDF navigator, its factory and engine
// provider. The fragment shows the current page number and position instead of drawing the page.
package org.readium.r2.navigator.pdf

import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.navigator.NavigatorFragmentFactory
import org.readium.r2.navigator.PositionsNavigatorFragment
import org.readium.r2.navigator.VisualNavigator
import org.readium.r2.navigator.preferences.Configurable
import org.readium.r2.navigator.preferences.PreferencesEditor
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/**
 * The engine provider keeps only settings and preference creation, and the fragment never draws
 * pages, so submitted preferences change its settings flow but nothing on screen.
 */
interface PdfEngineProvider<S : Configurable.Settings, P : Configurable.Preferences<P>, E : PreferencesEditor<P>> {
    fun computeSettings(preferences: P): S
    fun createPreferenceEditor(publication: Publication, initialPreferences: P): E
    fun createEmptyPreferences(): P
}

class PdfNavigatorFragment<S : Configurable.Settings, P : Configurable.Preferences<P>>(
    publication: Publication?,
    initialLocator: Locator?,
    initialPreferences: P,
    listener: VisualNavigator.Listener?,
    private val engineProvider: PdfEngineProvider<S, P, *>,
) : PositionsNavigatorFragment(publication, initialLocator, listener), Configurable<S, P> {

    private val _settings = MutableStateFlow(engineProvider.computeSettings(initialPreferences))
    override val settings: StateFlow<S> get() = _settings

    /**
     * Unlike Readium, no page is relaid out for a new scroll axis.
     */
    override fun submitPreferences(preferences: P) {
        _settings.value = engineProvider.computeSettings(preferences)
    }

    override fun render(view: TextView, locator: Locator) {
        view.text = "Page ${locator.locations.position} of ${publication?.metadata?.numberOfPages}"
    }

    companion object {
        /** Creates navigators without a publication, only so that restored fragments can be instantiated. */
        fun <S : Configurable.Settings, P : Configurable.Preferences<P>> createDummyFactory(
            engineProvider: PdfEngineProvider<S, P, *>,
        ): FragmentFactory = NavigatorFragmentFactory(PdfNavigatorFragment::class.java) {
            PdfNavigatorFragment(null, null, engineProvider.createEmptyPreferences(), null, engineProvider)
        }
    }
}

class PdfNavigatorFactory<S : Configurable.Settings, P : Configurable.Preferences<P>, E : PreferencesEditor<P>>(
    private val publication: Publication,
    private val engineProvider: PdfEngineProvider<S, P, E>,
) {
    fun createFragmentFactory(
        initialLocator: Locator?,
        initialPreferences: P,
        listener: VisualNavigator.Listener?,
    ): FragmentFactory = NavigatorFragmentFactory(PdfNavigatorFragment::class.java) {
        PdfNavigatorFragment(publication, initialLocator, initialPreferences, listener, engineProvider)
    }

    fun createPreferencesEditor(currentPreferences: P): E =
        engineProvider.createPreferenceEditor(publication, currentPreferences)
}
