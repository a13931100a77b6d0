package O7

import common.localizedStrings

/**
 * The shop's string resources by key (common.localizedStrings, filled from the landing data). translate gives the
 * stored text, else the fallback, else the key itself.
 */
object Translations {

    fun translate(key: String, fallback: String?): String = localizedStrings[key] ?: fallback ?: key
}
