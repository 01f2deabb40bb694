/*
 * Pairs a start time string with its weekday and a same-day flag.
 */
package com.renvalio.menu.model

import org.threeten.bp.DayOfWeek

data class DisplaySchedule(
  val fromTime: String,
  val fromDay: DayOfWeek,
  val isSameDay: Boolean
)
