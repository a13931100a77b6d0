/*
 * Request body wrapping the new-shelf payload under a "Data" key.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateCollectionBody(
    @SerializedName("Data")
    var data: CreateCollectionData
)
