/*
 * Holds one associated product as deserialized by Gson, with helpers that turn its nullable fields
 * into display strings and a sort rank. A nullable Boolean flag counts only when it is exactly
 * true, so null behaves like false. Price text and discount come from the nested ProductPrice, and
 * a missing price object falls back to empty text or zero.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductBoxAssociated(
    @SerializedName("Name") var name: String? = null,
    @SerializedName("ProductPrice") var productPrice: ProductPrice? = null,
    @SerializedName("ProductType") var productType: Int? = null,
    @SerializedName("IsShipEnabled") var isShipEnabled: Boolean? = null,
    @SerializedName("IsFreeShipping") var isFreeShipping: Boolean? = null,
    @SerializedName("FreeShippingNotificationEnabled") var freeShippingNotificationEnabled: Boolean? = null,
    @SerializedName("IsEbook") var isEbook: Boolean? = null,
    @SerializedName("IsPremium") var isPremium: Boolean? = null,
    @SerializedName("IsBookAndEBook") var isBookAndEBook: Boolean? = null,
    @SerializedName("IsFreeEbook") var isFreeEbook: Boolean? = null,
    @SerializedName("IsHasEpub") var isHasEpub: Boolean? = null,
    @SerializedName("IsHasPdf") var isHasPdf: Boolean? = null,
    @SerializedName("FileTypes") var fileTypes: String? = null,
    @SerializedName("IsComingSoon") var isComingSoon: Boolean? = null,
    @SerializedName("Id") var id: Int? = null
) {
    /**
     * True only when the percentage is above zero; a null price object or null percentage becomes
     * 0f and gives false.
     */
    fun isHaveDiscount(): Boolean {
        return (productPrice?.percentageDiscount ?: 0f) > 0f
    }

    fun getBookTypeDisplay(): String {
        return StringBuilder().apply {
            // The first true flag wins, so an item with both isEbook and isBookAndEBook shows
            // "eBook"; e.g. isBookAndEBook and isHasEpub true gives "Book + eBook(epub)", with no
            // space.
            when {
                isEbook == true -> append("eBook")
                isPremium == true -> append("eBook")
                isBookAndEBook == true -> append("Book + eBook")
                isFreeEbook == true -> append("eBook")
                else -> append("Book")
            }
            if (isHasEpubTrue()) {
                append("(epub)")
            }
        }.toString()
    }

    fun getBooKTypeRanking(): Int {
        // The checks run in the same order as the display label, so isPremium plus isBookAndEBook
        // ranks 2, not 4; all flags null give 1.
        return when {
            isEbook == true -> 3
            isPremium == true -> 2
            isBookAndEBook == true -> 4
            isFreeEbook == true -> 5
            else -> 1
        }
    }

    private fun isEbookTrue(): Boolean {
        return isEbook == true
    }

    private fun isFreeEbookTrue(): Boolean {
        return isFreeEbook == true
    }

    private fun isHasEpubTrue(): Boolean {
        return isHasEpub == true
    }

    private fun isHasPdfTrue(): Boolean {
        return isHasPdf == true
    }

    fun getDiscountDisplay(): String {
        // The Float prints with a decimal, e.g. 15f gives "-15.0%", and a missing discount gives
        // "-0.0%".
        return "-${productPrice?.percentageDiscount ?: 0f}%"
    }

    fun getPriceDisplay(): String {
        // A null productPrice or a null price both yield an empty string.
        return productPrice?.price ?: ""
    }

    fun getOldPriceDisplay(): String {
        return productPrice?.oldPrice ?: ""
    }
}
