/*
 * Checks ProductBoxAssociated display helpers that need no Android context. These are the book
 * type label and ranking chosen from its flags, and the discount and price text taken from its
 * ProductPrice.
 */
package com.selvivia.catalog.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductBoxAssociatedTest {

    @Test
    fun bookTypeFollowsFlagOrder() {
        assertEquals("Book", ProductBoxAssociated().getBookTypeDisplay())
        // isEbook wins over isBookAndEBook. With isBookAndEBook alone, the epub flag adds (epub)
        // to the label.
        assertEquals("eBook", ProductBoxAssociated(isEbook = true, isBookAndEBook = true).getBookTypeDisplay())
        assertEquals("Book + eBook(epub)", ProductBoxAssociated(isBookAndEBook = true, isHasEpub = true).getBookTypeDisplay())
        // Premium ranks 2 even when the free-eBook flag is also set, so premium is checked first.
        // A free eBook alone ranks 5.
        assertEquals(2, ProductBoxAssociated(isPremium = true, isFreeEbook = true).getBooKTypeRanking())
        assertEquals(5, ProductBoxAssociated(isFreeEbook = true).getBooKTypeRanking())
    }

    @Test
    fun discountShowsOnlyAboveZero() {
        val discounted = ProductBoxAssociated(productPrice = ProductPrice(price = "90", oldPrice = "100", percentageDiscount = 10f))
        assertTrue(discounted.isHaveDiscount())
        // A 10f discount prints as -10.0%. A zero discount or a missing ProductPrice counts as no
        // discount, and a missing price displays as empty text.
        assertEquals("-10.0%", discounted.getDiscountDisplay())
        assertEquals("100", discounted.getOldPriceDisplay())
        assertFalse(ProductBoxAssociated(productPrice = ProductPrice(percentageDiscount = 0f)).isHaveDiscount())
        assertFalse(ProductBoxAssociated().isHaveDiscount())
        assertEquals("", ProductBoxAssociated().getPriceDisplay())
    }
}
