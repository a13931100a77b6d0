/*
 * Drives ProductPricesLayout under Robolectric. The layout arranges product price cells in rows
 * and reports taps. The item helper derives each product's price and old price from its id, so
 * every cell can be matched by its price text. Assigning products rebuilds the rows. The tests
 * then read the cells back through ProductPriceView.cells and check old-price visibility,
 * selection and row height equalizing.
 */
package com.selvivia.catalog.product.components

import android.view.View
import android.widget.LinearLayout
import com.selvivia.catalog.common.ProductDetail
import com.selvivia.catalog.common.ProductPrice
import com.selvivia.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prices.ProductPriceView

@RunWith(RobolectricTestRunner::class)
class ProductPricesLayoutTest {

    private fun item(id: Int, type: String, ebook: Boolean = false, inShelf: Boolean = false) = ProductDetail(
        id = id, typeOfProduct = type, isEBook = ebook, isAlreadyInShelf = inShelf,
        productPrice = ProductPrice(price = "฿$id.00", oldPrice = "฿${id + 50}.00")
    )

    private fun oldPriceShown(cell: View) = cell.requireViewById<View>(R.id.old_price).visibility == View.VISIBLE

    @Test
    fun buildsRowsAndSelectsTappedCell() {
        val layout = ProductPricesLayout(RuntimeEnvironment.getApplication(), null)
        var selected: ProductDetail? = null
        layout.onProductPriceSelected = { selected = it }
        val items = listOf(item(1, "Book"), item(2, "eBook", ebook = true), item(3, "Book + eBook"))
        layout.products = items

        // Three products fill a row of two cells and a row of one.
        assertEquals(listOf(2, 1), (0 until layout.childCount).map { (layout.getChildAt(it) as LinearLayout).childCount })
        val cells = ProductPriceView.cells(layout)
        assertEquals(listOf("฿1.00", "฿2.00", "฿3.00"), cells.map { it.product.productPrice?.price })
        // the e-book's old price waits for the book-and-e-book item to be on the shelf
        assertTrue(oldPriceShown(cells[0]))
        assertFalse(oldPriceShown(cells[1]))

        cells[2].performClick()
        // A tap records the product id, passes that very instance to the callback and leaves only
        // that cell selected.
        assertEquals(3, layout.productIdSelected)
        assertSame(items[2], selected)
        assertEquals(listOf(false, false, true), cells.map { it.isSelected })
        cells[0].performClick()
        // Tapping another cell moves the selection to it.
        assertEquals(listOf(true, false, false), cells.map { it.isSelected })

        // Assigning new products replaces the rows. With the combined item now on the shelf, the
        // eBook cell shows its old price.
        layout.products = listOf(item(2, "eBook", ebook = true), item(3, "Book + eBook", inShelf = true))
        assertTrue(oldPriceShown(ProductPriceView.cells(layout)[0]))
    }

    @Test
    fun shorterCellsOfARowGetTheTallestHeightAndKeepTheirGaps() {
        val layout = ProductPricesLayout(RuntimeEnvironment.getApplication(), null)
        layout.products = listOf(item(1, "Book"), item(2, "eBook", ebook = true), item(3, "Book"))
        val cells = ProductPriceView.cells(layout)
        // Making the second cell taller gives the first row an uneven height to equalize.
        cells[1].minimumHeight = 400
        // The width is exactly 1000 and the height unspecified, so each row takes its content
        // height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, 1000, layout.measuredHeight)
        // Equalizing runs after a full measure and layout pass.
        layout.equalizeRowHeights()

        val gap = layout.resources.getDimensionPixelSize(R.dimen.base_margin_nf)
        val params = cells[0].layoutParams as LinearLayout.LayoutParams
        assertEquals(cells[1].height, params.height)
        // The stretched cell keeps no left or top margin and has the base gap on its right and
        // bottom.
        assertEquals(listOf(0, 0, gap, gap), listOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin))
    }
}
