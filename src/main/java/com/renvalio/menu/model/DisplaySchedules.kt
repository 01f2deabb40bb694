/*
 * Holds one DisplaySchedule for delivery and one for collection.
 */
package com.renvalio.menu.model

data class DisplaySchedules(
  val delivery: DisplaySchedule,
  val collection: DisplaySchedule
)
