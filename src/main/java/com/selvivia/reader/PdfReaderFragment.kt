/*
 * Hosts a PDF navigator fragment inside the reader screen and wires it to the shared reader view
 * model. onCreate installs a child fragment factory built from the model's PDF init data, and it
 * must do so before super.onCreate, since saved child fragments are recreated there. onCreateView
 * adds the navigator on first creation and then finds it by tag, whether new or restored.
 * onViewCreated binds the user preferences to that navigator and starts listening for requests to
 * open the settings dialog.
 */
package com.selvivia.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvivia.reader.preferences.PreferencesDialogFragment
import com.selvivia.reader.preferences.UserPreferencesViewModel
import com.selvivia.reader.utils.extensions.showDialog
import kotlinx.coroutines.launch
import org.readium.adapter.pdfium.navigator.PdfiumEngineProvider
import org.readium.adapter.pdfium.navigator.PdfiumPreferences
import org.readium.adapter.pdfium.navigator.PdfiumSettings
import org.readium.r2.navigator.pdf.PdfNavigatorFragment
import org.readium.r2.shared.ExperimentalReadiumApi

@OptIn(ExperimentalReadiumApi::class)
class PdfReaderFragment : VisualReaderFragment() {
    override lateinit var navigator: PdfNavigatorFragment<PdfiumSettings, PdfiumPreferences>
    override fun onCreate(savedInstanceState: Bundle?) {
        // A null here means the model holds no PDF init data, for example because it holds another
        // reader type or none at all.
        val data = model.readerInitData as? PdfReaderInitData
        if (data == null) {
            // The dummy factory lets super.onCreate recreate any saved navigator fragment without
            // real data, so the activity can then finish cleanly.
            childFragmentManager.fragmentFactory =
                PdfNavigatorFragment.createDummyFactory(PdfiumEngineProvider())
            super.onCreate(savedInstanceState)
            requireActivity().finish()
            return
        }

        // The factory carries the starting locator, the current preference values and the model as
        // listener into every navigator instance it builds.
        childFragmentManager.fragmentFactory =
            data.navigatorFactory.createFragmentFactory(
                initialLocator = data.initialLocation,
                initialPreferences = data.preferencesManager.preferences.value,
                listener = model,
            )

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // After recreation the fragment manager restores the navigator itself, and replacing it
        // again would discard its state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    R.id.fragment_reader_container,
                    PdfNavigatorFragment::class.java,
                    Bundle(),
                    NAVIGATOR_FRAGMENT_TAG
                )
                // commitNow is used instead of commit so the tag lookup below finds the fragment
                // immediately.
                commitNow()
            }
        }

        navigator =
            childFragmentManager.findFragmentByTag(NAVIGATOR_FRAGMENT_TAG)
                    as PdfNavigatorFragment<PdfiumSettings, PdfiumPreferences>
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is unchecked, so it holds only if the model's settings were created for Pdfium
        // settings and preferences.
        @Suppress("UNCHECKED_CAST")
        (model.settings as UserPreferencesViewModel<PdfiumSettings, PdfiumPreferences>)
            .bind(navigator, viewLifecycleOwner)
        setupObservers()
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED, so events are still
            // handled while stopped and stop only when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                model.settingEvents.collect { event ->
                    when (event) {
                        is ReaderViewModel.SettingEvent.OpenSetting -> {
                            showDialog(
                                PreferencesDialogFragment.newInstance(event.gravity)
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This tag is shared by the add in onCreateView and the lookup that follows it.
         */
        const val NAVIGATOR_FRAGMENT_TAG = "navigator"
    }
}
