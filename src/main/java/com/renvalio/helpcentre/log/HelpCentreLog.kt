/*
 * Builds HelpCentre log entries. Each function makes a new CaptainsLog, tags it with the
 * HelpCentre module and copies its arguments into named fields. The object also extends
 * CaptainsLog, but its functions return these new instances rather than itself.
 */
package com.renvalio.helpcentre.log

import com.renvalio.kirk.logs.CaptainsLog

object HelpCentreLog : CaptainsLog() {

    @JvmStatic
    fun logLivechatStatus(
        botConversationId: String?,
        isComingFromBot: Boolean,
        status: String?,
        origin: String?,
        initialUserIntent: String?
    ): CaptainsLog {
        val log = CaptainsLog()
        log.fields["Module"] = "HelpCentre"
        // Nullable arguments are stored as given, so these fields can hold null.
        log.fields["conversation_id"] = botConversationId
        log.fields["status"] = status
        // The flag is stored as its text form, "true" or "false".
        log.fields["isComingFromBot"] = isComingFromBot.toString()
        log.fields["origin"] = origin
        log.fields["initialUserIntent"] = initialUserIntent
        return log
    }

    fun logInvestigation(investigationId:String, message:String) : CaptainsLog{

        val log = CaptainsLog()
        log.fields["Module"] = "HelpCentre"
        log.fields["investigationId"] = investigationId
        log.fields["Message"] = message

        return log
    }
}
