/*
 * Builds error entries for the CHAPI module by filling a new CaptainsLog with a fixed module and
 * event type plus the caller's action name, status code and reason.
 */
package com.renvalio.helpcentre.log

import com.renvalio.kirk.logs.CaptainsLog

/**
 * Centralise Logging for Captains
 */
object ChapiLog {

    const val ACTION_CHAPI = "ChApi"
    const val ACTION_DEFERRED_CHAPI = "DeferredChapi"
    /**
     * Codes are strings because chapiError writes them straight into the StatusCode field.
     */
    const val CODE_ONSTART_ERROR = "6"
    const val ACTION_FLOW_STATELESS = "FlowStateless"
    const val CODE_NO_DATA_CHAPI = "7"

    fun chapiError(actionName: String, code: String, reason: String): CaptainsLog {
        val log = CaptainsLog()
        log.fields["Module"] = "CHAPI"
        log.fields["ActionName"] = actionName
        log.fields["EventType"] = "Error"
        log.fields["StatusCode"] = code
        log.fields["Message"] = reason
        return log
    }
}
