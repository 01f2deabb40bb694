package com.renvalio.helpcentre.model.bot

import com.google.gson.annotations.SerializedName

/**
 * A started Direct Line conversation: its id and the token that the later calls carry.
 */
class Conversation(
        @SerializedName("conversationId")
        val conversationId: String? = null,
        @SerializedName("token")
        val token: String? = null
)
