/*
 * Binds one ProductDetail from a JSON sample with three associated products, then checks display
 * strings, the share URL, pre-order logic, availability order and free-eBook download state.
 * Associated product 11 carries the sample download. Product 12 is an epub eBook with a page-count
 * specification and an order item guid. Product 13 is a premium pdf eBook, so each check reads
 * from a known entry. The last test writes into e_book/purchased, the directory the bookshelf
 * model also uses.
 */
package com.selvivia.catalog.common

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageDirs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private val json = """{"Id":3,"Name":"Novel","SeName":"my novel","TypeOfProduct":"Book",
        "ProductPrice":{"Price":"","PriceValue":199,"CurrencyCode":"THB","OldPrice":"250"},
        "ProductManufacturers":[{"Name":"Ann"},{"Name":"Bo"}],"ProductCategory":[{"Id":1,"Name":"Fiction"}],
        "VendorModel":{"Name":"Pub"},"ProductReviewOverview":{"RatingSum":9,"TotalReviews":2},
        "GiftCard":{"IsGiftCard":true},"AddToCart":{"PreOrderAvailabilityStartDateTimeUtc":"2999-01-02T00:00:00"},
        "AssociatedProducts":[
          {"Id":11,"TypeOfProduct":"Book + eBook","HasSampleDownload":true},
          {"Id":12,"IsEbook":true,"IsHasEpub":true,"OrderItemGuid":"g-12",
           "ProductSpecifications":[{"SpecificationAttributeName":"จำนวนหน้า","ValueRaw":"320"}]},
          {"Id":13,"TypeOfProduct":"eBook Premium","IsHasPdf":true}]}"""

    @Test
    fun bindsKeysIntoDisplays() {
        val p = Gson().fromJson(json, ProductDetail::class.java)
        // Authors are joined here with a bar, unlike the comma that ProductBox uses.
        assertEquals("Ann | Bo", p.authorsDisplay)
        assertEquals("Fiction", p.categoriesDisplay)
        assertEquals("Pub", p.publisherDisplay)
        // A RatingSum of 9 over 2 reviews gives 4.5, shown with two decimals.
        assertEquals("4.50", p.ratingDisplay)
        assertEquals("2 reviews", p.getTotalReviewDisplay(context))
        assertTrue(p.isHaveGiftCard)
        // File types are gathered from the associated products: 13 supplies pdf and 12 supplies
        // epub.
        assertEquals("pdf, epub", p.fileTypesDisplay)
        // Price is empty in the JSON, so the text is built from PriceValue 199 as a decimal plus
        // the CurrencyCode.
        assertEquals("Price : 199.0 THB", p.getPriceDisplay(context))
        assertEquals("250", p.oldPriceDisplay)
        // SeName is URL-encoded onto the site base, so its space becomes +. With no SeName, only
        // the base is left.
        assertEquals("https://selvivia.com/my+novel", p.shareUrl)
        assertEquals("https://selvivia.com/", p.copy(seName = null).shareUrl)
        // The first associated product with a sample download supplies this id.
        assertEquals(11, p.sampleReadingId)
        // The pre-order start date prints day first.
        assertEquals("Order from : 02/01/2999", p.getAvailableOrderTimeDisplay(context))
        // Specifications of the first associated product only, so no page count here.
        assertEquals("-", p.getNumberOfPageDisplay("pages"))
        assertEquals("320 pages", p.copy(associatedProducts = p.associatedProducts!!.drop(1)).getNumberOfPageDisplay("pages"))
    }

    @Test
    fun availabilityOrderAndPreOrder() {
        val p = Gson().fromJson(json, ProductDetail::class.java)
        // For this sample, availability comes out as 13, 12, 11, the reverse of the JSON order.
        assertEquals(listOf(13, 12, 11), p.availabilityProducts.map { it.id })
        assertTrue(p.isPreOrder)
        // A past pre-order date turns isPreOrder off. With no associated products as well, the
        // availability list is empty.
        val past = p.copy(associatedProducts = null, addToCart = AddToCart("2000-01-01T00:00:00"))
        assertFalse(past.isPreOrder)
        assertEquals(emptyList<ProductDetail>(), past.availabilityProducts)
        val preOrder = p.copy(associatedProducts = emptyList())
        // A pre-order product with an empty associated list gives itself as its only availability
        // entry.
        assertEquals(listOf(preOrder), preOrder.availabilityProducts)
        assertEquals("0 reviews", ProductDetail().getTotalReviewDisplay(context))
    }

    @Test
    fun freeEBookPriceAndDownloadState() {
        val free = ProductDetail(isFreeEbook = true, orderItemGuid = "g-9")
        assertEquals("Price : Free!", free.getPriceDisplay(context))
        assertEquals("Free!", free.getPriceDisplay(context, withoutPlaceholder = true))
        assertFalse(free.isAlreadyDownloadEBook(context))
        File(StorageDirs.getDirectory(context, "e_book/purchased"), "g-9.pdf").writeText("x")
        // The free eBook counts as downloaded once <guid>.pdf exists. The same file no longer
        // counts once isFreeEbook is false.
        assertTrue(free.isAlreadyDownloadEBook(context))
        assertFalse(free.copy(isFreeEbook = false).isAlreadyDownloadEBook(context))
    }
}
