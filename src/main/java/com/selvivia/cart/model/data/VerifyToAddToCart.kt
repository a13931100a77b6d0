package com.selvivia.cart.model.data

import androidx.annotation.Keep
import x8.JsonName

/**
 * Both flags default to false when absent, and both messages default to null.
 */
@Keep
data class VerifyToAddToCart(
    @JsonName("Message") var message: String? = null,
    @JsonName("IsHasEBook") var isHasEBook: Boolean? = false,
    @JsonName("MessageAdultContent") var messageAdultContent: String? = null,
    @JsonName("IsAdultContent") var isAdultContent: Boolean? = false
)
