/*
 * Gson model of one shelf with its products; every field is nullable and defaults to null, so
 * missing values show up as nulls.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep
import com.selvivia.catalog.common.CustomProperties
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

@Keep
data class Bookshelf(

    @SerializedName("Display")
    var display: Int? = null,

    @SerializedName("ShelfName")
    var shelfName: String? = null,

    @SerializedName("CreateDate")
    var createDate: String? = null,

    @SerializedName("UpdateDate")
    var updateDate: String? = null,

    @SerializedName("Products")
    var products: ArrayList<EBook>? = null,

    @SerializedName("Id")
    var id: Int? = null,

    @SerializedName("CustomProperties")
    var customProperties: CustomProperties? = null,
) {
    /**
     * Builds a new Bookshelf from the same values; products and customProperties are passed by
     * reference, so both objects share that list and that object.
     */
    fun copy() = Bookshelf(
        display,
        shelfName,
        createDate,
        updateDate,
        products,
        id,
        customProperties
    )
}
