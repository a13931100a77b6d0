package com.selvivia.reader

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import org.readium.r2.navigator.Navigator
import org.readium.r2.shared.publication.Locator

/** A fragment showing the book of the activity's [ReaderViewModel] through a navigator. */
abstract class BaseReaderFragment : Fragment() {

    val model: ReaderViewModel by activityViewModels()

    abstract val navigator: Navigator

    fun currentLocator(): Locator = navigator.currentLocator.value
}
