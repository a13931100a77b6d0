/*
 * Checks PriceRange's Gson key binding, its Parcel round trip and the text that toString builds
 * for the bounds.
 */
package com.selvivia.catalog.common

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriceRangeTest {

    @Test
    fun parsesApiKeysAndSurvivesParcel() {
        val range = Gson().fromJson("""{"From":"10","To":"50","Selected":true,"FilterUrl":"/c?p=10-50"}""", PriceRange::class.java)
        assertEquals("10 - 50", range.toString())

        val parcel = Parcel.obtain()
        range.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // createFromParcel is called on the PriceRange companion itself, and custom properties are
        // left out of the comparison on both sides.
        val copy = PriceRange.createFromParcel(parcel)
        assertEquals(range.copy(customProperties = null), copy.copy(customProperties = null))
    }

    @Test
    fun displaysOneSidedAndOpenRanges() {
        // The second argument is the lower bound and the fourth the upper. An upper bound alone
        // reads Under, a lower bound alone reads Over, and no bounds give --.
        assertEquals("Under 50", PriceRange(null, null, false, "50", null).toString())
        assertEquals("Over 10", PriceRange(null, "10", false, null, null).toString())
        assertEquals("--", PriceRange(null, null, false, null, null).toString())
    }
}
