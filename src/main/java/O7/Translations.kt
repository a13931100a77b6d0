package O7

/**
 * The shop's string resources by key (filled from the landing data). translate gives the stored
 * text, else the fallback, else the key itself.
 */
object Translations {

    var strings: Map<String, String> = emptyMap()

    fun translate(key: String, fallback: String?): String = strings[key] ?: fallback ?: key
}
