/*
 * Loads the shop's landing data in the activity's lifecycle scope and copies its string resources
 * into localizedStrings. It then keeps the data in LandingDataHolder, starts MainActivity with
 * this intent's extras and finishes.
 */
package com.selvivia.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import common.localizedStrings
import kotlinx.coroutines.launch
import landing.LandingDataHolder
import messages.showToast
import network.ApiClient

/** The launcher: loads the shop's landing data, then opens MainActivity with the extras it was started with. */
class SplashScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // A thrown error is shown as a toast while null data is silent, but both end the
            // coroutine here and the splash screen stays open.
            val landingData = try {
                ApiClient.api.getLandingData().data
            } catch (e: Exception) {
                showToast(e.message ?: e.toString())
                null
            } ?: return@launch
            // A key that appears twice in the list keeps its last value.
            landingData.stringResources.forEach { localizedStrings[it.key] = it.value }
            LandingDataHolder.appLandingData = landingData
            val intent = Intent(this@SplashScreenActivity, MainActivity::class.java)
            getIntent().extras?.let { intent.putExtras(it) }
            startActivity(intent)
            finish()
        }
    }
}
