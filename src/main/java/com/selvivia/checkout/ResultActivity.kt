/*
 * Shows the order confirmation screen, with a toolbar carrying a back indicator and a localized
 * title. When launched with checkout step 8 it reads the order number from the intent extras. Done
 * only finishes the activity, while the up button opens MainActivity first.
 */
package com.selvivia.checkout

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import base.BaseViewModel
import com.selvivia.R
import com.selvivia.main.MainActivity
import databinding.ActivityResultBinding
import ui.styleTitle
import util.localize
import viewmodel.ResultViewModel

class ResultActivity : BaseActivity() {

    /**
     * Inflated lazily because layoutInflater needs the activity to exist; its first use is
     * setContentView in onCreate.
     */
    val binding by lazy { ActivityResultBinding.inflate(layoutInflater) }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[ResultViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.container)
        supportActionBar?.apply {
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@ResultActivity, R.drawable.ic_navigate_before_white_24dp))
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            // The built-in title is blanked and hidden because the topBarTitle view inside the
            // toolbar shows the title instead.
            title = ""
            binding.toolbar.topBarTitle.text = "nopstation.webapi.order.confirmed".localize(null)
            binding.toolbar.topBarTitle.styleTitle()
        }

        binding.doneBtn.setOnClickListener { finish() }

        intent?.extras?.let { extras ->
            // Step 8 marks a completed checkout
            if (extras.getInt("CHECKOUT_STEP") == 8) {
                // getInt returns 0 for a missing key, so a missing ORDER_ID shows 0 after the
                // label, and a missing CHECKOUT_STEP leaves the layout's default texts.
                binding.orderNumberTv.text = "${"checkout.ordernumber".localize(null)} ${extras.getInt("ORDER_ID")}"
                binding.doneBtn.text = "nopstation.webapi.common.done".localize(null)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            android.R.id.home -> {
                // Up starts MainActivity before finishing, so it leads to the main screen rather
                // than only closing this one as Done does.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            else -> result = super.onOptionsItemSelected(item)
        }
        return result
    }

    companion object {
        /**
         * Equals the 0 that getInt returns when CHECKOUT_STEP is absent.
         */
        const val UNSET_STEP = 0
    }
}
