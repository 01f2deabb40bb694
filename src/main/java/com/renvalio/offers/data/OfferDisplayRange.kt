/*
 * Time-of-day window; isWithinRange excludes both of its ends.
 */
package com.renvalio.offers.data

import org.threeten.bp.LocalTime

internal data class OfferDisplayRange(val start: LocalTime, val end: LocalTime)
