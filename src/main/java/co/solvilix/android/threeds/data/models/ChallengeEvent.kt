package co.solvilix.android.threeds.data.models

import co.solvilix.android.threeds.data.ChallengeResponse

/**
 * The ACS's answer to a challenge request of the given type.
 */
data class ChallengeEvent(val eventType: ChallengeEventType, val challengeResponse: ChallengeResponse)
