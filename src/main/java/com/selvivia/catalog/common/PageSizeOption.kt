/*
 * Holds one page-size choice with its label, value and flags, read from JSON by Gson and passed
 * between components as a Parcelable.
 */
package com.selvivia.catalog.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PageSizeOption(
    @SerializedName("Disabled")
    val disabled: Boolean? = false,
    @SerializedName("Selected")
    val selected: Boolean? = false,
    @SerializedName("Text")
    val text: String? = "",
    @SerializedName("Value")
    val value: String? = ""
) : Parcelable {
    /**
     * Arguments are passed explicitly, so a flag written as null comes back as null rather than
     * the false default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The nullable flags use writeValue so that a null is stored as a null marker instead of
        // being forced to a value.
        parcel.writeValue(disabled)
        parcel.writeValue(selected)
        parcel.writeString(text)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PageSizeOption> {
            override fun createFromParcel(parcel: Parcel) = PageSizeOption(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PageSizeOption>(size)
        }
    }
}
