/*
 * Keeps one remote basket in step with a local BasketCache. Each public operation runs on the
 * background coroutine context and, except joinCyneZa, takes the basket id from the cache before
 * calling BasketService. Request builders stamp changes with the injected Clock.
 * parseBasketResponse turns non-successful HTTP responses into exceptions, which the surrounding
 * Try or try/catch sends through errorProvider, basketLogger and errorMapper to become a
 * BasketError. Successful basket results are handed to basketDataProvider, and failures are
 * chained to cache clears. updateItem, removeItem and switchServiceType assume a cached id, while
 * the other calls report BasketError.NoBasket when none is stored.
 */
package basket.repository

import arrow.core.Either
import arrow.core.Try
import arrow.core.left
import com.renvalio.basketapi.network.api.BasketService
import com.renvalio.configuration.coroutines.CoroutineContexts
import app.featureflags.MenuMultiLanguageFeature
import java.time.Clock
import kotlinx.coroutines.withContext
import locale.AcceptLanguageQualifier
import logging.BasketLogEntry
import mapper.ErrorMapper
import model.AreaRequestBody
import model.BasketAreaRequest
import model.BasketMode
import model.GeoLocation
import network.extractAccessToken
import provider.BasketDataProvider
import provider.BasketErrorProvider
import provider.BasketEvent
import request.BasketChangesRequest
import request.BasketCreateRequest
import request.BasketDealAdd
import request.BasketDealUpdate
import request.BasketDealsRequest
import request.BasketPatchState
import request.BasketProductAdd
import request.BasketProductRemoval
import request.BasketProductUpdate
import request.BasketProductsRequest
import request.BasketUpdateRequest
import request.GeoLocationRequest
import request.LocationRequestBody
import request.OrderDetailsRequest
import request.ServiceTypeRequest
import response.Basket
import response.JoinGroupBasketResponse
import result.ResultWrapper
import result.failure
import result.mapFailure
import result.onFailure
import result.success
import retrofit2.HttpException
import retrofit2.Response

class BasketRepository(
    private val service: BasketService,
    private val cache: BasketCache,
    private val coroutineContexts: CoroutineContexts,
    private val clock: Clock,
    private val errorProvider: BasketErrorProvider,
    private val basketLogger: BasketLogger,
    private val errorMapper: ErrorMapper,
    private val basketDataProvider: BasketDataProvider,
    private val menuMultiLanguageFeature: MenuMultiLanguageFeature,
    private val qualifyAcceptLanguageHeaderValue: AcceptLanguageQualifier
) {

    /**
     * Wraps the area id and coordinates in the nested body shape that only basket creation sends.
     */
    private fun buildAreaRequest(areaId: String, geoLocation: GeoLocation) =
        BasketAreaRequest(
            AreaRequestBody(
                areaId,
                geoLocation
            )
        )

    private fun buildLocationRequest(areaId: String, geoLocation: GeoLocation?): BasketUpdateRequest {
        // One instant is read and reused, so the location part and the geo-location part carry the
        // same ISO-8601 text from Instant.toString.
        val currentTime = clock.instant().toString()

        return BasketUpdateRequest(
            OrderDetailsRequest(
                LocationRequestBody(areaId, currentTime),
                buildGeoLocation(geoLocation, currentTime)
            )
        )
    }

    /**
     * Null coordinates give a null geo part, so a service-type switch can be sent with only the
     * area.
     */
    private fun buildGeoLocation(geoLocation: GeoLocation?, currentDate: String): GeoLocationRequest? =
        if (geoLocation != null) GeoLocationRequest(geoLocation, currentDate) else null

    private fun buildProductRemoval(basketProductId: String): BasketProductRemoval {
        // Each removal gets its own timestamp, and mapping a list of ids reads the clock once per
        // id.
        val currentTime = clock.instant().toString()
        return BasketProductRemoval(currentTime, basketProductId)
    }

    private fun buildServiceTypeRequest(serviceType: String?): ServiceTypeRequest? {
        // A null service type gives no request part and no clock read.
        return serviceType?.let {
            val currentTime = clock.instant().toString()
            ServiceTypeRequest(currentTime, serviceType)
        }
    }

    /**
     * Builds the change set for the update endpoint. Every list defaults to empty, so a call that
     * names only productRemoved still sends empty added and updated product lists and all-empty
     * deal lists. The same builder is called again in failure branches to render the request into
     * log text.
     */
    @Suppress("LongParameterList")
    internal fun buildBasketRequest(
        basketId: String,
        serviceType: String? = null,
        productAdded: List<BasketProductAdd> = emptyList(),
        productRemoved: List<BasketProductRemoval> = emptyList(),
        productUpdated: List<BasketProductUpdate> = emptyList(),
        dealAdded: List<BasketDealAdd> = emptyList(),
        dealUpdated: List<BasketDealUpdate> = emptyList(),
        dealRemoved: List<BasketProductRemoval> = emptyList(),
        orderDetails: BasketUpdateRequest? = null
    ): BasketChangesRequest {
        return BasketChangesRequest(
            basketId = basketId,
            serviceTypeRequest = buildServiceTypeRequest(serviceType),
            products = BasketProductsRequest(
                added = productAdded,
                removed = productRemoved,
                updated = productUpdated
            ),
            deals = BasketDealsRequest(
                added = dealAdded,
                removed = dealRemoved,
                updated = dealUpdated
            ),
            orderDetails = orderDetails
        )
    }

    private fun parseBasketResponse(basketResponse: Response<Basket>): Basket {
        // Every basket-returning caller runs this inside a Try, so the HttpException thrown for a
        // non-2xx response, or a missing body hit by the !!, is caught there and mapped to a
        // BasketError.
        if (!basketResponse.isSuccessful) {
            throw HttpException(basketResponse)
        }
        // On success the token pulled from the response is copied onto the body as accessToken, so
        // the returned Basket carries it.
        val basketIdentifier = basketResponse.extractAccessToken()
        return basketResponse.body()!!.copy(accessToken = basketIdentifier)
    }

    private fun <R> withErrorHandling(
        result: ResultWrapper<Throwable, R>,
        basketOperation: String,
        basketRequest: AreaRequestBody? = null,
        basketId: String? = null
    ): ResultWrapper<BasketError, R> {
        // Each failure goes to errorProvider twice: first to log its code and message together
        // with the original throwable, then to give errorMapper the BasketError that is returned.
        // Successes pass through unchanged. No caller here sets basketRequest or basketId, so only
        // the operation text names the call in the log.
        return result.onFailure {
            val errorResult = errorProvider.map(it)
            basketLogger.log(
                BasketLogEntry(
                    basketOperation,
                    basketRequest,
                    basketId,
                    errorResult.code,
                    errorResult.message
                ),
                it
            )
        }.mapFailure {
            val errorResult = errorProvider.map(it)
            errorMapper.map(errorResult)
        }
    }

    private fun buildCreateRequest(
        restaurantSeoName: String,
        menuGroupId: String,
        serviceType: String,
        areaId: String,
        geoLocation: GeoLocation,
        products: List<BasketProductAdd>,
        deals: List<BasketDealAdd>,
        basketMode: BasketMode
    ): BasketCreateRequest {
        // Called twice by createBasket, once to send and once again on failure to put the request
        // into the log text.
        return BasketCreateRequest(
            restaurantSeoName,
            menuGroupId,
            serviceType,
            products,
            deals,
            buildAreaRequest(areaId, geoLocation),
            basketMode
        )
    }

    /**
     * Gives the qualified Accept-Language value only while the multi-language feature is on, and
     * null otherwise; every service call that takes a language argument receives this.
     */
    private fun getQualifiedLanguage(): String? =
        if (menuMultiLanguageFeature.isEnabled()) qualifyAcceptLanguageHeaderValue.get() else null

    // True when the cached basket belongs to another restaurant, service type or menu group.
    private fun basketDiffers(
        restaurantSeoName: String,
        menuGroupId: String,
        serviceType: String
    ): Boolean {
        // Example: a cached name of Pizza-Place and a requested pizza-place match, but menu groups
        // 12 and 12 followed by a space differ, since the menu group is compared exactly. With an
        // empty cache, a null cached name does not equal the non-null argument, so the basket
        // counts as different.
        val basketData = cache.get()
        return basketData.restaurantSeoName
            .equals(restaurantSeoName, ignoreCase = true).not() ||
            basketData.serviceType.equals(
                serviceType,
                ignoreCase = true
            ).not() ||
            (basketData.menuGroupId == menuGroupId).not()
    }

    private suspend fun createBasket(
        restaurantSeoName: String,
        menuGroupId: String,
        serviceType: String,
        areaId: String,
        geoLocation: GeoLocation,
        products: List<BasketProductAdd>,
        deals: List<BasketDealAdd>,
        origin: String,
        basketMode: BasketMode
    ): Either<BasketError, Basket> =
        Try {
            val createRequest = buildCreateRequest(
                restaurantSeoName,
                menuGroupId,
                serviceType,
                areaId,
                geoLocation,
                products,
                deals,
                basketMode
            )
            // GROUP mode sends true for the group flag, and every other mode sends null rather
            // than false.
            val basketResponse = service.createBasket(
                createRequest,
                getQualifiedLanguage(),
                if (basketMode == BasketMode.GROUP) true else null
            )
            val basket = parseBasketResponse(basketResponse)
            // The cache is written only after a parsed success. The restaurant name comes from the
            // caller, not from the response.
            cache.update(
                basket.id,
                restaurantSeoName,
                basket.name,
                basket.code,
                basket.groupOrder?.id
            )
            basket
        }.toEither {
            // The failure log holds the rebuilt create request plus the area and coordinates as a
            // separate body.
            val errorResult = errorProvider.map(it)
            basketLogger.log(
                BasketLogEntry(
                    "createBasket " + buildCreateRequest(
                        restaurantSeoName,
                        menuGroupId,
                        serviceType,
                        areaId,
                        geoLocation,
                        products,
                        deals,
                        basketMode
                    ),
                    AreaRequestBody(areaId, geoLocation),
                    origin,
                    errorResult.code,
                    errorResult.message
                ),
                it
            )
            // The mapped BasketError becomes the Left, so only a created basket reaches the
            // publish step.
            errorMapper.map(errorResult)
        }.doOnRight { basketDataProvider.publish(BasketEvent.Updated(it)) }

    @Suppress("LongParameterList")
    private suspend fun updateBasket(
        basketId: String,
        productAdded: List<BasketProductAdd> = emptyList(),
        productRemoved: List<BasketProductRemoval> = emptyList(),
        productUpdated: List<BasketProductUpdate> = emptyList(),
        dealAdded: List<BasketDealAdd> = emptyList(),
        dealRemoved: List<BasketProductRemoval> = emptyList(),
        dealUpdated: List<BasketDealUpdate> = emptyList(),
        basketMode: BasketMode = BasketMode.NONE
    ): Either<BasketError, Basket> =
        Try {
            // Never sets a service type or order details, and unlike create or switch it does not
            // rewrite the cache on success.
            val updateRequest = buildBasketRequest(
                basketId,
                productAdded = productAdded,
                productRemoved = productRemoved,
                productUpdated = productUpdated,
                dealAdded = dealAdded,
                dealUpdated = dealUpdated,
                dealRemoved = dealRemoved
            )
            val basketResponse = service.updateBasket(
                basketId,
                updateRequest,
                getQualifiedLanguage(),
                if (basketMode == BasketMode.GROUP) true else null
            )
            // The group flag follows the same true-or-null rule as creation; callers other than
            // addItem leave the mode at NONE, so they send null.
            parseBasketResponse(basketResponse)
        }.toEither {
            val errorResult = errorProvider.map(it)
            basketLogger.log(
                BasketLogEntry(
                    "updateBasket " + buildBasketRequest(
                        basketId,
                        productAdded = productAdded,
                        productRemoved = productRemoved,
                        productUpdated = productUpdated,
                        dealAdded = dealAdded,
                        dealUpdated = dealUpdated,
                        dealRemoved = dealRemoved
                    ),
                    null,
                    null,
                    errorResult.code,
                    errorResult.message
                ),
                it
            )
            // After the error is mapped the chain clears the cache, so the next addItem starts a
            // new basket instead of reusing this id.
            errorMapper.map(errorResult)
        }.doOnLeft { cache.clear() }
            .doOnRight { basketDataProvider.publish(BasketEvent.Updated(it)) }

    private suspend fun switchServiceType(
        basketId: String,
        restaurantSeoName: String,
        serviceType: String,
        areaId: String,
        geoLocation: GeoLocation?
    ): Either<BasketError, Basket> =
        Try {
            // Carries both the new service type and an order-details block with the area and
            // optional coordinates, each under a clock timestamp.
            val updateRequest = buildBasketRequest(
                basketId,
                serviceType,
                orderDetails = buildLocationRequest(areaId, geoLocation)
            )
            // The group flag is always null here, whatever mode the basket was created in.
            val basketResponse = service.updateBasket(
                basketId,
                updateRequest,
                getQualifiedLanguage(),
                null
            )
            val basket = parseBasketResponse(basketResponse)
            // This success path rewrites the cache, keeping the restaurant name that the public
            // overload read from the cache.
            cache.update(
                basket.id,
                restaurantSeoName,
                basket.name,
                basket.code,
                basket.groupOrder?.id
            )
            basket
        }.toEither {
            val errorResult = errorProvider.map(it)
            // The log text holds only the id and the service type, not the location block that was
            // sent.
            basketLogger.log(
                BasketLogEntry(
                    "switchServiceType " + buildBasketRequest(basketId, serviceType),
                    null,
                    null,
                    errorResult.code,
                    errorResult.message
                ),
                it
            )
            errorMapper.map(errorResult)
        }.doOnLeft { cache.clear() }
            .doOnRight { basketDataProvider.publish(BasketEvent.Updated(it)) }

    /**
     * Fetches the basket whose id is cached. deleteParticipant and joinCyneZa call it to refresh
     * after their own change.
     */
    suspend fun getBasket(basketMode: BasketMode = BasketMode.NONE): Either<BasketError, Basket> =
        withContext(coroutineContexts.background()) {
            Try {
                // With no cached id, the labelled return leaves withContext at once with NoBasket,
                // skipping the log, the cache clear and the publish step.
                val basketId = cache.get().basketId
                    ?: return@withContext BasketError.NoBasket.left()
                val isGroup = if (basketMode == BasketMode.GROUP) true else null
                parseBasketResponse(service.getBasket(basketId, getQualifiedLanguage(), isGroup))
            }.toEither {
                // The log re-reads the cached id. It still holds the id of the failed call,
                // because the cache clear comes later in the chain.
                val errorResult = errorProvider.map(it)
                basketLogger.log(
                    BasketLogEntry(
                        "getBasket " + cache.get().basketId,
                        null,
                        null,
                        errorResult.code,
                        errorResult.message
                    ),
                    it
                )
                errorMapper.map(errorResult)
            }.doOnLeft { cache.clear() }
                .doOnRight { basketDataProvider.publish(BasketEvent.Updated(it)) }
        }

    @Suppress("LongParameterList")
    suspend fun addItem(
        restaurantSeoName: String,
        menuGroupId: String,
        serviceType: String,
        areaId: String,
        geoLocation: GeoLocation,
        products: List<BasketProductAdd>,
        deals: List<BasketDealAdd>,
        productsToRemove: List<String>,
        dealsToRemove: List<String>,
        origin: String,
        basketMode: BasketMode
    ): Either<BasketError, Basket> =
        withContext(coroutineContexts.background()) {
            // A basket for another restaurant, service type or menu group is dropped only locally,
            // so the new items go into a fresh basket and nothing is sent for the old one.
            if (basketDiffers(restaurantSeoName, menuGroupId, serviceType)) {
                cache.clear()
            }
            val basketId = cache.get().basketId
            // Example: the first add for a restaurant finds no id and creates a basket, which
            // caches its id. A second add with the same restaurant, service type and menu group
            // finds that id and sends an update instead. On the create path productsToRemove and
            // dealsToRemove are not used.
            if (basketId == null) {
                createBasket(
                    restaurantSeoName,
                    menuGroupId,
                    serviceType,
                    areaId,
                    geoLocation,
                    products,
                    deals,
                    origin,
                    basketMode
                )
            } else {
                updateBasket(
                    basketId,
                    productAdded = products,
                    productRemoved = productsToRemove.map { buildProductRemoval(it) },
                    dealAdded = deals,
                    dealRemoved = dealsToRemove.map { buildProductRemoval(it) },
                    basketMode = basketMode
                )
            }
        }

    suspend fun updateItem(
        productUpdated: List<BasketProductUpdate>,
        dealUpdated: List<BasketDealUpdate>
    ): Either<BasketError, Basket> =
        withContext(coroutineContexts.background()) {
            // The !! sits outside any Try, so a call with no cached basket throws
            // NullPointerException to the caller instead of returning a BasketError.
            val basketId = cache.get().basketId!!
            updateBasket(
                basketId,
                productUpdated = productUpdated,
                dealUpdated = dealUpdated
            )
        }

    suspend fun removeItem(
        productIds: List<String>,
        dealIds: List<String>
    ): Either<BasketError, Basket> =
        withContext(coroutineContexts.background()) {
            // Each id becomes a timestamped removal. Empty lists still send an update request, and
            // the same no-basket rule as updateItem applies.
            val basketId = cache.get().basketId!!
            updateBasket(
                basketId,
                productRemoved = productIds.map { buildProductRemoval(it) },
                dealRemoved = dealIds.map { buildProductRemoval(it) }
            )
        }

    suspend fun switchServiceType(
        serviceType: String,
        areaId: String,
        geoLocation: GeoLocation?
    ): Either<BasketError, Basket> =
        withContext(coroutineContexts.background()) {
            // Both the id and the restaurant name must be cached. The name is passed on so the
            // private overload can write it back after the switch.
            val basketId = cache.get().basketId
            val restaurantSeoName = cache.get().restaurantSeoName
            switchServiceType(basketId!!, restaurantSeoName!!, serviceType, areaId, geoLocation)
        }

    suspend fun deleteBasket(): ResultWrapper<BasketError, Unit> =
        withContext(coroutineContexts.background()) {
            val deleteResult: ResultWrapper<Throwable, Unit> = try {
                // The NoBasket return leaves withContext before any logging or cache work.
                val basketId = cache.get().basketId ?: return@withContext failure(BasketError.NoBasket)
                service.patchBasket(basketId, BasketPatchState.Deleted, true)
                success(Unit)
            } catch (e: Throwable) {
                failure(e)
            }
            // The cache is cleared here only once the server call has returned without throwing.
            val clearedResult: ResultWrapper<Throwable, Unit> = when (deleteResult) {
                is ResultWrapper.Success -> {
                    cache.clear()
                    success(Unit)
                }
                is ResultWrapper.Failure -> failure(deleteResult.error)
            }
            // The log text is built before the failure check. On the failure path the cache has
            // not been cleared yet, so the text still shows the id; the chained step then clears
            // the cache on failure as well.
            withErrorHandling(clearedResult, "deleteBasket " + cache.get().basketId)
                .doOnError { cache.clear() }
        }

    suspend fun lockBasket(): ResultWrapper<BasketError, Unit> =
        withContext(coroutineContexts.background()) {
            val lockResult: ResultWrapper<Throwable, Unit> = try {
                val basketId = cache.get().basketId ?: return@withContext failure(BasketError.NoBasket)
                // Unlike delete and leave, a successful lock keeps the cache, so the basket id
                // stays available after locking.
                service.patchBasket(basketId, BasketPatchState.Locked, true)
                success(Unit)
            } catch (e: Throwable) {
                failure(e)
            }
            withErrorHandling(lockResult, "lockBasket " + cache.get().basketId)
                .doOnError { cache.clear() }
        }

    suspend fun leaveBasket(): ResultWrapper<BasketError, Unit> =
        withContext(coroutineContexts.background()) {
            val leaveResult: ResultWrapper<Throwable, Unit> = try {
                val basketId = cache.get().basketId ?: return@withContext failure(BasketError.NoBasket)
                // Leaving sends the language value but no patch state. As with delete, only a call
                // that returns without throwing clears the cache in the next step.
                service.leaveBasket(basketId, getQualifiedLanguage())
                success(Unit)
            } catch (e: Throwable) {
                failure(e)
            }
            val clearedResult: ResultWrapper<Throwable, Unit> = when (leaveResult) {
                is ResultWrapper.Success -> {
                    cache.clear()
                    success(Unit)
                }
                is ResultWrapper.Failure -> failure(leaveResult.error)
            }
            withErrorHandling(clearedResult, "leaveBasket " + cache.get().basketId)
                .doOnError { cache.clear() }
        }

    suspend fun deleteParticipant(participantId: String): ResultWrapper<BasketError, Basket> =
        withContext(coroutineContexts.background()) {
            val deleteResult = try {
                val basketId = cache.get().basketId ?: return@withContext failure(BasketError.NoBasket)
                // The service result is wrapped only so it can flow through withErrorHandling; the
                // value itself is not read afterwards.
                success(service.deleteParticipant(basketId, participantId, getQualifiedLanguage()))
            } catch (e: Throwable) {
                failure(e)
            }
            val handled = withErrorHandling(
                deleteResult,
                "deleteParticipant " + participantId + ", basket " + cache.get().basketId
            )
            // A successful removal triggers a fresh getBasket and returns that basket. If the
            // refresh fails, its error becomes the result even though the participant was removed.
            when (handled) {
                is ResultWrapper.Success -> getBasket().fold(
                    { failure(it) },
                    { success(it) }
                )
                is ResultWrapper.Failure -> failure(handled.error)
            }
        }

    suspend fun joinCyneZa(basketId: String): ResultWrapper<BasketError, Basket> =
        withContext(coroutineContexts.background()) {
            val joinResult: ResultWrapper<Throwable, JoinGroupBasketResponse> = try {
                // The id comes from the caller. It is cached right after the join with empty name
                // and code, because getBasket below reads the id only from the cache; if the join
                // throws, the cache is not written.
                val response = service.joinCyneZa(basketId, getQualifiedLanguage())
                cache.update(basketId, response.restaurantSeoName, "", "")
                success(response)
            } catch (e: Throwable) {
                failure(e)
            }
            when (val handled = withErrorHandling(joinResult, "joinBasket " + basketId + "}")) {
                is ResultWrapper.Success -> {
                    val joinResponse = handled.value
                    // The fetched basket then overwrites that placeholder entry. The restaurant
                    // name comes from the basket, or from the join response when the basket's name
                    // is null.
                    getBasket().fold(
                        { failure(it) },
                        { basket ->
                            cache.update(
                                basket.id,
                                basket.restaurantSeoName ?: joinResponse.restaurantSeoName,
                                basket.name,
                                basket.code,
                                basket.groupOrder?.id
                            )
                            success(basket)
                        }
                    )
                }
                is ResultWrapper.Failure -> failure(handled.error)
            }
        }
}
