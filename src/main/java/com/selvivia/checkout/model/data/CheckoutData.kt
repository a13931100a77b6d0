/*
 * Holds one checkout step's server payload, mapped by Gson from capitalized JSON keys. Because
 * every property has a default, Kotlin also gives it a no-argument constructor, so an instance can
 * be built empty and filled in later.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CheckoutData(
    @SerializedName("BillingAddressModel") var billingAddressModel: BillingAddress = BillingAddress(),
    @SerializedName("ConfirmModel") var confirmModel: ConfirmModel = ConfirmModel(),
    @SerializedName("NextStep") var nextStep: Int = 0,
    @SerializedName("CompletedModel") var completedModel: CompletedModel? = CompletedModel(),
    @SerializedName("PaymentInfoModel") var paymentInfoModel: PaymentInfoModel? = PaymentInfoModel(),
    @SerializedName("PaymentMethodModel") var paymentMethodModel: PaymentMethodModel? = null,
    @SerializedName("AuthorizeURI") var authorizeUrl: String? = null,
    @SerializedName("ShippingAddressModel") var shippingAddressModel: ShippingAddressModel? = null,
    @SerializedName("ShippingMethodModel") var shippingMethodModel: ShippingMethodModel? = null
)
