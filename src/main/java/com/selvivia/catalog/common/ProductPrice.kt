package com.selvivia.catalog.common

import androidx.annotation.Keep
import x8.b_2

/**
 * Kept from shrinking and renaming. Every field has a default, so an instance can be built with no
 * arguments. Most flags default to false, but availableForPreOrder starts null.
 */
@Keep
data class ProductPrice(
    @b_2("BasePricePAngV")
    var basePricePAngV: Any?=null,

    @b_2("CallForPrice")
    var callForPrice: Boolean?=false,

    @b_2("CurrencyCode")
    var currencyCode: String?=null,

    @b_2("CustomerEntersPrice")
    var customerEntersPrice: Boolean?=false,

    @b_2("DisplayTaxShippingInfo")
    var displayTaxShippingInfo: Boolean?=false,

    @b_2("HidePrices")
    var hidePrices: Boolean?=false,

    @b_2("IsRental")
    var isRental: Boolean?=false,

    @b_2("OldPrice")
    var oldPrice: String?=null,

    @b_2("Price")
    var price: String?=null,

    @b_2("PriceValue")
    var priceValue: Float?=null,

    @b_2("PriceWithDiscount")
    var priceWithDiscount: String?=null,

    @b_2("ProductId")
    var productId: Int?=null,

    @b_2("AvailableForPreOrder")
    var availableForPreOrder: Boolean?=null,

    @b_2("PreOrderAvailabilityStartDateTimeUtc")
    var preOrderAvailabilityStartDateTimeUtc: String?=null,

    @b_2("PercenDiscount")
    var percentageDiscount: Float?=null
)
