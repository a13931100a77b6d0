/*
 * An empty Parcelable that can be put in Bundles and Intents; it has no state to write or read.
 */
package com.selvivia.catalog.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class CustomProperties() : Parcelable {
    constructor(parcel: Parcel) : this()

    /**
     * Writes nothing, which matches the Parcel constructor reading nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomProperties> {
        override fun createFromParcel(parcel: Parcel): CustomProperties {
            return CustomProperties(parcel)
        }

        override fun newArray(size: Int): Array<CustomProperties?> {
            return arrayOfNulls(size)
        }
    }
}
