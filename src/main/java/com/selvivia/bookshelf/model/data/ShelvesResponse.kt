/*
 * Shelf list response: the BaseResponse fields plus the nullable "Data" object holding the
 * shelves.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

@Keep
data class ShelvesResponse(
    @SerializedName("Data")
    var data: ShelvesData? = null
) : BaseResponse()
