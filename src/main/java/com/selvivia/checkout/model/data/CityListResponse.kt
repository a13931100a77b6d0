/*
 * Maps the JSON Data array to AvailableCity entries on top of BaseResponse; cityList is null when
 * the key is missing.
 */
package com.selvivia.checkout.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class CityListResponse(
    @SerializedName("Data") val cityList: List<AvailableCity>?
) : BaseResponse()
