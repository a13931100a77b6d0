/*
 * Hosts ProductListFragment for the manufacturer with id 2 and checks the title and the rows built
 * from the backend's answer. It then taps a row and follows the fragment transaction to the
 * product details screen it opens.
 */
package productlist

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.selvivia.home.R
import home.host
import home.text
import home.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.ProductDetailsFragment

@RunWith(RobolectricTestRunner::class)
class ProductListFragmentTest {

    @Test
    fun showsManufacturersProductsWithPriceBoxesAndOpensProduct() {
        val fragment = ProductListFragment().apply {
            arguments = bundleOf("categoryName" to "", "categoryId" to 2, "getProductBy" to "MANUFACTURER")
        }
        val activity = host(fragment)
        val view = fragment.requireView()
        waitFor { view.text(R.id.list_title) == "Ben Okafor" }
        val list = view.requireViewById<RecyclerView>(R.id.product_list)
        // The list creates no rows until it is measured and laid out, here to 1080 by 1920.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Night Trains", "Soup Every Day", "Pocket Heroes"), rows.map { it.text(R.id.product_name) })
        // The third product has two price boxes.
        assertEquals(2, rows[2].requireViewById<ViewGroup>(R.id.product_prices).childCount)

        rows[2].performClick()
        // Runs the pending transaction now, so the opened fragment is last in the list. Tapping
        // row 2 must open product 104.
        activity.supportFragmentManager.executePendingTransactions()
        val opened = activity.supportFragmentManager.fragments.last()
        assertTrue(opened is ProductDetailsFragment)
        assertEquals(104, opened.requireArguments().getInt("productId"))
    }
}
