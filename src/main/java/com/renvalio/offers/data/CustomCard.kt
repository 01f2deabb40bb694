package com.renvalio.offers.data

import com.appboy.models.cards.Card
import com.google.gson.Gson
import com.renvalio.logging.CrashLogger

/**
 * A Braze content card read through the extras the app's cards share: the title and description
 * as the first two lines, two more lines, the deep link, whether it needs a signed-in user, its
 * place in the list ("order", lowest first; cards without one go last) and when it may be shown.
 */
abstract class CustomCard(val card: Card) : Comparable<CustomCard> {
    val id: String = card.id
    val line1: String? = card.extractTitle()
    val line2: String? = card.extractDescription()
    val line3: String? = card.extras[LINE_3]
    val line4: String? = card.extras[LINE_4]
    val deeplink: String? = card.url
    val isAuthRequired: String? = card.extras[AUTH_REQUIRED]
    val order: Int = card.extras[ORDER]?.toIntOrNull() ?: Int.MAX_VALUE

    protected fun extractTitle(card: Card): String? = card.extractTitle()

    protected fun extractDescription(card: Card): String? = card.extractDescription()

    protected fun extractImageUrl(card: Card): String? = card.extractImageUrl()

    fun getDisplayTimes(gson: Gson, crashLogger: CrashLogger): OfferDisplayTimes =
        parseDisplayTimes(gson, crashLogger, card.extras[DISPLAY_TIMES])

    override fun compareTo(other: CustomCard): Int = order.compareTo(other.order)
}
