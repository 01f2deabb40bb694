/*
 * Holds an offer's display windows: lists keyed by weekday plus at most one any-day window.
 * addRange fills them and isVisible checks a moment against them.
 */
package com.renvalio.offers.data

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class OfferDisplayTimes {

    /**
     * A single slot, so each later any-day range overwrites the one before.
     */
    private var anyDayRange: OfferDisplayRange? = null

    /**
     * withDefault only affects getValue; plain get still returns null for a missing day, so
     * isVisible uses ?.
     */
    private val displayIntervals: MutableMap<DayOfWeek, MutableList<OfferDisplayRange>> =
            mutableMapOf<DayOfWeek, MutableList<OfferDisplayRange>>()
                    .withDefault { mutableListOf() }

    internal fun addRange(dayOfWeek: DayOfWeek?, start: LocalTime, end: LocalTime) {
        val range = OfferDisplayRange(start, end)

        if (dayOfWeek == null) {
            anyDayRange = range
        } else {
            displayIntervals.appendToListMap(dayOfWeek, range)
        }
    }

    // Visible when a range matches now, or when no ranges were configured at all.
    fun isVisible(now: LocalDateTime): Boolean {
        // Elvis binds tighter than ||, so each term falls back to false on its own. Example: with
        // only Monday 09:00–17:00 set, Monday 12:00 is visible, but Tuesday 12:00 is not, because
        // the map is not empty.
        return displayIntervals[now.dayOfWeek]?.any {
            it.isWithinRange(now)
        } ?: false || anyDayRange?.isWithinRange(now) ?: false ||
                anyDayRange == null && displayIntervals.isEmpty()
    }
}
