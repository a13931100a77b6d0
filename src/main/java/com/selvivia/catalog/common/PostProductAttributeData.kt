/*
 * Gson reads a product-attribute POST response into this data class, mapping each property to its
 * capitalized JSON key. Every constructor parameter has a default, so Kotlin generates a
 * no-argument constructor and keys missing from the JSON keep these defaults.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PostProductAttributeData(
    @SerializedName("BasePricePangv")            var basePricePangv: Any? = null,
    @SerializedName("DisabledAttributeMappingIds") var disabledAttributeMappingIds: List<Any?>? = null,
    @SerializedName("EnabledAttributeMappingIds")  var enabledAttributeMappingIds: List<Any?>? = null,
    @SerializedName("Gtin")                      var gtin: Any? = null,
    @SerializedName("IsFreeShipping")            var isFreeShipping: Boolean? = false,
    @SerializedName("Mpn")                       var mpn: Any? = null,
    @SerializedName("PictureDefaultSizeUrl")     var pictureDefaultSizeUrl: String = "",
    @SerializedName("PictureFullSizeUrl")        var pictureFullSizeUrl: Any? = null,
    @SerializedName("Price")                     var price: String? = null,
    @SerializedName("Sku")                       var sku: String? = null,
    @SerializedName("StockAvailability")         var stockAvailability: String? = null,
)
