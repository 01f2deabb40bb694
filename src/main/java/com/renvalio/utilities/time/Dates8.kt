/*
 * Parses an ISO date-time carrying an offset or zone, shifts it to the system default zone and
 * formats its time in the locale's short style, giving an empty string on a parse failure.
 */
package com.renvalio.utilities.time

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.FormatStyle

object Dates8 {
  fun isoDateTimeStringToSystemHourMinute(dateStr : String): String {
    return try {
      val time = ZonedDateTime.parse(dateStr)
        .withZoneSameInstant(ZoneId.systemDefault())
      DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(time)
    } catch (parseError: DateTimeParseException) {
      ""
    }
  }
}
