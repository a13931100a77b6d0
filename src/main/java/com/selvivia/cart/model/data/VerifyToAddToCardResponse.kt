package com.selvivia.cart.model.data

import androidx.annotation.Keep
import com.selvivia.networking.common.BaseResponse
import x8.JsonName

/**
 * The payload sits under Data and stays null when that key is missing.
 */
@Keep
data class VerifyToAddToCardResponse(
    @JsonName("Data") var data: VerifyToAddToCart? = null
):BaseResponse()
