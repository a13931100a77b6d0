/*
 * Carries a nullable RedirectionModel from the JSON key "Data" on top of BaseResponse.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

@Keep
data class AddToWishListResponse(
        @SerializedName("Data")
        val redirectionModel: RedirectionModel?
): BaseResponse()
