package common

/** The shop's string resources by key, as the landing data brings them. */
val localizedStrings = mutableMapOf<String, String>()

/** The text of [key] in the current language (the key itself when the shop sent none), formatted with [args]. */
fun localizedString(key: String, args: Array<out Any?>?): String {
    val text = localizedStrings[key] ?: key
    return if (args == null) text else String.format(text, *args)
}
