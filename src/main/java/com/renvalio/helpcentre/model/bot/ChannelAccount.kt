package com.renvalio.helpcentre.model.bot

import com.google.gson.annotations.SerializedName

/**
 * The sender of a message: the consumer (id and name) or the bot. Direct Line sets role to "user" or "bot".
 */
class ChannelAccount @JvmOverloads constructor(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("role")
        val role: String? = null
)
