/*
 * Holds the order identifiers returned once checkout completes. customOrderNumber is typed Any, so
 * Gson stores whatever JSON value arrives.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CompletedModel(
    @SerializedName("CustomOrderNumber")
    var customOrderNumber: Any = Any(),
    @SerializedName("OnePageCheckoutEnabled")
    var onePageCheckoutEnabled: Boolean = false,
    @SerializedName("OrderId")
    var orderId: Int = 0
)
