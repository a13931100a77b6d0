package com.selvivia.ebook

import androidx.annotation.Keep

import json.JsonKey

/**
 * Every field has a default, so the class can be built with no arguments; filePath alone defaults
 * to null rather than an empty string.
 */
@Keep
data class AzureDownloadData(
    @JsonKey("HasUserAgreement")
    var hasUserAgreement: Boolean? = false,
    @JsonKey("OrderItemId")
    var orderItemId: String? = "",
    @JsonKey("Redirect")
    var redirect: Boolean? = false,
    @JsonKey("DownloadUrl")
    var downloadUrl: String? = "",
    @JsonKey("IsAzureStorage")
    var isAzureStorage: Boolean? = false,
    @JsonKey("AzureContainersName")
    var azureContainersName: String? = "",
    @JsonKey("IsCompress")
    var isCompress: Boolean? = false,
    @JsonKey("FilePath")
    var filePath: String? = null,
) {
}
