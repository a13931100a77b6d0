/*
 * Holds the answer to a check made before adding to the cart. It has two flags and two messages;
 * the flags default to false and the messages to null.
 */
package com.selvivia.cart.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyToAddToCart(
    @SerializedName("Message") var message: String? = null,
    @SerializedName("IsHasEBook") var isHasEBook: Boolean? = false,
    @SerializedName("MessageAdultContent") var messageAdultContent: String? = null,
    @SerializedName("IsAdultContent") var isAdultContent: Boolean? = false
)
