/*
 * Gson model of the billing form payload: an address, plus flags for skipping the billing step and
 * requiring shipping, defaulted when absent.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillingFormData(
    @SerializedName("BillingAddress")
    var billingAddress: BillingAddress = BillingAddress(),
    @SerializedName("DisableBillingAddressCheckoutStep")
    var disableBillingAddressCheckoutStep: Boolean = false,
    @SerializedName("ShippingRequired")
    var shippingRequired: Boolean = false
)
