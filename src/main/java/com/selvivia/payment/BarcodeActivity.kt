/*
 * Shows a payment barcode taken from the PaymentInput parcelled under "input" in the launching
 * intent's "bundle" extra. onCreate sets up the layout, back handling and toolbar, writes the
 * amount, then picks one of two views from the URL's extension. jpg, jpeg and png URLs are shown
 * in barcodeImage. Any other non-empty URL is embedded in the WebView.
 */
package com.selvivia.payment

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.ImageView

import base.BaseActivity
import base.BaseViewModel
import callbacks.BackCallback
import databinding.ActivityBarcodeBinding
import formatting.format
import images.load
import resources.getDrawable
import toolbar.setNavigationIcon
import toolbar.setTitle
import utils.parcelable
import views.gone
import views.visible
import webview.PaymentWebViewClient

import com.selvivia.payment.model.PaymentInput

    class BarcodeActivity : BaseActivity() {
        companion object {
            const val NOT_SET = 0
        }

        private var paymentInput: PaymentInput? = null

        /**
         * Lazy so the binding is inflated on first access, which is the setContentView call in
         * onCreate.
         */
        val binding: ActivityBarcodeBinding by lazy { ActivityBarcodeBinding.inflate(layoutInflater) }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(binding.root)

            this.paymentInput =
                intent?.getBundleExtra("bundle")?.parcelable<PaymentInput>("input")

            // Registering BackCallback here also covers the toolbar home button, which is routed
            // through the same dispatcher below.
            onBackPressedDispatcher.addCallback(this, BackCallback(this))

            setSupportActionBar(binding.toolbarLayout.toolbar)
            setNavigationIcon(this, getDrawable(this, R.drawable.arrow_back))
            setTitle(this, getString(R.string.barcode_payment), binding.toolbarLayout.title)

            // A missing input or amount shows "0" after the prefix character.
            binding.amountText.text =
                "\u0e3f${paymentInput?.amount?.format(true) ?: "0"}"


            val url = paymentInput?.url ?: ""
            val imageExtensions = setOf("jpg", "jpeg", "png")
            val isImage =
                url.substringAfterLast('.', "")
                    .substringBefore('?')
                    .lowercase() in imageExtensions

            // Image files are shown directly; any other URL is wrapped in an <img> tag inside the WebView
            if (isImage) {
                binding.webView.gone()
                binding.barcodeImage.visible()
                binding.barcodeImage.load(url, scaleType = ImageView.ScaleType.FIT_CENTER)
                binding.contentLayout.visible()
            } else if ((paymentInput?.url?.length ?: 0) > 0) {
                binding.barcodeImage.gone()
                binding.webView.visible()
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.webViewClient = PaymentWebViewClient(2, this)
                binding.webView.loadData(
                    "<img style=\"margin:0 auto;width:100%\" src=\"${TextUtils.htmlEncode(url)}\">",
                    "text/html; charset=utf-8",
                    "UTF-8"
                )
            }
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            return when (item.itemId) {
                android.R.id.home -> {
                    onBackPressedDispatcher.onBackPressed()
                    true
                }

                else -> {
                    super.onOptionsItemSelected(item)
                }
            }

        }

        override fun createViewModel(): BaseViewModel {
            return BaseViewModel()
        }
    }
