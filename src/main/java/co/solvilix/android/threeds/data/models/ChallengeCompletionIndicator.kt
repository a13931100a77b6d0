/*
 * Gives the completion indicator as "Y" or "N" on the wire; a custom deserializer reads it.
 * ConditionalInvocation requires transStatus when the value is CHALLENGE_COMPLETED.
 */
package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue
import co.solvilix.android.threeds.data.serialization.ChallengeCompletionIndicatorDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Whether the challenge is completed.
 */
@JsonDeserialize(using = ChallengeCompletionIndicatorDeserializer::class)
enum class ChallengeCompletionIndicator(@JsonValue val code: String) {
    CHALLENGE_COMPLETED("Y"), CHALLENGE_NOT_COMPLETED("N")
}
