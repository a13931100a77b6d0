/*
 * Pairs a tax rate with its value, both as text and empty by default.
 */
package com.selvivia.cart.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaxRate(
    @SerializedName("Rate") var rate: String = "",
    @SerializedName("Value") var value: String = ""
)
