package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/**
 * Asks the ACS to send the challenge information again.
 */
enum class ResendChallenge(@JsonValue val code: String) {
    RESEND("Y")
}
