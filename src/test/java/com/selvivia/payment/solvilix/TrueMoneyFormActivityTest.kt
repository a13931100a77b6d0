/*
 * Checks phone number validation in TrueMoneyFormActivity. Submitting blank or non-phone text
 * shows the error label and keeps the activity open, and editing the text or focusing the field
 * hides it again. A valid number sent with the Done action finishes the activity with the trimmed
 * number under phone_number.
 */
package com.selvivia.payment.solvilix

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrueMoneyFormActivityTest {

    /**
     * Built once per test, since JUnit creates a new test instance for each test method.
     */
    private val activity = Robolectric.buildActivity(TrueMoneyFormActivity::class.java).setup().get()
    /**
     * A getter, so each read reflects the label's current visibility.
     */
    private val error get() = activity.binding.textPhoneNumberError.visibility

    @Test
    fun blankOrNonPhoneShowsErrorUntilEditedOrFocused() {
        activity.binding.btnSubmit.performClick()
        assertEquals(View.VISIBLE, error)
        assertFalse(activity.isFinishing)

        activity.binding.editPhoneNumber.setText("call me")
        assertEquals(View.GONE, error)
        activity.binding.btnSubmit.performClick()
        assertEquals(View.VISIBLE, error)

        activity.binding.editPhoneNumber.onFocusChangeListener.onFocusChange(activity.binding.editPhoneNumber, true)
        assertEquals(View.GONE, error)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun phoneNumberIsReturnedTrimmed() {
        activity.binding.editPhoneNumber.setText(" 0812345678 ")
        // The Done editor action submits just like the button; the surrounding spaces are stripped
        // from the returned number.
        activity.binding.editPhoneNumber.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("0812345678", shadowOf(activity).resultIntent.getStringExtra("phone_number"))
    }
}
