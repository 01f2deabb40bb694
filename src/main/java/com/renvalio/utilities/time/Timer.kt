package com.renvalio.utilities.time

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Abstraction over system to acquire dates.
 *
 * Function names and parameters mention timezone where it is important to correctly perform the
 * calculation.
 */
interface Timer {

  /**
   * ZoneTimer passes timezone to ZoneId.of, so an unknown ID throws.
   */
  fun getCurrentDate(timezone: String): LocalDate

  fun getCurrentDateTime(timezone: String): LocalDateTime

  fun getDateFrom(dateInMillis: Long, timezone: String): LocalDate

  /**
   * Takes no timezone. ZoneTimer uses its constructor zone instead.
   */
  fun getDateTimeFrom(dateInMillis: Long): LocalDateTime

  fun getDateTimeFrom(dateInMillis: Long, timezone: String): LocalDateTime

  fun getDateTimeFrom(date: String, timezone: String): LocalDateTime

  fun getTimeZone(): String
}
