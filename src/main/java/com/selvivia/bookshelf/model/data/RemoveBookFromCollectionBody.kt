/*
 * Gson request body that wraps the shelf and product pair under a "Data" key.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoveBookFromCollectionBody(
    @SerializedName("Data")
    var data: RemoveBookFromCollectionData
)
