/*
 * Collects a phone number on a form and hands it back to the starting activity as a result.
 * Tapping submit and pressing Done on the keyboard both go through submitPhoneNumber. That method
 * either shows the error label or finishes with RESULT_OK.
 */
package com.selvivia.payment.solvilix

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import co.solvilix.android.extensions.setOnAfterTextChangeListener

import com.selvivia.R

import databinding.TrueMoneyFormBinding

import extensions.hide
import extensions.show

import toolbar.setNavigationIcon
import toolbar.setTitle

class TrueMoneyFormActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: TrueMoneyFormBinding by lazy { TrueMoneyFormBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Pads the scroll view by the system bar insets, because edge-to-edge drawing would
        // otherwise put content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.scrollView)!!) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The toolbar must be the support action bar for the home item to reach
        // onOptionsItemSelected.
        setSupportActionBar(binding.allAppbarMain.allToolbar)

        binding.run {

            setNavigationIcon(
                this@TrueMoneyFormActivity,
                androidx.core.content.ContextCompat.getDrawable(this@TrueMoneyFormActivity, R.drawable.selvivia_ic_nav_back)
            )
            setTitle(
                this@TrueMoneyFormActivity,
                getString(co.solvilix.android.R.string.payment_truemoney_title),
                allAppbarMain.allToolbarTitle
            )

            // The error label hides as soon as the user focuses the field or edits its text.
            editPhoneNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    textPhoneNumberError.hide()
                }
            }
            editPhoneNumber.setOnAfterTextChangeListener { textPhoneNumberError.hide() }
            editPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPhoneNumber()
                    // Returning true consumes the Done action, so the keyboard does not run its
                    // default handling as well.
                    true
                } else {
                    false
                }
            }

            this.btnSubmit.setOnClickListener { submitPhoneNumber() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    fun submitPhoneNumber() {
        val phoneNumber = binding.editPhoneNumber.text.toString().trim()
        // The trimmed input must be non-blank and fully match the platform PHONE pattern. Anything
        // else only shows the error and keeps the form open.
        if (phoneNumber.isNotBlank() && Patterns.PHONE.matcher(phoneNumber).matches()) {
            binding.textPhoneNumberError.hide()
            Intent().apply {
                // The caller reads the number from the "phone_number" extra of the result intent.
                putExtra("phone_number", phoneNumber)
            }.run {
                setResult(RESULT_OK, this)
                finish()
            }
        } else {
            binding.textPhoneNumberError.show()
        }
    }
}
