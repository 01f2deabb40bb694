/*
 * Bot row of buttons laid out side by side.
 */
package com.renvalio.helpcentre.ui.bot.nuggets

import com.renvalio.helpcentre.model.bot.AttachmentButton

/**
 * A card's buttons, side by side.
 */
class ButtonsNugget(from: String, val buttons: List<AttachmentButton>?) : BotNugget(Type.BUTTONS_CAROUSEL, from, true) {

    /**
     * Button titles joined by commas; a null list or null titles give empty text.
     */
    override fun toString(): String = buttons.orEmpty().joinToString { it.title.orEmpty() }
}
