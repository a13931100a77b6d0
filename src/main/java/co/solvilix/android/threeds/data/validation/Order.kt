package co.solvilix.android.threeds.data.validation

/**
 * The order being paid, validated as part of a message.
 */
class Order
