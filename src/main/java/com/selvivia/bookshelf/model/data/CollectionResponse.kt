/*
 * Response type extending BaseResponse whose required "Data" field holds the list of shelves.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep
import com.selvivia.networking.common.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class CollectionResponse(
    @SerializedName("Data")
    var data: Collections
) : BaseResponse()
