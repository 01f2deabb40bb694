package com.renvalio.helpcentre.model.bot

/**
 * The event that asks the bot to forget what it holds on the consumer before a new chat starts.
 */
class DeleteUserDataMessage(conversationId: String?, username: String?) :
        Message(ChannelAccount(username, username), type = "event") {
    init {
        name = "deleteUserData"
        value = conversationId
    }
}
