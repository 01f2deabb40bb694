/*
 * Performs basket operations over the network and keeps the current basket's identity in
 * BasketCache. Public calls switch to the io context and read the cached basket id. They then
 * create, fetch or update the basket through basketService or legacyBasketService, as the feature
 * flag chooses on each call. A thrown error is caught by Try and logged, then errorProvider and
 * errorMapper turn it into a BasketError; for get, update and service-type switches a
 * NotFoundError also clears the cache. Creates and service-type switches store the response's
 * metadata, while plain updates leave the cache alone.
 */
package com.renvalio.basketapi.repository

import arrow.core.Either
import arrow.core.Try
import arrow.core.left
import com.renvalio.basketapi.domain.mapper.ErrorMapper
import com.renvalio.basketapi.domain.provider.ErrorProvider
import com.renvalio.basketapi.network.api.BasketService
import com.renvalio.basketapi.network.api.LegacyBasketService
import com.renvalio.basketapi.network.model.error.BasketLoggerInfo
import com.renvalio.basketapi.network.model.request.AddDeal
import com.renvalio.basketapi.network.model.request.AddProduct
import com.renvalio.basketapi.network.model.request.CreateBasket
import com.renvalio.basketapi.network.model.request.DealActions
import com.renvalio.basketapi.network.model.request.ProductActions
import com.renvalio.basketapi.network.model.request.Remove
import com.renvalio.basketapi.network.model.request.SelectedServiceType
import com.renvalio.basketapi.network.model.request.UpdateBasket
import com.renvalio.basketapi.network.model.request.UpdateDeal
import com.renvalio.basketapi.network.model.request.UpdateProduct
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.network.model.shared.GeoLocation
import com.renvalio.basketapi.network.model.shared.Location
import com.renvalio.basketapi.network.model.shared.OrderDetails
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.experiment.fullstack.GlobalBasketOrchestratorFeature
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.threeten.bp.Clock

/**
 * Runs [block] when this is a failure holding [BasketError.NotFoundError], then returns this unchanged.
 */
fun <T : BasketError, Basket> Either<T, Basket>.handleNotFoundErrorWith(
    block: () -> Unit
): Either<T, Basket> {
    if (this is Either.Left && this.a is BasketError.NotFoundError) {
        block()
    }

    return this
}

class BasketRepository @Inject constructor(
    private val basketService: BasketService,
    private val legacyBasketService: LegacyBasketService,
    private val basketCache: BasketCache,
    private val coroutineContexts: CoroutineContexts,
    private val clock: Clock,
    private val errorProvider: ErrorProvider,
    private val basketLogger: BasketLogger,
    private val errorMapper: ErrorMapper,
    private val globalBasketOrchestratorFeature: GlobalBasketOrchestratorFeature
) {

    /**
     * Request for a new basket seeded with the first items; currency is always null and order
     * details come from buildOrderDetails.
     */
    private fun buildCreateBasket(
        restaurantSeoName: String,
        menuGroupId: String,
        serviceType: String,
        postcode: String,
        location: GeoLocation?,
        addProducts: List<AddProduct>,
        addDeals: List<AddDeal>
    ) =
        CreateBasket(
            restaurantSeoName = restaurantSeoName,
            menuGroupId = menuGroupId,
            serviceType = serviceType,
            addProducts = addProducts,
            addDeals = addDeals,
            currency = null,
            orderDetails = buildOrderDetails(postcode, location)
        )

    /**
     * Only the location is filled: the address list is empty and the order time is null.
     */
    private fun buildOrderDetails(postcode: String, location: GeoLocation?) = OrderDetails(
        address = emptyList(),
        location = Location(postcode, location),
        orderTime = null
    )

    /**
     * The id is the ISO-8601 text of the clock's current instant. addItem and removeItem pass a
     * product or deal id in as basketId.
     */
    private fun buildRemove(basketId: String) = Remove(
        id = clock.instant().toString(),
        basketId = basketId
    )

    /**
     * Yields null when no service type is given, so plain item updates send no
     * selectedServiceType.
     */
    private fun buildServiceType(serviceType: String?) =
        serviceType?.let { SelectedServiceType(clock.instant().toString(), serviceType) }

    /**
     * The parameters list updateDeals before removeDeals, while DealActions takes add, remove,
     * update, so positional callers must follow this signature. Fees, payments and order-detail
     * updates are always null.
     */
    private fun buildUpdateBasket(
        basketId: String,
        serviceType: String? = null,
        addProducts: List<AddProduct> = emptyList(),
        removeProducts: List<Remove> = emptyList(),
        updateProducts: List<UpdateProduct> = emptyList(),
        addDeals: List<AddDeal> = emptyList(),
        updateDeals: List<UpdateDeal> = emptyList(),
        removeDeals: List<Remove> = emptyList()
    ) = UpdateBasket(
        basketId = basketId,
        selectedServiceType = buildServiceType(serviceType),
        productActions = ProductActions(addProducts, removeProducts, updateProducts),
        dealActions = DealActions(addDeals, removeDeals, updateDeals),
        updateOrderDetails = null,
        fees = null,
        payments = null
    )

    /**
     * Adds items to the cached basket when it belongs to the same restaurant and menu group;
     * otherwise it creates a new basket. serviceType, postcode and location are used only when a
     * basket is created.
     */
    suspend fun addItem(
        restaurantSeoName: String,
        menuGroupId: String,
        serviceType: String,
        postcode: String,
        location: GeoLocation?,
        addProducts: List<AddProduct>,
        addDeals: List<AddDeal>,
        removeProducts: List<String>,
        removeDeals: List<String>
    ): Either<BasketError, Basket> = withContext(coroutineContexts.io) {
        // A basket belonging to another restaurant or menu group is discarded
        val basketMetaData = basketCache.basketMetaData
        // An empty cache also lands here, since null never equals the given names, and clearing it
        // then changes nothing.
        if (basketMetaData.restaurantSeoName != restaurantSeoName ||
            basketMetaData.menuGroupId != menuGroupId
        ) {
            basketCache.clearBasket()
        }

        // The cache is read again so that the clear above is seen. For example, cached restaurant
        // "a" with requested "b" leaves no id, which leads to createBasket.
        basketCache.basketMetaData.basketId?.let {
            // A NotFoundError here clears the cache, but this call still returns the error; the
            // next addItem then creates a basket.
            updateBasket(
                basketId = it,
                addProducts = addProducts,
                removeProducts = removeProducts.map { productId -> buildRemove(productId) },
                addDeals = addDeals,
                removeDeals = removeDeals.map { dealId -> buildRemove(dealId) }
            )
        } ?: createBasket(restaurantSeoName, menuGroupId, serviceType, postcode, location, addProducts, addDeals)
    }

    suspend fun getBasket(): Either<BasketError, Basket> = withContext(coroutineContexts.io) {
        Try {
                // return@withContext exits the whole withContext block from inside Try. The
                // missing-id case therefore sends no request and skips both the error mapping and
                // the logging.
                val basketId = basketCache.basketMetaData.basketId
                    ?: return@withContext BasketError.BasketDoesNotExist.left()
                if (globalBasketOrchestratorFeature.isFeatureEnabled) {
                    basketService.getBasket(basketId).await()
                } else {
                    legacyBasketService.getBasket(basketId).await()
                }
            }.toEither {
                // The object errorProvider returns supplies logError and logInnerError to the log
                // entry, and errorMapper then turns it into a BasketError.
                errorProvider.getError(it).apply {
                    basketLogger.log(
                        BasketLoggerInfo("getBasket ${basketCache.basketMetaData.basketId}", null, logError, logInnerError),
                        it
                    )
                }.let(errorMapper::map)
            }.handleNotFoundErrorWith { basketCache.clearBasket() }
    }

    /**
     * Sends an update that only changes the service type. It does not switch context itself;
     * switchServiceType calls it on the io context.
     */
    private suspend fun switchBasketServiceType(
        basketId: String,
        restaurantSeoName: String,
        serviceType: String
    ): Either<BasketError, Basket> =
        Try {
                val request = buildUpdateBasket(basketId, serviceType)
                (if (globalBasketOrchestratorFeature.isFeatureEnabled) {
                    basketService.updateBasket(basketId, request).await()
                } else {
                    legacyBasketService.updateBasket(basketId, request).await()
                }).also {
                    // On success the cache takes the basket id, service type and menu group id
                    // from the response, and the restaurant name from the caller.
                    basketCache.saveBasketMetaData(
                        it.basketId,
                        restaurantSeoName,
                        it.serviceType,
                        it.menuGroupId
                    )
                }
            }.toEither {
                // The logged request is built again, so its selectedServiceType id comes from a
                // new clock reading and can differ from the one sent.
                errorProvider.getError(it).apply {
                    basketLogger.log(
                        BasketLoggerInfo("switchServiceType ${buildUpdateBasket(basketId, serviceType)}", null, logError, logInnerError),
                        it
                    )
                }.let(errorMapper::map)
            }.handleNotFoundErrorWith { basketCache.clearBasket() }

    /**
     * Creates a basket and caches its metadata; there is no NotFoundError handling here. It runs
     * in the caller's context, which is io when reached from addItem.
     */
    private suspend fun createBasket(
        restaurantSeoName: String,
        menuGroupId: String,
        serviceType: String,
        postcode: String,
        location: GeoLocation?,
        addProducts: List<AddProduct>,
        addDeals: List<AddDeal>
    ): Either<BasketError, Basket> = Try {
        val request = buildCreateBasket(
            restaurantSeoName,
            menuGroupId,
            serviceType,
            postcode,
            location,
            addProducts,
            addDeals
        )
        (if (globalBasketOrchestratorFeature.isFeatureEnabled) {
            basketService.createBasket(request).await()
        } else {
            legacyBasketService.createBasket(request).await()
        }).also {
            basketCache.saveBasketMetaData(it.basketId, restaurantSeoName, it.serviceType, it.menuGroupId)
        }
    }.toEither {
        // This log entry also carries the Location built from postcode and location; the other
        // calls pass null there.
        errorProvider.getError(it).apply {
            basketLogger.log(
                BasketLoggerInfo(
                    "createBasket ${buildCreateBasket(restaurantSeoName,
                        menuGroupId,
                        serviceType,
                        postcode,
                        location,
                        addProducts,
                        addDeals)}",
                    Location(postcode, location),
                    logError, logInnerError
                ),
                it
            )
        }.let(errorMapper::map)
    }

    /**
     * Sends item changes to an existing basket with no service type. The cache is not rewritten on
     * success, so the stored service type and menu group stay as they were.
     */
    private suspend fun updateBasket(
        basketId: String,
        addProducts: List<AddProduct> = emptyList(),
        removeProducts: List<Remove> = emptyList(),
        updateProducts: List<UpdateProduct> = emptyList(),
        addDeals: List<AddDeal> = emptyList(),
        removeDeals: List<Remove> = emptyList(),
        updateDeals: List<UpdateDeal> = emptyList()
    ): Either<BasketError, Basket> =
        Try {
                // Arguments are positional and follow buildUpdateBasket's order, with updateDeals
                // before removeDeals.
                val request = buildUpdateBasket(
                    basketId,
                    null,
                    addProducts,
                    removeProducts,
                    updateProducts,
                    addDeals,
                    updateDeals,
                    removeDeals
                )
                if (globalBasketOrchestratorFeature.isFeatureEnabled) {
                    basketService.updateBasket(basketId, request).await()
                } else {
                    legacyBasketService.updateBasket(basketId, request).await()
                }
            }.toEither {
                errorProvider.getError(it).apply {
                    basketLogger.log(
                        BasketLoggerInfo(
                            "updateBasket ${buildUpdateBasket(
                                basketId,
                                null,
                                addProducts,
                                removeProducts,
                                updateProducts,
                                addDeals,
                                updateDeals,
                                removeDeals
                            )}",
                            null,
                            logError,
                            logInnerError
                        ),
                        it
                    )
                }.let(errorMapper::map)
            }.handleNotFoundErrorWith { basketCache.clearBasket() }

    suspend fun removeItem(
        removeProducts: List<String>,
        removeDeals: List<String>
    ): Either<BasketError, Basket> = withContext(coroutineContexts.io) {
        // The !! throws NullPointerException when no basket id is cached. It runs outside Try, so
        // it escapes as an exception rather than a BasketError.
        basketCache.basketMetaData.basketId!!.let {
            updateBasket(
                basketId = it,
                removeProducts = removeProducts.map { productId -> buildRemove(productId) },
                removeDeals = removeDeals.map { dealId -> buildRemove(dealId) }
            )
        }
    }

    suspend fun switchServiceType(
        serviceType: String
    ): Either<BasketError, Basket> = withContext(coroutineContexts.io) {
        // Both the basket id and the restaurant name must be cached; if either is missing, its !!
        // throws outside Try.
        switchBasketServiceType(
            basketId = basketCache.basketMetaData.basketId!!,
            serviceType = serviceType,
            restaurantSeoName = basketCache.basketMetaData.restaurantSeoName!!
        )
    }

    suspend fun updateItem(
        updateProducts: List<UpdateProduct>,
        updateDeals: List<UpdateDeal>
    ): Either<BasketError, Basket> = withContext(coroutineContexts.io) {
        // Same precondition as removeItem: a basket id must be cached.
        basketCache.basketMetaData.basketId!!.let {
            updateBasket(
                basketId = it,
                updateProducts = updateProducts,
                updateDeals = updateDeals
            )
        }
    }
}
