/*
 * Decides whether a card is inside its display window at the injected clock's current local time.
 */
package com.renvalio.offers.validation

import com.appboy.models.cards.Card
import com.google.gson.Gson
import com.renvalio.logging.CrashLogger
import com.renvalio.offers.data.toCustomCard
import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime

class CardTimeValidator @Inject constructor(
    private val clock: Clock,
    private val gson: Gson,
    private val crashLogger: CrashLogger
) {

    fun isValid(card: Card): Boolean {
        // If the card fails conversion or yields no display times, it is rejected. Using the
        // injected clock rather than the system clock lets the time be fixed.
        return card.toCustomCard()?.getDisplayTimes(gson, crashLogger)?.isVisible(LocalDateTime.now(clock)) ?: false
    }
}
