/*
 * Bot row holding one image.
 */
package com.renvalio.helpcentre.ui.bot.nuggets

import com.renvalio.helpcentre.model.bot.Attachment

/**
 * An image the bot sent.
 */
class ComplexImageNugget(from: String, val attachment: Attachment) : BotNugget(Type.COMPLEX_IMAGE, from, true) {

    /**
     * The image's content URL, or empty when it is null.
     */
    override fun toString(): String = attachment.contentUrl.orEmpty()
}
