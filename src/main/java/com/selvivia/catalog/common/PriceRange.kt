/*
 * Holds one price-filter range read from JSON by Gson and passed between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must keep the same field order. toString
 * turns the bounds into a display label.
 */
package com.selvivia.catalog.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PriceRange(
    @SerializedName("FilterUrl")        val filterUrl: String?,
    @SerializedName("From")             val from: String?,
    @SerializedName("Selected")        val selected: Boolean = false,
    @SerializedName("To")               val to: String?,
    @SerializedName("CustomProperties") val customProperties: CustomProperties?,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readString(),
        parcel.readParcelable(CustomProperties::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterUrl)
        parcel.writeString(from)
        // Written with writeValue so the constructor can read it back with readValue.
        parcel.writeValue(selected)
        parcel.writeString(to)
        parcel.writeParcelable(customProperties, flags)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Picks a label from which bounds exist: from "10" with to null gives "Over 10", from "10"
     * with to "50" gives "10 - 50", and both null gives "--".
     */
    override fun toString(): String {
        return when {
            from == null && to != null -> {
                "Under $to"
            }
            from != null && to == null -> {
                "Over $from"
            }
            from != null && to != null -> {
                "$from - $to"
            }
            else -> {
                "--"
            }
        }
    }

    /**
     * Lets Android rebuild PriceRange objects and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PriceRange> {
        override fun createFromParcel(parcel: Parcel): PriceRange {
            return PriceRange(parcel)
        }

        override fun newArray(size: Int): Array<PriceRange?> {
            return arrayOfNulls(size)
        }
    }
}
