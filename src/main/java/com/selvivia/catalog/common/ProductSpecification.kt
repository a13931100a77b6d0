/*
 * Pairs a specification's name and raw value, read from the JSON "SpecificationAttributeName" and
 * "ValueRaw" keys.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductSpecification(
    @SerializedName("SpecificationAttributeName")
    var name: String? = null,
    @SerializedName("ValueRaw")
    var value: String? = null,
)
