package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvivia.SelviViaApplication
import databinding.FragmentHomeBinding
import offline.NetworkErrorFragment

/** The home screen: a bottom navigation over a container showing the selected tab (the home sections). */
class HomeFragment : Fragment() {
    private var binding: FragmentHomeBinding? = null

    fun requireBinding(): FragmentHomeBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().bottomNavigation.setOnItemSelectedListener { selectTab(it.itemId); true }
        if (savedInstanceState == null) {
            selectTab(requireBinding().bottomNavigation.selectedItemId)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Shows the tab, or the no-connection screen in its place while offline. */
    fun selectTab(itemId: Int) {
        val tab = if (SelviViaApplication.isConnected) HomePageFragment() else NetworkErrorFragment()
        childFragmentManager.beginTransaction()
            .replace(requireBinding().container.id, tab)
            .commitAllowingStateLoss()
    }
}
