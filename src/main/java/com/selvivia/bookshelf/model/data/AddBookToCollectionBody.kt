/*
 * Request body wrapping the shelf-and-product payload under a "Data" JSON key.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddBookToCollectionBody(
    @SerializedName("Data")
    var data: AddBookToCollectionData,
)
