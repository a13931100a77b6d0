/*
 * Round-trips a PageSizeOption through a real Parcel under Robolectric and checks that the null
 * disabled and value fields come back null, with the copy equal to the original.
 */
package com.selvivia.catalog.common

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageSizeOptionTest {

    @Test
    fun survivesParcelWithNulls() {
        val option = PageSizeOption(disabled = null, selected = true, text = "12", value = null)
        val parcel = Parcel.obtain()
        option.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(option, PageSizeOption.CREATOR.createFromParcel(parcel))
    }
}
