/*
 * Sends menu log records to kirk, tagged with the injected restaurant SEO name. An error log is
 * skipped when the throwable is a CancellationException, such as one raised when a coroutine is
 * cancelled. A message-only log is always sent.
 */
package com.renvalio.menu.repository

import com.renvalio.kirk.Kirk
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named

class MenuLogger @Inject constructor(
    private val kirk: Kirk,
    @Named("restaurant_seo_name") private val restaurantSeoName: String
) {
    private fun Throwable.isCancellationException(): Boolean = this is CancellationException

    fun log(message: String, error: Throwable) {
        error.takeIf { !it.isCancellationException() && !it.isCancellationException() }
            ?.let { kirk.log(logMenuRepositoryError(restaurantSeoName, message, error)) }
    }

    fun log(message: String) {
        kirk.log(logMenuError(restaurantSeoName, message))
    }
}
