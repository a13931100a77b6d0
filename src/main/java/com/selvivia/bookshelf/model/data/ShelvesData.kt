/*
 * Holds the "Shelves" array of a response; it stays null when that key is absent.
 */
package com.selvivia.bookshelf.model.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ShelvesData(
    @SerializedName("Shelves")
    var shelvesList: List<Shelves>? = null
)
