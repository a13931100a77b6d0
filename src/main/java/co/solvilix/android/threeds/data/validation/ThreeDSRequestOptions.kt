package co.solvilix.android.threeds.data.validation

/**
 * Options of a 3-D Secure request, validated as part of a message.
 */
class ThreeDSRequestOptions
