/*
 * Holds the Data part of a download reply, which Gson maps from the capitalized JSON keys. It says
 * whether the file redirects, sits in Azure storage or is compressed, and where to fetch it.
 */
package com.selvivia.ebook

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON keeps its default here: false, an empty string, or null for
 * filePath.
 */
@Keep
data class AzureDownloadData(
    @SerializedName("HasUserAgreement")
    var hasUserAgreement: Boolean? = false,
    @SerializedName("OrderItemId")
    var orderItemId: String? = "",
    @SerializedName("Redirect")
    var redirect: Boolean? = false,
    @SerializedName("DownloadUrl")
    var downloadUrl: String? = "",
    @SerializedName("IsAzureStorage")
    var isAzureStorage: Boolean? = false,
    @SerializedName("AzureContainersName")
    var azureContainersName: String? = "",
    @SerializedName("IsCompress")
    var isCompress: Boolean? = false,
    @SerializedName("FilePath")
    var filePath: String? = null,
) {
}
