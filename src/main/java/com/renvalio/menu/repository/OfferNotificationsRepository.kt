/*
 * Fetches offer notifications for one restaurant on the IO context and returns the outcome as a
 * Result instead of throwing. The country code and an Accept-Language value are passed to the
 * service, and the language value is recomputed on every call.
 */
package com.renvalio.menu.repository

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.menu.network.api.OfferNotificationsService
import com.renvalio.menu.network.model.OfferNotifications
import com.renvalio.utilities.language.QualifyAcceptLanguageHeaderValue
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import javax.inject.Inject
import kotlinx.coroutines.withContext

class OfferNotificationsRepository @Inject constructor(
    private val offerNotificationsService: OfferNotificationsService,
    private val coroutineContexts: CoroutineContexts,
    private val countryCode: CountryCode,
    private val qualifyAcceptLanguageHeaderValue: QualifyAcceptLanguageHeaderValue
) {

    suspend fun offerNotifications(restaurantId: String): Result<Throwable, OfferNotifications> =
        withContext(coroutineContexts.io) {
            // Every Throwable is caught here, including a CancellationException raised inside the
            // call, and it comes back as an error Result.
            try {
                // The service takes a list of restaurant ids, and only this one restaurant is
                // requested.
                success(
                    offerNotificationsService.offerNotifications(
                        country = countryCode.toString(),
                        restaurantIds = listOf(restaurantId),
                        acceptLanguage = qualifyAcceptLanguageHeaderValue()
                    )
                )
            } catch (throwable: Throwable) {
                error(throwable)
            }
        }
}
