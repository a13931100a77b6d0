package com.selvivia.catalog.common

import androidx.annotation.Keep

import x8.b_2

@Keep
data class PostProductAttributeData(
    @b_2("BasePricePangv")            var basePricePangv: Any? = null,
    @b_2("DisabledAttributeMappingIds") var disabledAttributeMappingIds: List<Any?>? = null,
    @b_2("EnabledAttributeMappingIds")  var enabledAttributeMappingIds: List<Any?>? = null,
    @b_2("Gtin")                      var gtin: Any? = null,
    @b_2("IsFreeShipping")            var isFreeShipping: Boolean? = false,
    @b_2("Mpn")                       var mpn: Any? = null,
    @b_2("PictureDefaultSizeUrl")     var pictureDefaultSizeUrl: String = "",
    @b_2("PictureFullSizeUrl")        var pictureFullSizeUrl: Any? = null,
    @b_2("Price")                     var price: String? = null,
    @b_2("Sku")                       var sku: String? = null,
    @b_2("StockAvailability")         var stockAvailability: String? = null,
)
