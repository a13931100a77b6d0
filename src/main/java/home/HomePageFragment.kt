/*
 * Builds the home tab. It titles both sections from localized strings, which show the key itself
 * when the shop sent no text, and wires taps to open screens through the activity. It then loads
 * categories, then products, from the API in the view's lifecycle scope. A failure in either
 * request goes to the activity view model's errorEvent, and products are not requested if loading
 * categories fails.
 */
package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import base.addFragment
import com.selvivia.home.R
import com.selvivia.home.component.CategorySectionLayout
import com.selvivia.home.component.ProductsSectionLayout
import common.localizedString
import kotlinx.coroutines.launch
import network.ApiClient
import product.ProductDetailsFragment
import productlist.ProductListFragment

/** The home tab: the shop's home categories and home products; a tap opens the category or product. */
class HomePageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a BaseActivity; any other activity makes this cast throw.
        val activity = requireActivity() as BaseActivity
        val categories = ViewCompat.requireViewById<CategorySectionLayout>(view, R.id.home_categories)
        val products = ViewCompat.requireViewById<ProductsSectionLayout>(view, R.id.home_products)
        categories.setTitle(localizedString("home.categories", null))
        products.setTitle(localizedString("home.products", null))
        // A tapped category opens a product list with its name, id and the mode CATEGORY; a tapped
        // product opens its details with its id and name.
        categories.setOnItemClick { category ->
            activity.addFragment(ProductListFragment().apply {
                arguments = Bundle().apply {
                    putString("categoryName", category.name)
                    putInt("categoryId", category.categoryId)
                    putString("getProductBy", "CATEGORY")
                }
            })
        }
        products.setOnItemClick { product ->
            activity.addFragment(ProductDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt("productId", product.id())
                    putString("productName", product.name())
                }
            })
        }
        // Tied to the view's lifecycle, so both requests are cancelled when the view is destroyed
        // and never write to dead section views.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                categories.setCategoryList(ApiClient.api.getHomePageCategories().categories)
                products.setProductList(ApiClient.api.getHomePageProducts().homePageProductList)
            } catch (e: Exception) {
                // Falls back to the exception's string form when it carries no message, so the
                // error event always gets some text.
                activity.activityViewModel.errorEvent.value = e.message ?: e.toString()
            }
        }
    }
}
