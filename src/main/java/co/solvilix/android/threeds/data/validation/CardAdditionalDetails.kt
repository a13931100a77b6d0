package co.solvilix.android.threeds.data.validation

/**
 * Further details of the card, validated as part of a message.
 */
class CardAdditionalDetails
