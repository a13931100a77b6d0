package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/**
 * Why a challenge was cancelled.
 */
enum class ChallengeCancelSource(@JsonValue val code: String) {
    CARDHOLDER_CANCEL("01")
}
