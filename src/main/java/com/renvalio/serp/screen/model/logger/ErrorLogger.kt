/*
 * Implements the model's error logger by sending each handled throwable to two sinks in order: the
 * crash logger first, then SearchKibanaLogger's business-logic error log.
 */
package com.renvalio.serp.screen.model.logger

import com.renvalio.logging.CrashLogger
import com.renvalio.serp.screen.model.Model
import javax.inject.Inject

internal class ErrorLogger @Inject constructor(
    private val crashLogger: CrashLogger,
    private val searchKibanaLogger: SearchKibanaLogger,
) : Model.ErrorLogger {
    override fun logThrowable(throwable: Throwable) {
        crashLogger.logHandledException(throwable)
        searchKibanaLogger.sendBusinessLogicErrorLog(throwable)
    }
}
