package com.renvalio.helpcentre.model.bot

/**
 * The event that opens a chat with no first text, so the bot greets the consumer.
 */
class NewChatMessage(conversationId: String?) : Message(type = "event") {
    init {
        name = "newChat"
        value = conversationId
    }
}
