package util

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The shop's date-times ("2024-05-01T10:20:30", optionally with fractional seconds) are read in
 * the device's time zone.
 */
object DateParser {

    /** Epoch milliseconds of dtStr read with the given pattern; 0 when it does not match. */
    fun parse(dtStr: String, format: String): Long = try {
        LocalDateTime.parse(dtStr, DateTimeFormatter.ofPattern(format))
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    } catch (e: Exception) {
        0L
    }

    /** dateTimeStr (ISO local date-time) printed with the given pattern; unchanged when unreadable. */
    fun formatDate(dateTimeStr: String, format: String): String = try {
        LocalDateTime.parse(dateTimeStr.take(19)).format(DateTimeFormatter.ofPattern(format))
    } catch (e: Exception) {
        dateTimeStr
    }
}
