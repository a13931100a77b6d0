/*
 * Shelf update payload carrying the shelf id, its name and a Display integer, serialized under the
 * annotated keys.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UpdateCollectionData(
    @SerializedName("Id")
    var id: Long,
    @SerializedName("ShelfName")
    var shelfName: String,
    @SerializedName("Display")
    var display: Int
)
