package com.selvivia.order.model.data

import androidx.annotation.Keep

import x8.b_2

    @Keep
    data class UploadFileData(
        var fileName: String? = null,
        @b_2("DownloadGuid")
        val downloadGuid: String?,
        @b_2("DownloadUrl")
        val downloadUrl: String?,
    )
