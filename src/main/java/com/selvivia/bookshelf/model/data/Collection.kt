/*
 * Summary of one shelf with a book count and cover image in place of the product list that
 * Bookshelf carries.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Strings default to empty except coverImageUrl, which defaults to null.
 */
@Keep
data class Collection(
    @SerializedName("Id")
    var id: Long = 0,

    @SerializedName("Display")
    var display: Int = 0,

    @SerializedName("ShelfName")
    var shelfName: String? = "",

    @SerializedName("CreateDate")
    var createDate: String? = "",

    @SerializedName("UpdateDate")
    var updateDate: String? = "",

    @SerializedName("NumOfBooks")
    var numOfBooks: Int = 0,

    @SerializedName("CoverImageUrl")
    var coverImageUrl: String? = null
)
