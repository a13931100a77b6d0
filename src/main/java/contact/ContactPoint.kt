package contact

import androidx.lifecycle.viewModelScope
import com.selvivia.networking.common.BaseResponse
import home.MainViewModel
import kotlinx.coroutines.launch
import network.ApiClient
import com.google.gson.annotations.SerializedName

/** The shop API's answer to a contact-point request: the message for the user. */
data class ContactPointResponse(@SerializedName("Message") val message: String? = null) : BaseResponse()

/** Asks the shop to contact this user (the notification's contact-point target); the answer goes to messageEvent, a failure to errorEvent. */
fun MainViewModel.sendContactPointRequest() {
    viewModelScope.launch {
        try {
            val response = ApiClient.api.sendContactPointRequest()
            val error = response.errorMessage
            if (error != null) errorEvent.value = error else messageEvent.value = response.message
        } catch (e: Exception) {
            errorEvent.value = e.message ?: e.toString()
        }
    }
}
