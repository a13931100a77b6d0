package ui

import androidx.fragment.app.FragmentFactory

/**
 * Builds the challenge activity's fragments, also those restored from saved state.
 */
class ChallengeFragmentFactory : FragmentFactory()
