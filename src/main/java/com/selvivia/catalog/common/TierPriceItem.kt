/*
 * Gson-mapped pair of a price text and a quantity, read from the JSON keys "Price" and "Quantity".
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TierPriceItem(
    @SerializedName("Price")
    var price: String? = null,
    @SerializedName("Quantity")
    var quantity: Int? = null,
)
