/*
 * Fetches a restaurant's manifest on the IO context: getInfo builds a CDN URL from the id and
 * country code, calls the info service, and maps any thrown failure through toInfoError. Callers
 * receive either a Restaurant, possibly null, or an InfoError that separates HTTP status failures
 * from every other error.
 */
package com.renvalio.restaurantinfo.repository

import arrow.core.Either
import arrow.core.Try
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.logging.CrashLogger
import com.renvalio.restaurantinfo.network.api.RestaurantInfoService
import com.renvalio.restaurantinfo.network.model.Restaurant
import com.renvalio.utilities.extensions.toLowerCaseString
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class RestaurantInfoRepository @Inject constructor(
    private val restaurantInfoService: RestaurantInfoService,
    private val coroutineContexts: CoroutineContexts,
    private val networkConfiguration: NetworkConfiguration,
    private val countryCode: CountryCode,
    private val crashLogger: CrashLogger
) {

    private fun toInfoError(e: Throwable): InfoError {
        crashLogger.logHandledException(e as Exception)
        // HTTP failures keep their status code, so a 404 becomes HttpError(404); any other
        // failure, such as an IO error, becomes ConnectionError.
        return when (e) {
            is HttpException -> {
                InfoError.HttpError(e.code())
            }
            else -> InfoError.ConnectionError
        }
    }

    private fun buildManifestUrl(id: String): String =
        "${networkConfiguration.globalMenuCdnUrl}/${id.lowercase(Locale.ROOT)}_${countryCode.toLowerCaseString()}_manifest.json"

    suspend fun getInfo(id: String): Either<InfoError, Restaurant?> =
        withContext(coroutineContexts.io) {
            Try {
                val uri = buildManifestUrl(id)
                restaurantInfoService.getInfo(uri)
            }.toEither { toInfoError(it) }
        }
}
