package co.solvilix.android.threeds.data.models

/**
 * What a challenge request does: answer the challenge or cancel it.
 */
enum class ChallengeEventType {
    CHALLENGE, CANCEL
}
