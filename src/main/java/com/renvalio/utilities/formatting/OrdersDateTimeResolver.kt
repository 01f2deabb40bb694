/*
 * Turns epoch milliseconds into localized date, weekday and time text for a zone-id string, parses
 * offset date-time text into epoch milliseconds, and compares dates through a passed-in Timer.
 * Every zone string goes through ZoneId.of, which throws on an unknown id.
 */
package com.renvalio.utilities.formatting

import com.renvalio.utilities.time.Timer
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle

class OrdersDateTimeResolver
@Inject constructor(
    clock: Clock
) {
    
    
    // Read once, so every call sees the moment the resolver was built, not the time of the call.
    private val creationInstant = clock.instant()

    

    // Moving into a zone and back gives the same instant, so the result is the creation time in
    // epoch milliseconds whatever the zone.
    fun getCurrentDueDate(zoneId: String): Long {
        val now =
            creationInstant
                .atZone(ZoneId.of(zoneId))
                .toInstant()
        return now.toEpochMilli()
    }

    

    fun getDateStringForEpoch(epoch: Long, timezone: String): String {
        val dueDateLocalDate =
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(epoch),
                ZoneId.of(timezone)
            )
        // The SHORT style follows the default locale's pattern and field order.
        return dueDateLocalDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))
    }

    

    fun getDayOfWeek(epoch: Long, timeZone: String): String {
        val orderDueTime = Instant.ofEpochMilli(epoch).atZone(ZoneId.of(timeZone))
        return orderDueTime.dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
    }

    

    fun getFormattedTimeStringWithoutSecondsForEpoch(
        epoch: Long,
        timezone: String
    ): String {
        val id = ZoneId.of(timezone)
        val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(epoch), id)
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(time.toLocalTime())
            .toString()
    }

    fun isOrderToday(currentDate: Long, timezone: String, timer: Timer): Boolean {
        return timer.getDateFrom(currentDate, timezone) == timer.getCurrentDate(timezone)
    }

    // Needs ISO-8601 text that carries an offset, such as one ending in +02:00, and throws
    // DateTimeParseException otherwise.
    fun parseOffsetStringDate(dateTime: String): Long {
        val date = OffsetDateTime.parse(dateTime)
            .toInstant()
            .toEpochMilli()
        return date
    }
}
