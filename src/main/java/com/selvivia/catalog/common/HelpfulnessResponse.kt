/*
 * Wraps one Helpfulness, read from the JSON key Data, in a BaseResponse subclass.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

@Keep
data class HelpfulnessResponse(
    @SerializedName("Data") var data: Helpfulness? = null
) : BaseResponse()
