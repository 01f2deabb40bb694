/*
 * Turns epoch milliseconds into localized date or time text for a named zone, and parses ISO-8601
 * offset date-times back into epoch milliseconds.
 */
package app.format

import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class DateFormatter(clock: Clock) {

    private val createdAt = clock.instant()

    fun formatDate(epoch: Long, timezone: String): String {
        val instant = Instant.ofEpochMilli(epoch)
        // ZoneId.of throws DateTimeException when the zone id is malformed or unknown.
        val zoneId = ZoneId.of(timezone)
        return LocalDateTime.ofInstant(instant, zoneId)
            .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
    }

    @Suppress("unused")
    fun formatTime(epoch: Long, timezone: String): String {
        val zoneId = ZoneId.of(timezone)
        val localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(epoch), zoneId)
        // Only the time of day is formatted, in the short localized style.
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(localDateTime.toLocalTime()).toString()
    }

    /**
     * A null input yields 0L, and a malformed string throws DateTimeParseException.
     */
    fun parseToEpochMillis(dateTime: String?): Long =
        dateTime?.let { OffsetDateTime.parse(it).toInstant().toEpochMilli() } ?: 0L
}
