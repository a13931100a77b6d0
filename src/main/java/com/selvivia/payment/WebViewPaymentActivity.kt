/*
 * Hosts an online payment page in a WebView for a PaymentInput read from the intent's "bundle"
 * extra, and reports a checkout step back to the caller. onCreate loads the URL with Utils headers
 * only when checkoutStep is 7. Back presses, from the system or the toolbar, end in
 * setNextStepResult. That method returns the current checkoutStep as RESULT_OK. The web client and
 * download listener receive this activity and can call setNextStepResult and saveDataUrlImage.
 */
package com.selvivia.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import base.BaseActivity
import base.BaseViewModel
import callbacks.PaymentDownloadListener
import callbacks.SaveDataUrlImage
import config.BuildConfig
import databinding.ActivityWebViewPaymentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.localizedString
import resources.getDrawable
import results.ResultCallback
import toast.ToastUtils
import toolbar.setNavigationIcon
import toolbar.setTitle
import utils.Utils
import utils.parcelable
import viewmodel.PaymentViewModel
import webview.PaymentWebViewClient

import com.selvivia.payment.model.PaymentInput

    class WebViewPaymentActivity : BaseActivity() {
        companion object {
            const val NOT_SET = 0
        }

        private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

        private var paymentInput: PaymentInput? = null

        val binding: ActivityWebViewPaymentBinding by lazy { ActivityWebViewPaymentBinding.inflate(layoutInflater) }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // registerForActivityResult must run before the activity reaches STARTED, hence its
            // place at the top of onCreate.
            activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this))
            setContentView(binding.root)
            this.paymentInput =
                intent?.getBundleExtra("bundle")?.parcelable<PaymentInput>("input")

            setSupportActionBar(binding.toolbarLayout.toolbar)
            setNavigationIcon(this, getDrawable(this, R.drawable.arrow_back))
            setTitle(
                this,
                localizedString("nopstation.webapi.checkout.onlinepayment", null),
                binding.toolbarLayout.title
            )
            // The payment page is only loaded for checkout step 7
            if (this.paymentInput?.checkoutStep == 7) {

                val url = this.paymentInput?.url
                // With a blank URL on step 7, nothing is loaded and canGoBack is false.
                // onBackPressed therefore sets step 112, returns it as the result and leaves.
                if (!url.isNullOrBlank()) {
                    binding.webView.settings.javaScriptEnabled = true
                    binding.webView.settings.domStorageEnabled = true
                    binding.webView.settings.builtInZoomControls = true
                    binding.webView.settings.displayZoomControls = false
                    binding.webView.setDownloadListener(PaymentDownloadListener(this))
                    binding.webView.webViewClient = PaymentWebViewClient(3, this)
                    binding.webView.loadUrl(url, Utils.getHeaders())
                    // Only the header names are logged, and only in debug builds, so header values
                    // never reach the log.
                    val headersMessage = "headers: ${Utils.getHeaders().keys}"
                    if (BuildConfig.DEBUG) {
                        Log.d("WebViewPayment", headersMessage)
                    }
                } else {
                    onBackPressed()
                }
            }
        }

        /**
         * If paymentInput is null, the extra is null, but the result code is still RESULT_OK.
         */
        fun setNextStepResult() {
            val intent = Intent()
            intent
                .putExtra(
                    "NEXT_STEP_AFTER_PAYMENT_INFO",
                    paymentInput?.checkoutStep
                )
            setResult(Activity.RESULT_OK, intent)
        }

        /**
         * Only base64 PNG data URLs are accepted. For "data:image/png;base64,AAAA", the text after
         * the first comma, "AAAA", is passed on. A JPEG data URL or a plain http link gets the
         * toast instead.
         */
        fun saveDataUrlImage(dataUrl: String) {
            val base64Data = "data:image/png;base64,"
            if (dataUrl.startsWith(base64Data)) {
                val base64String = dataUrl.substring(dataUrl.indexOf(",") + 1)
                // Runs on the IO dispatcher in lifecycleScope, so the work is cancelled if the
                // activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    SaveDataUrlImage(base64String, this@WebViewPaymentActivity)
                }
            } else ToastUtils.show(this, "Download not supported.")
        }

        override fun onBackPressed() {
            // On step 8, the activity finishes at once with step 8 as the result, skipping any
            // WebView history.
            if (paymentInput?.checkoutStep == 8) {
                setNextStepResult()
                finish()
            } else if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                // Hand checkout step 112 back to the caller before leaving
                paymentInput?.checkoutStep = 112
                setNextStepResult()
                super.onBackPressed()
            }
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            return when (item.itemId) {
                android.R.id.home -> {
                    onBackPressed()
                    true
                }

                else -> {
                    super.onOptionsItemSelected(item)
                }
            }

        }

        override fun createViewModel(): BaseViewModel {
            // Scoped to this activity's viewModelStore, so the same PaymentViewModel instance is
            // returned across configuration changes.
            return ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            ).get(PaymentViewModel::class)
        }
    }
