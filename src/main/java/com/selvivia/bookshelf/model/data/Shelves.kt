/*
 * Gson model of one shelf, keeping only its nullable "Id".
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Shelves(
    @SerializedName("Id")
    var id: Int? = null
)
