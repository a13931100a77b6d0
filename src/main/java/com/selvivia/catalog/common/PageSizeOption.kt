package com.selvivia.catalog.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import x8.b_2

@Keep
data class PageSizeOption(
    @b_2("Disabled")
    val disabled: Boolean? = false,
    @b_2("Selected")
    val selected: Boolean? = false,
    @b_2("Text")
    val text: String? = "",
    @b_2("Value")
    val value: String? = ""
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes; parcelled nulls come back null, not the
     * false or empty defaults.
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
        // writeValue keeps a null Boolean distinct from false.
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
