package com.selvivia.ebook

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import json.JsonKey

/**
 * The payload sits under the "Data" key; data defaults to null, so callers must check it.
 */
@Keep
data class AzureDownloadResponse(
    @JsonKey("Data")
    var data: AzureDownloadData? = null,
) : BaseResponse() {
}
