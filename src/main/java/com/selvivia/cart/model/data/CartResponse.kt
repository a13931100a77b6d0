/*
 * Gson model for a cart reply whose JSON "Data" object becomes data, null when absent.
 */
package com.selvivia.cart.model.data

import androidx.annotation.Keep
import com.selvivia.networking.common.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
open class CartResponse(
    @SerializedName("Data") var data: CartRootData? = null
) : BaseResponse()
