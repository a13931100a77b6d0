package co.solvilix.android.threeds.data.validation

/**
 * The request that completes a transaction, validated as part of a message.
 */
class CompleteRequest
