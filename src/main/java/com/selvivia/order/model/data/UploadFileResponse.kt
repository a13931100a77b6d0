/*
 * Gson-mapped upload reply whose "Data" field carries the UploadFileData, on top of BaseResponse.
 */
package com.selvivia.order.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

    @Keep
    data class UploadFileResponse(
        @SerializedName("Data")
        val data: UploadFileData?,
    ) : BaseResponse()
