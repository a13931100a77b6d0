/*
 * Gson request body wrapping a shelf update under a "Data" key.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UpdateCollectionBody(
    @SerializedName("Data")
    var data: UpdateCollectionData
)
