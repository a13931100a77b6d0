package common

/** A start value an activity is given before its screen is built. */
class InitialValue(val value: Int)
