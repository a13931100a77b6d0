/*
 * Defines the product answer and a fragment that shows one product. The view first shows the
 * productName argument, then a coroutine tied to the view's lifecycle fetches the details by
 * productId. With data, show fills the name, authors, description, price grid and image; otherwise
 * the answer's or the exception's message goes to the activity's errorEvent. The host activity
 * must be a BaseActivity, or the cast throws.
 */
package product

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.selvivia.catalog.common.ProductDetail
import com.selvivia.catalog.product.FullScreenImageActivity
import com.selvivia.catalog.product.components.ProductPricesLayout
import com.selvivia.home.R
import com.selvivia.networking.common.BaseResponse
import images.load
import kotlinx.coroutines.launch
import network.ApiClient
import com.google.gson.annotations.SerializedName

/** The shop API's answer for one product. */
data class ProductDetailResponse(@SerializedName("Data") val data: ProductDetail? = null) : BaseResponse()

/** The product screen (args productId, productName): the product's image, name, authors, price grid and description. */
class ProductDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_product_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as BaseActivity
        // Shown at once as a placeholder title; show replaces it with the fetched name.
        ViewCompat.requireViewById<TextView>(view, R.id.product_name).text = arguments?.getString("productName")
        // viewLifecycleOwner's scope cancels the request when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // requireArguments throws when the fragment has no arguments; a missing productId
                // reads as 0.
                val response = ApiClient.api.getProductDetails(requireArguments().getInt("productId"))
                response.data?.let { show(view, it) }
                    ?: run { activity.activityViewModel.errorEvent.value = response.errorMessage }
            } catch (e: Exception) {
                activity.activityViewModel.errorEvent.value = e.message ?: e.toString()
            }
        }
    }

    private fun show(view: View, product: ProductDetail) {
        ViewCompat.requireViewById<TextView>(view, R.id.product_name).text = product.name
        ViewCompat.requireViewById<TextView>(view, R.id.product_authors).text = product.authorsDisplay
        ViewCompat.requireViewById<TextView>(view, R.id.product_description).text = product.allDescriptionDisplay
        ViewCompat.requireViewById<ProductPricesLayout>(view, R.id.product_prices).products = product.availabilityProducts
        val image = ViewCompat.requireViewById<ImageView>(view, R.id.product_image)
        // A blank image path loads nothing, leaving the layout's own image.
        product.productImage.takeIf { it.isNotBlank() }?.let { image.load(it, ImageView.ScaleType.FIT_CENTER) }
        image.setOnClickListener {
            // The list is set before the activity starts so it is in place when the full-screen
            // screen opens; the listener is set even when no image was loaded.
            FullScreenImageActivity.images = product.productImageList
            startActivity(Intent(requireContext(), FullScreenImageActivity::class.java))
        }
    }
}
