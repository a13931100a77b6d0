/*
 * Extends BaseResponse, carrying the billing form under "Data" and defaulting to an empty form.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep
import com.selvivia.networking.common.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class BillingFormResponse(
    @SerializedName("Data")
    var `data`: BillingFormData = BillingFormData()
) : BaseResponse()
