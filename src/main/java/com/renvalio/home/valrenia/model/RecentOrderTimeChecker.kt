package com.renvalio.home.valrenia.model

import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * How long ago an order was placed, from its ISO-8601 createdAt timestamp.
 */
object RecentOrderTimeChecker {

    /**
     * Whole days between the order's creation and now, e.g. 0 for an order placed an hour ago.
     */
    fun checkHowManyDaysPassedSinceOrderWasPlaced(createdAt: String, clock: Clock): Long =
        ChronoUnit.DAYS.between(ZonedDateTime.parse(createdAt), ZonedDateTime.now(clock))
}
