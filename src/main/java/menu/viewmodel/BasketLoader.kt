/*
 * Checks whether the cached basket belongs to the menu being shown, and if it does, returns its id
 * or starts loading it. A match needs three things to equal the menu's: the cached restaurant SEO
 * name (ignoring case), the menu group id, and the parsed service type. tryLoadBasket starts a
 * load only while the basket LiveData is still empty, and it reports failures to the caller's
 * error handler.
 */
package menu.viewmodel

import androidx.lifecycle.MediatorLiveData
import app.menu.domain.GetBasketUseCase
import app.menu.mapper.ServiceTypeMapper
import app.menu.model.Menu
import basket.model.Basket
import basket.repository.BasketCache
import basket.repository.BasketError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import result.Result

class BasketLoader(
    private val getBasketUseCase: GetBasketUseCase,
    private val serviceTypeMapper: ServiceTypeMapper,
    private val basketCache: BasketCache
) {

    /**
     * The getter reads the cache again on every access, so each use sees the current entry.
     */
    private val cachedBasketEntry get() = basketCache.cachedBasket()

    private val basketId: String
        get() = cachedBasketEntry.basketId()

    private fun isBasketMatching(domainMenu: Menu): Boolean {
        // The entry is read once so that all three comparisons use the same snapshot.
        val cachedBasketEntry = cachedBasketEntry
        // A cached entry with no service type name never matches any menu.
        val serviceTypeString = cachedBasketEntry.serviceTypeName() ?: return false
        val serviceType = serviceTypeMapper.parseServiceType(serviceTypeString)

        return cachedBasketEntry.restaurantSeoName().equals(domainMenu.restaurantSeoName, ignoreCase = true) &&
                cachedBasketEntry.menuGroupId() == domainMenu.menuGroupId &&
                serviceType == domainMenu.serviceType
    }

    private fun shouldLoadBasket(basketData: MediatorLiveData<Basket>, domainMenu: Menu): Boolean {
        val basket = basketData.value
        return basket == null && isBasketMatching(domainMenu)
    }

    private fun loadBasket(params: Params) {
        params.coroutineScope.launch {
            val basketResult = getBasketUseCase.execute(params.basketData)
            when (basketResult) {
                is Result.Success -> Unit // recieved in LiveData
                is Result.Failure -> params.basketErrorHandler(basketResult.error, false)
            }
        }
    }

    /**
     * Returns null when the cached basket is for a different restaurant, menu group or service
     * type.
     */
    fun findBasketId(params: Params): String? {
        return if (isBasketMatching(params.domainMenu)) {
            basketId
        } else {
            null
        }
    }

    /**
     * Returns true only when a load was launched, and that load finishes later on the given scope.
     */
    fun tryLoadBasket(params: Params): Boolean {
        return if (shouldLoadBasket(params.basketData, params.domainMenu)) {
            loadBasket(params)
            true
        } else {
            false
        }
    }

    data class Params(
        val coroutineScope: CoroutineScope,
        val basketData: MediatorLiveData<Basket>,
        val domainMenu: Menu,
        val basketErrorHandler: (error: BasketError, retryFetchBasketByMenu: Boolean) -> Unit
    )
}
