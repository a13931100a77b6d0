/*
 * Carries one ebook's shelf entry, product and order identifiers between Android components as a
 * Parcelable; writeToParcel and createFromParcel must read and write the same fields in the same
 * order and types.
 */
package com.selvivia.bookshelf.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EBookData(
    var bookshelfId: Long = 0,
    var productId: Int = 0,
    var name: String = "",
    var manufacturerNames: String = "",
    var orderItemGuid: String? = null,
    var isSample: Boolean = false
) : Parcelable {

    /**
     * A sample with productId 42 yields "sample-42"; otherwise the order item GUID is used, or
     * "ebook" when it is null.
     */
    fun getFileNameWithoutExtension(): String = if(isSample) "sample-$productId" else orderItemGuid ?: "ebook"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bookshelfId)
        parcel.writeInt(productId)
        parcel.writeString(name)
        parcel.writeString(manufacturerNames)
        parcel.writeString(orderItemGuid)
        // Written as 1 or 0; createFromParcel treats only 1 as true.
        parcel.writeInt(if (isSample) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EBookData> {
            override fun createFromParcel(parcel: Parcel) = EBookData(
                parcel.readLong(), parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readString(), parcel.readInt() == 1
            )
            override fun newArray(size: Int) = arrayOfNulls<EBookData>(size)
        }
    }
}
