package com.renvalio.helpcentre.model.bot

/**
 * An action the bot asked for, held until the chat screen can carry it out.
 */
class BotAction(
        val type: BotEvent,
        val notice: String?,
        val channelData: ChannelData?
)
