/*
 * Response type extending BaseResponse, carrying one Bookshelf under "Data", null by default.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep
import com.selvivia.networking.common.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class BookshelfResponse(
    @SerializedName("Data")
    var data: Bookshelf? = null,

    ) : BaseResponse()
