/*
 * Loads a hygiene result on the IO context, sending the service the lowercased country code and
 * the id. Any failure thrown by the call is logged and reduced to FsaError, so callers see only
 * Left(FsaError) or Right(result).
 */
package com.renvalio.restaurantinfo.repository

import arrow.core.Either
import arrow.core.Try
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.logging.CrashLogger
import com.renvalio.restaurantinfo.network.api.HygieneService
import com.renvalio.restaurantinfo.network.model.HygieneResult
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.withContext

class HygieneRepository @Inject constructor(
    private val coroutineContexts: CoroutineContexts,
    private val crashLogger: CrashLogger,
    private val countryCode: CountryCode,
    private val hygieneService: HygieneService
) {
    suspend fun getHygieneResult(id: String): Either<InfoError.FsaError, HygieneResult> =
        withContext(coroutineContexts.io) {
            Try {
                // Locale.ROOT keeps the country segment independent of the device locale, such as
                // Turkish dotless-i lowercasing.
                hygieneService.getHygieneResult(countryCode.toString().lowercase(Locale.ROOT), id).await()
            }.toEither {
                crashLogger.logHandledException(it)
                InfoError.FsaError
            }
        }
}
