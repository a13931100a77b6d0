package ui

/**
 * Runs when a challenge request's job ends: [action] 0 follows a cancel, which is reported and
 * ends the challenge; otherwise a job that failed is reported as a runtime error.
 */
class AuthenticationCompletionHandler(
    private val viewModel: ChallengeViewModel,
    private val action: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when {
            action == 0 -> viewModel.onCancelled()
            cause != null -> viewModel.onError(cause)
        }
    }
}
