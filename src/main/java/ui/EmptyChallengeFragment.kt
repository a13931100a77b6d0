package ui

import androidx.fragment.app.Fragment
import display.ChallengeDisplay

/**
 * Stands for the current challenge while none is shown.
 */
class EmptyChallengeFragment : Fragment(), ChallengeDisplay
