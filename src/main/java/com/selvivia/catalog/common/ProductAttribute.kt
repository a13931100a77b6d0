/*
 * Adds a ProductAttributeId, read from JSON, to CustomAttribute; it starts at 0.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ProductAttribute : CustomAttribute() {
    @SerializedName("ProductAttributeId")
    var productAttributeId: Long? = 0
}
