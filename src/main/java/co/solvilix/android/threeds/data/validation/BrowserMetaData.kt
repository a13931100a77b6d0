package co.solvilix.android.threeds.data.validation

/**
 * The cardholder's browser data, validated as part of a message.
 */
class BrowserMetaData
