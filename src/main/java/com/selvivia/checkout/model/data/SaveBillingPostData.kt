/*
 * Carries a BillingAddress under the Data key alongside whatever BaseResponse holds.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * An absent Data key leaves an empty BillingAddress.
 */
@Keep
data class SaveBillingPostData(
        @field:SerializedName("Data")
        var `data`: BillingAddress = BillingAddress()
) : BaseResponse()
