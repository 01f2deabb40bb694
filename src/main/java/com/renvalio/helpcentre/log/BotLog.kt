package com.renvalio.helpcentre.log

import com.renvalio.kirk.logs.CaptainsLog

object BotLog {

    /**
     * The bot conversation as it stands, for the debug log: its id, how far it was read and what
     * was said.
     */
    @JvmStatic
    fun logZendeskChatStatus(botConversationId: String?, watermark: String?, transcript: String, level: Int): CaptainsLog {
        val log = CaptainsLog()
        log.fields["Module"] = "Bot"
        log.fields["conversation_id"] = botConversationId
        log.fields["watermark"] = watermark
        log.fields["transcript"] = transcript
        log.fields["level"] = level.toString()
        return log
    }

    /**
     * The note set on a live chat when it starts, with what it was built from.
     */
    @JvmStatic
    fun logNotes(
        botConversationId: String?,
        note: String?,
        notice: String?,
        botTranscript: String?,
        isBot: Boolean,
        origin: String?,
        message: String?,
        initialQuery: String?
    ): CaptainsLog {
        val log = CaptainsLog()
        log.fields["Module"] = "Bot"
        log.fields["conversation_id"] = botConversationId
        log.fields["note"] = note
        log.fields["notice"] = notice
        log.fields["transcript"] = botTranscript
        log.fields["isComingFromBot"] = isBot.toString()
        log.fields["origin"] = origin
        log.fields["message"] = message
        log.fields["initialQuery"] = initialQuery
        return log
    }
}
