/*
 * Wraps a PostProductAttributeData under the JSON key "Data", alongside BaseResponse's fields.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

@Keep
data class PostProductAttributeResponse(
    @SerializedName("Data") var data: PostProductAttributeData? = null
) : BaseResponse()
