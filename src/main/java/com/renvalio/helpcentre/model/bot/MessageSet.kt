package com.renvalio.helpcentre.model.bot

import com.google.gson.annotations.SerializedName

/**
 * The activities of a conversation after a watermark, and the watermark to ask from next time.
 */
class MessageSet(
        @SerializedName("activities")
        val activities: MutableList<Message>? = null,
        @SerializedName("watermark")
        val watermark: String? = null
)
