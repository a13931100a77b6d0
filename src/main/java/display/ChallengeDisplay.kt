package display

/**
 * A screen of the challenge activity that shows one challenge.
 */
interface ChallengeDisplay
