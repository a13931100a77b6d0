/*
 * Holds the price details of one product as Gson decodes them from JSON, with each property bound
 * to a JSON key through its SerializedName annotation. It has no logic, so callers read the
 * nullable fields directly.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these properties, which Gson reads by reflection. Because
 * every parameter has a default, Kotlin adds a no-argument constructor, so keys missing from the
 * JSON keep these defaults. Among the flags, only availableForPreOrder defaults to null instead of
 * false.
 */
@Keep
data class ProductPrice(
    @SerializedName("BasePricePAngV")
    var basePricePAngV: Any?=null,

    @SerializedName("CallForPrice")
    var callForPrice: Boolean?=false,

    @SerializedName("CurrencyCode")
    var currencyCode: String?=null,

    @SerializedName("CustomerEntersPrice")
    var customerEntersPrice: Boolean?=false,

    @SerializedName("DisplayTaxShippingInfo")
    var displayTaxShippingInfo: Boolean?=false,

    @SerializedName("HidePrices")
    var hidePrices: Boolean?=false,

    @SerializedName("IsRental")
    var isRental: Boolean?=false,

    @SerializedName("OldPrice")
    var oldPrice: String?=null,

    @SerializedName("Price")
    var price: String?=null,

    @SerializedName("PriceValue")
    var priceValue: Float?=null,

    @SerializedName("PriceWithDiscount")
    var priceWithDiscount: String?=null,

    @SerializedName("ProductId")
    var productId: Int?=null,

    @SerializedName("AvailableForPreOrder")
    var availableForPreOrder: Boolean?=null,

    @SerializedName("PreOrderAvailabilityStartDateTimeUtc")
    var preOrderAvailabilityStartDateTimeUtc: String?=null,

    @SerializedName("PercenDiscount")
    var percentageDiscount: Float?=null
)
