/*
 * Models the cart payload found under the reply's "Data" key: cart contents, order totals,
 * shipping estimate and optional checkout details.
 */
package com.selvivia.cart.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build this through the no-arg constructor: omitted
 * sections become empty objects, while nullable ones stay null.
 */
@Keep
data class CartRootData(
    @SerializedName("Cart") var cart: CartInfoData = CartInfoData(),
    @SerializedName("OrderTotals") var orderTotals: OrderTotal = OrderTotal(),
    @SerializedName("EstimateShipping") var estimateShipping: EstimateShipping = EstimateShipping(),
    @SerializedName("Confirm") var confirm: Confirm? = null,
    @SerializedName("SelectedCheckoutAttributes") var selectedCheckoutAttributes: String? = null,
    @SerializedName("RewardPoint") var rewardPoint: RewardPoint? = null,
    @SerializedName("PaymentWorkflowRequired") var paymentWorkflowRequired: Boolean? = null,
    @SerializedName("WarningRequiredShippingAddress") var warningRequiredShippingAddress: Boolean? = null,
)
