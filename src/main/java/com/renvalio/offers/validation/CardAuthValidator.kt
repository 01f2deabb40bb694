/*
 * Decides whether a content card may be shown given the user's login state: login cards show only
 * to logged-out users, no-cards message cards only to logged-in users, and any other custom card
 * shows when it needs no auth or the user is logged in.
 */
package com.renvalio.offers.validation

import com.appboy.models.cards.Card
import com.renvalio.network.AuthStateProvider
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.LoginCard
import com.renvalio.offers.data.NoCardsMessageCard
import com.renvalio.offers.data.toCustomCard
import javax.inject.Inject

class CardAuthValidator @Inject constructor(
    private val authStateProvider: AuthStateProvider
) {

    fun isValid(card: Card): Boolean {
        // A card that does not convert to a custom card passes this check, so only the other
        // validators can reject it.
        val customCard = card.toCustomCard() ?: return true

        return when (customCard) {
            is LoginCard -> !authStateProvider.isUserLoggedIn()
            is NoCardsMessageCard -> authStateProvider.isUserLoggedIn()
            else -> isAuthNotRequired(customCard) || authStateProvider.isUserLoggedIn()
        }
    }

    private fun isAuthNotRequired(card: CustomCard): Boolean {
        // A null or blank flag means no auth is needed; otherwise only a value equal to "true",
        // ignoring case, makes auth required, so "yes" or "1" count as not required.
        return card.isAuthRequired.isNullOrBlank() || !card.isAuthRequired.toBoolean()
    }

}
