package R9

/**
 * The 3-D Secure service that [co.solvilix.android.threeds.ThreeDS] initialises once.
 */
interface ThreeDsService
