package co.solvilix.android.threeds.data.validation

/**
 * The cardholder's device data, validated as part of a message.
 */
class DeviceInformation
