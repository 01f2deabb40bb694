/*
 * Requests cross-sell suggestions for a restaurant's basket and turns the reply into domain
 * cross-sells. getCrossSellItems builds the request from the time resolver's current time of day
 * and weekday, the service type and the basket's product ids. It sends the request with the
 * country code as tenant. It then hands the response body, its conversation id, the gravity and
 * the menu's domain items to the mapper. The work runs on the IO context, and any exception raised
 * along the way comes back as the Left side of the Either instead of escaping.
 */
package com.renvalio.menu.repository

import arrow.core.Either
import arrow.core.Try
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.menu.domain.BrandedCrossSellUseCase
import com.renvalio.menu.domain.mapper.DomainCrossSellMapper
import com.renvalio.menu.domain.model.DomainCrossSells
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.resolver.CrossSellTimeResolver
import com.renvalio.menu.network.api.CrossSellService
import com.renvalio.menu.network.model.CrossSellBody
import com.renvalio.menu.network.model.OrderRequestDetails
import com.renvalio.network.conversationIdOrEmpty
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class CrossSellRepository @Inject constructor(
    private val crossSellService: CrossSellService,
    private val coroutineContexts: CoroutineContexts,
    private val crossSellTimeResolver: CrossSellTimeResolver,
    private val countryCode: CountryCode,
    private val domainCrossSellMapper: DomainCrossSellMapper
) {

    suspend fun getCrossSellItems(
        restaurantId: String,
        productIds: List<String>,
        serviceType: String?,
        gravity: BrandedCrossSellUseCase.Gravity,
        domainItems: List<DomainItem>
    ): Either<Throwable, DomainCrossSells> =
        coroutineScope {
            withContext(coroutineContexts.io) {
                Try {
                    // A missing service type is sent as the fulfilment type "unknown" rather than
                    // left out.
                    val orderRequestDetails = OrderRequestDetails(
                        time = crossSellTimeResolver.formattedTimeOfDay(),
                        day = crossSellTimeResolver.dayOfWeek(),
                        fulfilmentType = serviceType ?: "unknown"
                    )
                    // The tenant is the country code's toString(), and the basket's product ids go
                    // in as basketTypes.
                    val response = crossSellService.getCrossSellItems(
                        tenant = countryCode.toString(),
                        crossSellBody = CrossSellBody(
                            restaurantId = restaurantId,
                            basketTypes = productIds,
                            orderRequestDetails = orderRequestDetails
                        )
                    ).await()

                    // The conversation id is read from the response even when it is absent, in
                    // which case it falls back to an empty value.
                    val conversationId = response.conversationIdOrEmpty()
                    // A response without a body makes the !! throw, and Try turns that into a
                    // Left.
                    val crossSellResponse = response.body()!!

                    domainCrossSellMapper.map(
                        crossSellResponse,
                        conversationId,
                        gravity,
                        domainItems
                    )
                }.toEither()
            }
        }
}
