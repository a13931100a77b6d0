package co.solvilix.android.threeds.data

/**
 * The parameters the SDK sends in a request.
 */
interface ThreeDSParameters
