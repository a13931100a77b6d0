package co.solvilix.android.threeds.data.validation

/**
 * What the SDK tells about itself, validated as part of a message.
 */
class About
