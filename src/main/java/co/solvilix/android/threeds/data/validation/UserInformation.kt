package co.solvilix.android.threeds.data.validation

/**
 * The cardholder's data, validated as part of a message.
 */
class UserInformation
