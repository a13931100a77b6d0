/*
 * Payload for creating a shelf; it carries only the non-null shelf name.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateCollectionData(
    @SerializedName("ShelfName")
    var shelfName: String
)
