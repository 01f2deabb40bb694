/*
 * Sends basket failures to kirk, building each entry through logBasketRepositoryError.
 */
package com.renvalio.basketapi.repository

import com.renvalio.basketapi.network.model.error.BasketLoggerInfo
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.CaptainsLog
import java.util.concurrent.CancellationException
import javax.inject.Inject

class BasketLogger @Inject constructor(private val kirk: Kirk) {

    private fun isCancellation(error: Throwable): Boolean = error is CancellationException

    fun log(basketLoggerInfo: BasketLoggerInfo, error: Throwable) {
        val isCancellationOfOperation = isCancellation(error)
        // Cancellations are skipped, so only failures other than CancellationException, the type
        // that coroutine cancellation also throws, are logged.
        if (!isCancellationOfOperation && !isCancellationOfOperation) {
            kirk.log(logBasketRepositoryError(CaptainsLog(), basketLoggerInfo, error))
        }
    }
}
