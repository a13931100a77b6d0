// Stand-in for the Readium toolkit (not served): navigators, their listener, and the base of the
// plain navigator fragments, which show the current resource or page and its position instead of
// rendering it, go to a locator and report location changes through currentLocator.
package org.readium.r2.navigator

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.services.positions
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.Error

interface Navigator {
    val currentLocator: StateFlow<Locator>
    fun go(locator: Locator, animated: Boolean = false): Boolean
}

interface VisualNavigator : Navigator {
    fun interface InputListener {
        fun onTap(): Boolean
    }

    fun addInputListener(listener: InputListener)

    interface Listener {
        fun onExternalLinkActivated(url: AbsoluteUrl) {}
        fun onResourceLoadFailed(href: String, error: Error) {}
    }
}

abstract class PositionsNavigatorFragment(
    protected val publication: Publication?,
    private val initialLocator: Locator?,
    protected val listener: VisualNavigator.Listener?,
) : Fragment(), VisualNavigator {
    private lateinit var positions: List<Locator>
    private lateinit var locator: MutableStateFlow<Locator>
    private val inputListeners = mutableListOf<VisualNavigator.InputListener>()
    private var header: TextView? = null
    protected var content: TextView? = null

    override val currentLocator: StateFlow<Locator> get() = locator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val publication = publication ?: return
        positions = runBlocking { publication.positions() }
        locator = MutableStateFlow(initialLocator?.let(::find) ?: positions.first())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (publication == null) return layout
        header = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
        content = TextView(context)
        layout.addView(header)
        layout.addView(ScrollView(context).apply { addView(content) })
        layout.setOnClickListener { inputListeners.any { it.onTap() } }
        content?.setOnClickListener { inputListeners.any { it.onTap() } }
        show(locator.value)
        return layout
    }

    override fun onDestroyView() {
        header = null
        content = null
        super.onDestroyView()
    }

    override fun addInputListener(listener: VisualNavigator.InputListener) {
        inputListeners.add(listener)
    }

    override fun go(locator: Locator, animated: Boolean): Boolean {
        val target = find(locator) ?: return false
        this.locator.value = target
        show(target)
        return true
    }

    private fun find(locator: Locator): Locator? =
        locator.locations.position?.let { position -> positions.firstOrNull { it.locations.position == position } }
            ?: positions.firstOrNull { it.href == locator.href }

    private fun show(locator: Locator) {
        header?.text = "${locator.title ?: locator.href} (${locator.locations.position} / ${positions.size})"
        content?.let { render(it, locator) }
    }

    /** Fills [view] with a plain view of the resource or page at [locator]. */
    protected abstract fun render(view: TextView, locator: Locator)
}

/** Instantiates [navigatorClass] with [create], any other fragment class as usual. */
class NavigatorFragmentFactory(
    private val navigatorClass: Class<out Fragment>,
    private val create: () -> Fragment,
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (className == navigatorClass.name) create() else super.instantiate(classLoader, className)
}
