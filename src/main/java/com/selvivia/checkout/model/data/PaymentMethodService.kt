/*
 * Describes one selectable payment option as Gson reads it from JSON, including its fee, logo and
 * whether it is selected.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * fee is typed Any, so a number, string or object is accepted as Gson parses it.
 */
@Keep
data class PaymentMethodService(
        @field:SerializedName("Description")
        var description: String? = "",
        @field:SerializedName("Fee")
        var fee: Any = Any(),
        @field:SerializedName("LogoUrl")
        var logoUrl: String = "",
        @field:SerializedName("Name")
        var name: String = "",
        @field:SerializedName("PaymentMethodSystemName")
        var paymentMethodSystemName: String = "",
        @field:SerializedName("Selected")
        var selected: Boolean = false
)
