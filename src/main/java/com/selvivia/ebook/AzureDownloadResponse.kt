/*
 * Wraps a download reply's Data object and adds the shared BaseResponse fields.
 */
package com.selvivia.ebook

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

@Keep
data class AzureDownloadResponse(
    @SerializedName("Data")
    var data: AzureDownloadData? = null,
) : BaseResponse() {
}
