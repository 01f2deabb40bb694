/*
 * Bot row of several cards that can be swiped through.
 */
package com.renvalio.helpcentre.ui.bot.nuggets

import com.renvalio.helpcentre.model.bot.Attachment

/**
 * Several cards, swiped through.
 */
class CarouselNugget(from: String, val attachments: List<Attachment>) : BotNugget(Type.CAROUSSEL, from, true) {

    /**
     * Card texts joined by commas; a card with no content adds an empty entry.
     */
    override fun toString(): String = attachments.joinToString { it.content?.text.orEmpty() }
}
