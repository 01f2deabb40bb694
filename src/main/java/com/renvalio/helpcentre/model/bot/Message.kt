package com.renvalio.helpcentre.model.bot

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName

/**
 * One Direct Line activity, sent or received: a chat text ("message") or a named event ("event").
 * Gson leaves the keys a message lacks null.
 */
open class Message(
        @SerializedName("from")
        var from: ChannelAccount? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("type")
        var type: String? = null
) {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("attachments")
    var attachments: List<Attachment>? = null

    @SerializedName("channelData")
    var channelData: ChannelData? = null

    companion object {
        @StringDef("message", "event")
        @Retention(AnnotationRetention.SOURCE)
        annotation class Type

        /**
         * Direct Line ids end in a zero-padded sequence number after the conversation id, so
         * ordering by id keeps the order the bot sent them in. Messages without an id come first.
         */
        val comparatorById: Comparator<Message> = compareBy(nullsFirst()) { it.id }
    }
}
