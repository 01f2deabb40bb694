/*
 * Fills the given CaptainsLog with fields describing a basket repository failure and returns that
 * same instance, mutated in place.
 */
package com.renvalio.basketapi.repository

import android.util.Log
import com.renvalio.basketapi.network.model.error.BasketLoggerInfo
import com.renvalio.kirk.logs.CaptainsLog

fun logBasketRepositoryError(
    captainsLog: CaptainsLog,
    basketLoggerInfo: BasketLoggerInfo,
    error: Throwable
): CaptainsLog = captainsLog.apply {
    fields["Module"] = "BasketApi"
    // A null error message shows as the text "null" through string templating.
    fields["Message"] = "${basketLoggerInfo.message} ${error.message}"
    fields["ErrorType"] = basketLoggerInfo.errorType
    fields["ErrorTypeInner"] = basketLoggerInfo.errorTypeInner
    fields["Location"] = basketLoggerInfo.location.toString()
    fields["StackTrace"] = Log.getStackTraceString(error)
}
