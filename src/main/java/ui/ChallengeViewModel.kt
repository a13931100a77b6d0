/*
 * ViewModel that runs the challenge round trips. getAuthentication posts the parameters to the ACS
 * URL off the main thread, parses and checks the answer, and posts the outcome as a Result to
 * challengeResponse; anything thrown, including an error-type answer, becomes a failure. Only
 * CHALLENGE events report to challengeStatusReceiver, as completed or as error. onCancelled
 * reports the cancel and signals challengeFinished.
 */
package ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.solvilix.android.threeds.core.ChallengeStatusReceiver
import co.solvilix.android.threeds.core.error
import co.solvilix.android.threeds.data.ChallengeResponse
import co.solvilix.android.threeds.data.models.ChallengeCompletionIndicator
import co.solvilix.android.threeds.data.models.ChallengeEvent
import co.solvilix.android.threeds.data.models.ChallengeEventType
import co.solvilix.android.threeds.data.models.ChallengeInformation
import co.solvilix.android.threeds.data.models.ErrorCode
import co.solvilix.android.threeds.data.models.MessageType
import co.solvilix.android.threeds.data.serialization.ThreeDSJson
import co.solvilix.android.threeds.data.validation.Validator
import co.solvilix.android.threeds.errors.SDKProtocolException
import co.solvilix.android.threeds.parameters.ChallengeParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends the challenge requests to the ACS and hands on its answers; a completed challenge is
 * reported to [challengeStatusReceiver].
 */
class ChallengeViewModel(
    val challengeInformation: ChallengeInformation,
    private val challengeStatusReceiver: ChallengeStatusReceiver?,
) : ViewModel() {
    /**
     * Kept private and mutable; observers see them only as the LiveData below.
     */
    private val response = MutableLiveData<Result<ChallengeEvent>>()
    private val finished = MutableLiveData<Unit>()

    val challengeResponse: LiveData<Result<ChallengeEvent>>? = response
    val challengeFinished: LiveData<Unit>? = finished

    fun getAuthentication(eventType: ChallengeEventType, challengeParameters: ChallengeParameters): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                // Runs on Dispatchers.IO, so the network post stays off the main thread.
                val answer = ThreeDSJson.post(challengeInformation.acsURL, challengeParameters)
                val challengeResponse = ThreeDSJson.read(answer, ChallengeResponse::class.java)
                // An ERROR message is turned into an exception so runCatching records a failure; a
                // missing errorCode becomes UnknownError.
                if (challengeResponse.messageType == MessageType.ERROR) {
                    throw SDKProtocolException(
                        challengeResponse.errorCode ?: ErrorCode.UnknownError(""),
                        challengeResponse.errorDescription.orEmpty(),
                        "errorCode",
                    )
                }
                Validator().validate(challengeResponse)
                ChallengeEvent(eventType, challengeResponse)
            }
            result.onSuccess {
                val completed = it.challengeResponse.challengeCompletionInd == ChallengeCompletionIndicator.CHALLENGE_COMPLETED
                // Only a completed CHALLENGE event reports the transaction status; other event
                // types just post the result.
                if (completed && eventType == ChallengeEventType.CHALLENGE) {
                    challengeStatusReceiver?.completed(it.challengeResponse.transStatus.orEmpty())
                }
            }.onFailure {
                // Failures of other event types reach observers only through the posted Result.
                if (eventType == ChallengeEventType.CHALLENGE) onError(it)
            }
            // postValue because this runs on a background thread; success and failure are both
            // posted.
            response.postValue(result)
        }

    fun onCancelled() {
        challengeStatusReceiver?.cancelled()
        // Posted after the receiver hears of the cancel, so observers of challengeFinished act
        // last.
        finished.postValue(Unit)
    }

    fun onError(e: Throwable) {
        challengeStatusReceiver?.error(e)
    }
}
