/*
 * Defines the fragment for one product listing and its RecyclerView adapter. onViewCreated reads
 * the arguments, fetches the list from the catalog endpoint in a coroutine bound to the view
 * lifecycle, and sets the title and adapter from the answer; a missing model or a thrown exception
 * goes to the activity's errorEvent instead. The adapter binds each ProductBox to a row and
 * reports taps through onItemClick, which opens ProductDetailsFragment with the productId and
 * productName arguments it reads.
 */
package productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import base.addFragment
import com.selvivia.catalog.common.ProductBox
import com.selvivia.catalog.productList.PriceInBoxView
import com.selvivia.home.R
import kotlinx.coroutines.launch
import network.ApiClient
import product.ProductDetailsFragment

/**
 * The products of a category, manufacturer or vendor (args categoryName, categoryId, getProductBy CATEGORY /
 * MANUFACTURER / VENDOR): each row a product box with a price box per associated product; a tap opens the product.
 */
class ProductListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_product_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as BaseActivity
        val args = requireArguments()
        val title = ViewCompat.requireViewById<TextView>(view, R.id.list_title)
        // Shows the passed name until the answer's name replaces it.
        title.text = args.getString("categoryName")
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.product_list)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The path segment is the lowercased argument, defaulting to "category":
                // "MANUFACTURER" with id 7 requests api/catalog/manufacturer/7; a missing
                // categoryId reads as 0.
                val getProductBy = args.getString("getProductBy", "CATEGORY").lowercase()
                val response = ApiClient.api.getProductList(getProductBy, args.getInt("categoryId"))
                val model = response.data
                if (model == null) {
                    activity.activityViewModel.errorEvent.value = response.errorMessage
                    // Stops here, leaving the list without an adapter.
                    return@launch
                }
                title.text = model.name()
                // A null product list gives an empty adapter.
                list.adapter = Adapter(model.products.orEmpty()) { product ->
                    activity.addFragment(ProductDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putInt("productId", product.id())
                            putString("productName", product.name())
                        }
                    })
                }
            } catch (e: Exception) {
                activity.activityViewModel.errorEvent.value = e.message ?: e.toString()
            }
        }
    }

    class Adapter(private val products: List<ProductBox>, private val onItemClick: (ProductBox) -> Unit) :
        RecyclerView.Adapter<Adapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = ViewCompat.requireViewById(view, R.id.product_name)
            val authors: TextView = ViewCompat.requireViewById(view, R.id.product_authors)
            val prices: LinearLayout = ViewCompat.requireViewById(view, R.id.product_prices)
        }

        override fun getItemCount() = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_list, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val product = products[position]
            holder.name.text = product.name()
            holder.authors.text = product.getAuthorsAndPublisher()
            // Holders are reused, so the old price boxes are cleared first; otherwise rows would
            // collect the boxes of earlier products.
            holder.prices.removeAllViews()
            product.getAssociatedProductsJava().forEach { associated ->
                holder.prices.addView(PriceInBoxView(holder.itemView.context, null).apply {
                    // Width 0 with weight 1 shares the row equally: three associated products take
                    // a third each.
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    setData(associated)
                })
            }
            // Set on each bind so the listener reports the product now in this holder.
            holder.itemView.setOnClickListener { onItemClick(product) }
        }
    }
}
