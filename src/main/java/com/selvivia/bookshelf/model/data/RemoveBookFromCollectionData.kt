/*
 * Names which product to remove from which shelf, serialized by Gson as "ShelfId" and "ProductId".
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoveBookFromCollectionData(
    @SerializedName("ShelfId")
    var shelfId: Long,
    @SerializedName("ProductId")
    var productId: Int
)
