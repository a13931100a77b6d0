/*
 * Carries the add-to-cart check result under the Data key, along with whatever BaseResponse
 * declares.
 */
package com.selvivia.cart.model.data

import androidx.annotation.Keep
import com.selvivia.networking.common.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyToAddToCardResponse(
    @SerializedName("Data") var data: VerifyToAddToCart? = null
):BaseResponse()
