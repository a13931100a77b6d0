/*
 * Wraps the checkout payload under the JSON key Data on top of BaseResponse's fields; data is null
 * when absent.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class CheckoutResponse(
    @SerializedName("Data") var data: CheckoutData? = null
) : BaseResponse()
