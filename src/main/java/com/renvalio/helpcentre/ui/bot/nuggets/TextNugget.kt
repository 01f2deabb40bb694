package com.renvalio.helpcentre.ui.bot.nuggets

import com.renvalio.helpcentre.model.bot.Message

class TextNugget @JvmOverloads constructor(from: String, val text: String, isFromBot: Boolean = true) : BotNugget(Type.TEXT, from, isFromBot) {

    /**
     * A message the consumer sent carries the "user" role; any other message is the bot's.
     */
    constructor(message: Message) : this(
            message.from?.id.orEmpty(),
            message.text.orEmpty(),
            message.from?.role != "user"
    )

    override fun toString(): String = text
}
