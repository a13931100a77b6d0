/*
 * Hosts ProductDetailsFragment with product arguments and checks what the backend's answer fills
 * in: the name, the authors and the price cells, read through ProductPriceView.cells. Tapping the
 * image must start FullScreenImageActivity, whose images are read from its static field. An
 * unknown id must raise an error event.
 */
package product

import android.view.View
import androidx.core.os.bundleOf
import com.selvivia.catalog.product.FullScreenImageActivity
import com.selvivia.home.R
import home.host
import home.text
import home.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prices.ProductPriceView

@RunWith(RobolectricTestRunner::class)
class ProductDetailsFragmentTest {

    @Test
    fun showsProductWithPriceGridAndOpensGallery() {
        // The name is empty, so the title shown must come from the loaded product.
        val fragment = ProductDetailsFragment().apply { arguments = bundleOf("productId" to 101, "productName" to "") }
        val activity = host(fragment)
        val view = fragment.requireView()
        waitFor { view.text(R.id.product_name) == "The River Year" }
        assertEquals("Ana Reyes", view.text(R.id.product_authors))
        val cells = ProductPriceView.cells(view.requireViewById(R.id.product_prices))
        assertEquals(listOf("Book", "eBook", "Book + eBook"), cells.map { it.product.typeOfProduct })
        // The Book cell shows its price with the baht sign and two decimals.
        assertEquals("฿350.00", cells[0].product.productPrice?.price)

        view.requireViewById<View>(R.id.product_image).performClick()
        assertEquals(FullScreenImageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(2, FullScreenImageActivity.images?.size)
    }

    @Test
    fun unknownProductReportsError() {
        val activity = host(ProductDetailsFragment().apply { arguments = bundleOf("productId" to 999) })
        // No assert is needed, because waitFor throws when no error event arrives within 10
        // seconds.
        waitFor { activity.activityViewModel.errorEvent.value != null }
    }
}
