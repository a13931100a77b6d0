/*
 * Binds a ProductBox from JSON and checks its author, rating, review count and other-price
 * displays. The context wraps the application in the Material Components light theme.
 */
package com.selvivia.catalog.common

import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductBoxTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun bindsKeysIntoAuthorsRatingAndOtherPrices() {
        val box = Gson().fromJson(
            """{"Id":4,"Name":"Novel","ProductManufacturers":[{"Name":"Ann"},{"Name":"Bo"}],"VendorModel":{"Name":"Pub"},
               "ReviewOverviewModel":{"RatingSum":7,"TotalReviews":2},
               "AssociatedProducts":[{"Id":3},{"Id":1},{"Id":2},{"Id":5},{"Id":4}]}""",
            ProductBox::class.java
        )
        // Manufacturer names are joined with a comma and the vendor follows after a bar. With no
        // vendor, only the names remain.
        assertEquals("Ann, Bo | Pub", box.getAuthorsAndPublisher())
        // The rating is RatingSum over TotalReviews: 7 / 2 = 3.5.
        assertEquals(3.5f, box.getRating())
        assertEquals("2 ratings", box.getTotalReviews(context))
        // Associated products come back sorted by id, whatever the JSON order.
        assertEquals(listOf(1, 2, 3, 4, 5), box.getAssociatedProductsJava().map { it.id })

        val text = box.getNumberOfOtherPrice(context)
        // With five associated products the label reads +3, and trimmed to two products it is
        // empty.
        assertEquals("Other prices +3", text.toString())
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        // There are two colored spans: Other at 0 to 5 and prices +3 at 6 to 15, which leaves the
        // space between them uncolored.
        assertEquals(listOf(0 to 5, 6 to 15), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) })
        assertEquals("", box.copy(associatedProducts = box.associatedProducts!!.take(2)).getNumberOfOtherPrice(context).toString())
        assertEquals("Ann, Bo", box.copy(vendorModel = null).getAuthorsAndPublisher())
    }
}
