package com.renvalio.utilities.time

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * zoneId affects only getDateTimeFrom(millis) and getTimeZone. Methods taking a timezone string
 * ignore it.
 */
class ZoneTimer(private val zoneId: ZoneId = ZoneId.systemDefault()) : Timer {
  /**
   * Returns the current date as a `LocalDate` object in the appropriate timezone.
   */
  override fun getCurrentDate(timezone: String): LocalDate {
    // Only the current instant matters here, because the zone is replaced next.
    return ZonedDateTime.now()
      .withZoneSameInstant(ZoneId.of(timezone))
      .toLocalDate()
  }

  /**
   * Returns the current date and time as a `LocalDateTime` object in the appropriate timezone.
   */
  override fun getCurrentDateTime(timezone: String): LocalDateTime {
    return ZonedDateTime.now()
      .withZoneSameInstant(ZoneId.of(timezone))
      .toLocalDateTime()
  }

  /**
   * Returns the date of the given epoch millis in the specified timezone as a `LocalDate` object.
   */
  override fun getDateFrom(dateInMillis: Long, timezone: String): LocalDate {
    return Instant.ofEpochMilli(dateInMillis).atZone(ZoneId.of(timezone)).toLocalDate()
  }

  /**
   * Returns LocalDateTime from millis using this timer's zone as a `LocalDateTime` object.
   */
  override fun getDateTimeFrom(dateInMillis: Long): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochMilli(dateInMillis), zoneId)

  /**
   * Returns LocalDateTime from millis using specified timezone as a `LocalDateTime` object.
   */
  override fun getDateTimeFrom(dateInMillis: Long, timezone: String) =
    LocalDateTime.ofInstant(Instant.ofEpochMilli(dateInMillis), ZoneId.of(timezone))

  /**
   * Reads an ISO date time as UTC and returns it converted to the specified timezone.
   */
  override fun getDateTimeFrom(date: String, timezone: String): LocalDateTime {
    // Any offset or zone in the string is dropped, and the local fields are read as UTC. For
    // example, "10:00" with timezone "+02:00" gives 12:00.
    val utcInstant: Instant = LocalDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME)
      .toInstant(ZoneOffset.ofHours(0))
    return LocalDateTime.ofInstant(utcInstant, ZoneId.of(timezone))
  }

  /**
   * Returns the ID text, such as "Europe/London" or "+02:00".
   */
  override fun getTimeZone() = zoneId.toString()
}
