/*
 * Adds no fields and serves both terms-and-conditions card types.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

class TermsAndConditionsCard(card: Card) : CustomCard(card)
