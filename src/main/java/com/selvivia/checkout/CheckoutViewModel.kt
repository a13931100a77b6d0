package com.selvivia.checkout

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import errors.mapError
import network.ApiClient

/** The checkout's view model: the payment info it saves, its loading state and its errors. */
class CheckoutViewModel : BaseViewModel() {
    val isLoading = MutableLiveData<Boolean>()

    /** Saves [value] under [key] in the order's payment info on the shop's API; a refusal or failure is shown. */
    suspend fun saveSource(key: String, value: String) {
        try {
            ApiClient.api.savePaymentInfo(mapOf(key to value)).errorMessage?.let { showError(it) }
        } catch (e: Exception) {
            showError(e.mapError())
        }
        hideLoading()
    }

    fun hideLoading() {
        isLoading.postValue(false)
    }

    fun showError(message: String) {
        errorEvent.postValue(message)
    }
}
