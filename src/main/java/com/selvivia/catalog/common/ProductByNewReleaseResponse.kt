/*
 * Envelope for the new-release reply: Data holds the listing, and ErrorList and Message sit beside
 * it.
 */
package com.selvivia.catalog.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductByNewReleaseResponse(
    @SerializedName("Data")
    val data: ProductByNewRelease?,
    @SerializedName("ErrorList")
    val errorList: List<String>?,
    @SerializedName("Message")
    val message: Any?
)
