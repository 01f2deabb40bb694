package com.renvalio.helpcentre.model.bot

import com.google.gson.annotations.SerializedName

/**
 * The app's own data carried with each message, both ways: the client and consumer it comes from,
 * and from the bot the conversation id and any action (such as a handover to an agent).
 */
class ChannelData {
    @SerializedName("clientType")
    var clientType: String? = null

    @SerializedName("clientVersion")
    var clientVersion: String? = null

    @SerializedName("clientModel")
    var clientModel: String? = null

    @SerializedName("clientScreenSize")
    var clientScreenSize: String? = null

    @SerializedName("entryPoint")
    var entryPoint: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("chatDepartment")
    var chatDepartment: String? = null

    @SerializedName("chatTags")
    var chatTags: List<String>? = null

    @SerializedName("conversationId")
    var conversationId: String? = null

    @SerializedName("helpSessionId")
    var helpSessionId: String? = null

    @SerializedName("consumerId")
    var consumerId: String? = null

    @SerializedName("action")
    var action: String? = null
}
