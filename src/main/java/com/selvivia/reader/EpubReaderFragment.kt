package com.selvivia.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivia.reader.preferences.UserPreferencesViewModel
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.epub.EpubSettings

class EpubReaderFragment : VisualReaderFragment() {
    override lateinit var navigator: EpubNavigatorFragment

    override fun onCreate(savedInstanceState: Bundle?) {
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
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_reader_container, EpubNavigatorFragment::class.java, Bundle(), NAVIGATOR_FRAGMENT_TAG)
                .commitNow()
        }
        navigator = childFragmentManager.findFragmentByTag(NAVIGATOR_FRAGMENT_TAG) as EpubNavigatorFragment
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        (model.settings as UserPreferencesViewModel<EpubSettings, EpubPreferences>)
            .bind(navigator, viewLifecycleOwner)
    }

    companion object {
        const val NAVIGATOR_FRAGMENT_TAG = "navigator"
    }
}
