/*
 * Checks required-if rules on an AuthenticationResponse or a ChallengeResponse and throws a
 * data-missing SDKProtocolException that names the first missing element. Any other type passes
 * unchecked.
 */
package co.solvilix.android.threeds.data.conditional

import co.solvilix.android.threeds.data.ChallengeResponse
import co.solvilix.android.threeds.data.models.ACSUiType
import co.solvilix.android.threeds.data.models.ChallengeCompletionIndicator
import co.solvilix.android.threeds.data.models.MessageType
import co.solvilix.android.threeds.data.validation.AuthenticationResponse
import co.solvilix.android.threeds.errors.SDKProtocolException

/**
 * The rules that tie one element of a message to another: an element that another's value makes
 * required is reported as missing.
 */
class ConditionalInvocation<T> {
    /**
     * The when branches are ordered and the first match decides, so a call reports at most one
     * element.
     */
    @Throws(SDKProtocolException::class)
    operator fun invoke(instance: T) {
        val missing = when (instance) {
            is AuthenticationResponse -> when {
                // Only a challenge answer ("C") needs acsURL and acsTransID; "Y" with both null
                // passes.
                instance.transStatus != "C" -> null
                instance.acsURL == null -> "acsURL"
                instance.acsTransID == null -> "acsTransID"
                else -> null
            }
            is ChallengeResponse -> when {
                // An Erro message and any other type skip the CRes rules.
                instance.messageType != MessageType.CHALLENGE_RESPONSE -> null
                instance.challengeCompletionInd == null -> "challengeCompletionInd"
                // Once the challenge is completed, only transStatus is required, and acsUiType
                // goes unchecked.
                instance.challengeCompletionInd == ChallengeCompletionIndicator.CHALLENGE_COMPLETED ->
                    "transStatus".takeIf { instance.transStatus == null }
                instance.acsUiType == null -> "acsUiType"
                // HTML with acsHTML set makes takeIf yield null, so nothing is thrown; TEXT and
                // OOB fall through to else.
                instance.acsUiType == ACSUiType.HTML -> "acsHTML".takeIf { instance.acsHTML == null }
                // An empty list counts as missing, just as null does.
                instance.acsUiType == ACSUiType.SINGLE_SELECT || instance.acsUiType == ACSUiType.MULTI_SELECT ->
                    "challengeSelectInfo".takeIf { instance.challengeSelectInfo.isNullOrEmpty() }
                else -> null
            }
            else -> null
        }
        // dataMissing carries ErrorCode "201".
        missing?.let { throw SDKProtocolException.dataMissing(it) }
    }
}
