/*
 * Gson-mapped record of an uploaded file's download GUID and URL, plus a locally settable file
 * name.
 */
package com.selvivia.order.model.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

    @Keep
    data class UploadFileData(
        var fileName: String? = null,
        @SerializedName("DownloadGuid")
        val downloadGuid: String?,
        @SerializedName("DownloadUrl")
        val downloadUrl: String?,
    )
