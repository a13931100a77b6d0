package extensions

/** Switches the screens' debug logging. */
object DebugLog {
    var enabled = false
}
