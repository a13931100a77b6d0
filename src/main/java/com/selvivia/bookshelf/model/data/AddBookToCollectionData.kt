/*
 * Payload naming which product goes onto which shelf; display defaults to 1 unless the caller sets
 * it.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddBookToCollectionData(
    @SerializedName("ShelfId")
    var shelfId: Long,
    @SerializedName("ProductId")
    var productId: Int,
    @SerializedName("Display")
    var display: Int = 1,
)
