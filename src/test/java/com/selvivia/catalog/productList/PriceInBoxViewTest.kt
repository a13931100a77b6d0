/*
 * Sets ProductBoxAssociated data on a PriceInBoxView and reads back its texts and badge
 * visibility, including clearing the view with null.
 */
package com.selvivia.catalog.productList

import android.view.View
import android.widget.TextView
import com.selvivia.catalog.common.ProductBoxAssociated
import com.selvivia.catalog.common.ProductPrice
import com.selvivia.home.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PriceInBoxViewTest {

    @Test
    fun showsPriceAndBadgesAndClearsOnNull() {
        val view = PriceInBoxView(RuntimeEnvironment.getApplication(), null)
        fun text(id: Int) = view.requireViewById<TextView>(id).text.toString()
        fun shown(id: Int) = view.requireViewById<View>(id).visibility == View.VISIBLE
        view.setData(ProductBoxAssociated(
            isPremium = true, isFreeShipping = true, isHasEpub = true,
            productPrice = ProductPrice(price = "฿99.00", oldPrice = "฿120.00", percentageDiscount = 18f)
        ))
        // This premium item with the epub flag is labelled eBook(epub).
        assertEquals("eBook(epub)", text(R.id.book_type))
        assertEquals("฿99.00", text(R.id.price))
        assertEquals("-18.0%", text(R.id.discount))
        // The discount and premium badges show. The free-shipping badge stays hidden even though
        // isFreeShipping is set.
        assertEquals(listOf(true, true, false), listOf(R.id.discount_badge, R.id.premium_badge, R.id.free_shipping).map(::shown))

        view.setData(ProductBoxAssociated(isFreeShipping = true))
        // With free shipping alone, its badge shows and the other badges hide.
        assertEquals(listOf(false, false, true), listOf(R.id.discount_badge, R.id.premium_badge, R.id.free_shipping).map(::shown))

        view.setData(null)
        // Passing null empties the price and hides every badge.
        assertEquals("", text(R.id.price))
        assertEquals(listOf(false, false, false), listOf(R.id.discount_badge, R.id.premium_badge, R.id.free_shipping).map(::shown))
    }
}
