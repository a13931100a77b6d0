/*
 * Describes an image by its URLs, title and alternate text, filled from JSON by Gson and sent
 * between Android components as a Parcelable; CREATOR rebuilds it through the Parcel constructor.
 */
package com.selvivia.catalog.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class ImageModel() : Parcelable {
    @SerializedName("IsProduct")
    var isProduct: Int? = null

    @SerializedName("ProdOrCatId")
    var prodOrCatId: Int? = null

    @SerializedName("ImageUrl")
    var imageUrl: String? = null

    @SerializedName("ThumbImageUrl")
    var thumbImageUrl: String? = null

    @SerializedName("FullSizeImageUrl")
    var fullSizeImageUrl: String? = null

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("AlternateText")
    var alternateText: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, which records a null marker, so a null Int survives the
        // round trip; the safe cast yields null for any other type.
        isProduct = parcel.readValue(Int::class.java.classLoader) as? Int
        prodOrCatId = parcel.readValue(Int::class.java.classLoader) as? Int
        imageUrl = parcel.readString()
        thumbImageUrl = parcel.readString()
        fullSizeImageUrl = parcel.readString()
        title = parcel.readString()
        alternateText = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The write order must match the Parcel constructor's read order; moving one line shifts
        // every later field on read.
        parcel.writeValue(isProduct)
        parcel.writeValue(prodOrCatId)
        parcel.writeString(imageUrl)
        parcel.writeString(thumbImageUrl)
        parcel.writeString(fullSizeImageUrl)
        parcel.writeString(title)
        parcel.writeString(alternateText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageModel> {
            override fun createFromParcel(parcel: Parcel) = ImageModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ImageModel>(size)
        }
    }
}
