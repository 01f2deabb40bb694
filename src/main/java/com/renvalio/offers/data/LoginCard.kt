/*
 * Card whose only field of its own is the button_1 extra.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

class LoginCard internal constructor(card: Card) : CustomCard(card) {
    val button: String? = card.extras[BUTTON_1] as? String
}
