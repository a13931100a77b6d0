package com.selvivia.order.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import x8.b_2

    /**
     * data is nullable, so callers must check it before reading downloadGuid or downloadUrl.
     */
    @Keep
    data class UploadFileResponse(
        @b_2("Data")
        val data: UploadFileData?,
    ) : BaseResponse()
