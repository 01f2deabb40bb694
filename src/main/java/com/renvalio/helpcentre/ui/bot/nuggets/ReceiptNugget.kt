package com.renvalio.helpcentre.ui.bot.nuggets

import com.renvalio.helpcentre.model.bot.Attachment

/**
 * An order receipt the bot sent.
 */
class ReceiptNugget(from: String, val attachment: Attachment) : BotNugget(Type.RECEIPT, from, true) {

    override fun toString(): String = attachment.content?.text.orEmpty()
}
