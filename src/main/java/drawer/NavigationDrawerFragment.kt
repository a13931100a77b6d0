/*
 * Rebuilds the drawer list each time the shared landing data changes, appending one text row per
 * language, then one per currency. The view model belongs to the activity, so this list follows
 * the same landing data as other screens. The event is peeked rather than consumed, so other
 * readers can still take it.
 */
package drawer

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.selvivia.home.R
import home.MainViewModel

/** The drawer: the shop's languages and currencies from the landing data, the current ones in bold. */
class NavigationDrawerFragment : Fragment() {
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.fragment_navigation_drawer, container, false) as LinearLayout
        mainViewModel.landingData.observe(viewLifecycleOwner) { event ->
            val landing = event.peekContent()
            // Keeps the layout's first child and drops the rows from any earlier update, so
            // repeated updates do not stack rows. For a list holding only that first child, zero
            // views are removed.
            list.removeViews(1, list.childCount - 1)
            landing.languageNavSelector.availableLanguages.forEach {
                list.addView(item(list, it.name ?: "", it.id == landing.languageNavSelector.currentLanguageId))
            }
            landing.currencyNavSelector.availableCurrencies.forEach {
                list.addView(item(list, it.name ?: "", it.id == landing.currencyNavSelector.currentCurrencyId))
            }
        }
        return list
    }

    private fun item(parent: ViewGroup, text: String, current: Boolean): TextView =
        (layoutInflater.inflate(R.layout.item_drawer, parent, false) as TextView).apply {
            this.text = text
            // Bold marks the row whose id equals the selector's current id, so at most one
            // language and one currency stand out when ids are unique.
            if (current) setTypeface(typeface, Typeface.BOLD)
        }
}
