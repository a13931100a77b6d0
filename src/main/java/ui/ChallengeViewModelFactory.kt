/*
 * Builds a ChallengeViewModel from the challenge information and the optional status receiver
 * given to this factory.
 */
package ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.solvilix.android.threeds.core.ChallengeStatusReceiver
import co.solvilix.android.threeds.data.models.ChallengeInformation

class ChallengeViewModelFactory(
    private val challengeInformation: ChallengeInformation,
    private val challengeStatusReceiver: ChallengeStatusReceiver?,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because a ChallengeViewModel is returned whatever model class is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChallengeViewModel(challengeInformation, challengeStatusReceiver) as T
}
