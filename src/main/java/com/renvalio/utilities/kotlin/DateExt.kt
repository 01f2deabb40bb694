/*
 * A strict range test, so a time equal to start or end gives false.
 */
package com.renvalio.utilities.kotlin

import org.threeten.bp.ZonedDateTime

fun ZonedDateTime.isBetween(start: ZonedDateTime, end: ZonedDateTime): Boolean = this.isAfter(start) && this.isBefore(end)
