/*
 * Wraps the "Shelves" JSON array, defaulting to an empty list.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Collections(
    @SerializedName("Shelves")
    var collections: List<Collection> = emptyList()
)
