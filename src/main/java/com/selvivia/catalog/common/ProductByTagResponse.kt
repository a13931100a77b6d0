/*
 * Envelope for the tag listing reply: Gson reads Data, ErrorList and Message from the JSON keys of
 * the same names.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductByTagResponse(
    @SerializedName("Data")
    val data: ProductByTagData?,
    @SerializedName("ErrorList")
    val errorList: List<String>?,
    @SerializedName("Message")
    val message: Any?
)
