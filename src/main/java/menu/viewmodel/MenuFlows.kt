/*
 * Combines LiveData sources for a menu, its override, the basket, the item list and an extra
 * status signal into five derived streams for a menu screen. Each create function builds a
 * MediatorLiveData and keeps the latest value of each source in Ref holders captured by its
 * observer lambdas. On every source update it calls a matching tryEmit function, which checks that
 * all required inputs are present before writing a new value. The holders and status sets belong
 * to one created stream, so separate calls never share state. MediatorLiveData only observes its
 * sources while the returned stream has an active observer.
 */
package menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.basket.Basket
import app.basket.display.DisplayFavouriteItem
import app.basket.display.DisplayMenu
import app.livedata.SingleLiveEvent
import app.menu.domain.OrderStatusCancelledUiModelFactory
import app.menu.model.DomainItem
import app.menu.model.Menu
import com.renvalio.menu.model.MenuQuery
import kotlin.jvm.internal.Ref
import menu.display.MenuDisplayMapper2
import menu.display.ReorderMapper
import menu.override.MenuOverride
import menu.summary.BasketMenuHelper
import menu.summary.MenuDetailsMapper
import menu.summary.model.MenuDisplayState
import menu.summary.model.MenuSummary
import menu.summary.model.MenuSummaryDetails
import menu.summary.model.MenuSummaryHeader

/**
 * Returns true when the basket's items or deals differ from the previous basket's, compared with
 * ==; a null basket or content counts as null on that side, so two null baskets count as unchanged
 * while a first non-null basket after null counts as changed whenever its items or deals are
 * non-null.
 */
private fun compareBaskets(basket: Basket?, lastBasket: Basket?): Boolean {
    val is_baskets_changed = !(
            basket?.content?.items == lastBasket?.content?.items &&
                    basket?.content?.deals == lastBasket?.content?.deals)
    return is_baskets_changed
}

fun createDetailsFlow(
    domainMenu: LiveData<Menu?>,
    menuOverride: LiveData<MenuOverride?>,
    basket: LiveData<Basket?>,
    extrasDataState: LiveData<BasketStatus?>
): LiveData<SingleLiveEvent<MenuSummary>> {
    val out = MediatorLiveData<SingleLiveEvent<MenuSummary>>()
    // Latest values from each source live in Ref holders, so the lambdas below and tryEmitDetails
    // read and write the same cells.
    val menuRef = Ref.ObjectRef<Menu?>()
    val overrideRef = Ref.ObjectRef<MenuOverride?>()
    val basketRef = Ref.ObjectRef<Basket?>()
    // Pending-change flag: set when a basket update differs from the previous basket, and cleared
    // only after tryEmitDetails emits.
    val basketChangedRef = Ref.BooleanRef()
    // Status flags taken from extrasDataState; in this flow only MENU_OVERRIDE_ERROR is ever
    // added, which lets a summary emit without an override.
    val extrasDataStateSet = mutableSetOf<BasketStatus>()

    // The flag is OR-ed, so a change stays pending across later identical baskets until an
    // emission consumes it; e.g. basket A, then a changed basket B while the menu is still null,
    // leaves the flag true, and the menu's arrival then emits B.
    out.addSource(basket) { newBasket ->
        basketChangedRef.element = basketChangedRef.element || compareBaskets(newBasket, basketRef.element)
        basketRef.element = newBasket
        if (basketChangedRef.element) {
            tryEmitDetails(menuRef, overrideRef, basketRef, basketChangedRef, out, extrasDataStateSet)
        }
    }
    // Menu and override updates cannot emit on their own once the pending flag is cleared; they
    // only complete an emission that a basket change is still waiting for.
    out.addSource(domainMenu) { newMenu ->
        menuRef.element = newMenu
        tryEmitDetails(menuRef, overrideRef, basketRef, basketChangedRef, out, extrasDataStateSet)
    }
    out.addSource(menuOverride) { newOverride ->
        overrideRef.element = newOverride
        tryEmitDetails(menuRef, overrideRef, basketRef, basketChangedRef, out, extrasDataStateSet)
    }
    // Reads the source's current value rather than the lambda argument; null or NONE clears the
    // flags without emitting, MENU_OVERRIDE_ERROR records the error and retries, and every other
    // status is ignored.
    out.addSource(extrasDataState) {
        when (extrasDataState.value) {
            null -> extrasDataStateSet.clear()
            BasketStatus.NONE -> extrasDataStateSet.clear()
            BasketStatus.MENU_OVERRIDE_ERROR -> {
                extrasDataStateSet.add(BasketStatus.MENU_OVERRIDE_ERROR)
                tryEmitDetails(menuRef, overrideRef, basketRef, basketChangedRef, out, extrasDataStateSet)
            }
            else -> {}
        }
    }
    return out
}

/**
 * Emits a MenuSummary only when menu and basket are non-null, an override or its recorded error is
 * present, and a basket change is pending; header and details are filled from the basket, the menu
 * and BasketMenuHelper, with paymentFeeRate taken from an override that may be null.
 */
private fun tryEmitDetails(
    menuRef: Ref.ObjectRef<Menu?>,
    overrideRef: Ref.ObjectRef<MenuOverride?>,
    basketRef: Ref.ObjectRef<Basket?>,
    basketChangedRef: Ref.BooleanRef,
    out: MediatorLiveData<SingleLiveEvent<MenuSummary>>,
    extrasDataState: MutableSet<BasketStatus>
) {
    if (menuRef.element != null && basketRef.element != null && isOverrideAvailable(
            overrideRef.element,
            extrasDataState
        ) &&
        basketChangedRef.element
    ) {
        out.value = SingleLiveEvent(
            MenuSummary(
                header = MenuSummaryHeader(
                    basketId = basketRef.element?.id,
                    basketRestaurantId = basketRef.element?.content?.restaurant?.id,
                    currencyCode = basketRef.element?.currencyCode
                ),
                details = MenuSummaryDetails(
                    basketId = basketRef.element?.id,
                    menuGroupId = menuRef.element?.menuGroupId,
                    menuVersion = menuRef.element?.menuVersion,
                    serviceType = menuRef.element?.serviceType?.rawValue,
                    menuRestaurantId = menuRef.element?.restaurantId,
                    menuRestaurantName = menuRef.element?.restaurantName,
                    basketValue = BasketMenuHelper.getBasketValue(basketRef.element),
                    deliveryFee = BasketMenuHelper.getBasketDeliveryFee(basketRef.element),
                    paymentFeeRate = BasketMenuHelper.getOverrideFeeRate(override = overrideRef.element),
                    currencyCode = basketRef.element?.currencyCode
                )
            )
        )
        // Consuming the pending flag here means the next emission needs another basket change.
        basketChangedRef.element = false
    }
}

/**
 * Unlike the details flow, the basket is not copied into a holder: tryEmitDisplayState reads
 * basket.value directly, and every source, the basket included, retries an emission on each
 * update.
 */
fun createDisplayFlow(
    domainMenu: LiveData<Menu?>,
    displayMenu: LiveData<DisplayMenu?>,
    menuOverride: LiveData<MenuOverride?>,
    menuQuery: LiveData<MenuQuery?>,
    basket: LiveData<Basket?>,
    extrasDataState: LiveData<BasketStatus?>,
    analyticsMapper: MenuDisplayMapper2 = MenuDisplayMapper2(),
    analyticsCoreMapper: MenuDetailsMapper = MenuDetailsMapper()
): LiveData<SingleLiveEvent<MenuDisplayState>> {
    val out = MediatorLiveData<SingleLiveEvent<MenuDisplayState>>()
    val menuRef = Ref.ObjectRef<Menu?>()
    val displayMenuRef = Ref.ObjectRef<DisplayMenu?>()
    val overrideRef = Ref.ObjectRef<MenuOverride?>()
    val menuQueryRef = Ref.ObjectRef<MenuQuery?>()
    // Accumulates statuses until a null or NONE value clears them, so OFFERS_ERROR and
    // OFFERS_SUCCESS can both be present at once.
    val extrasDataStateSet = mutableSetOf<BasketStatus>()

    out.addSource(domainMenu) { newMenu ->
        menuRef.element = newMenu
        tryEmitDisplayState(
            menuRef,
            displayMenuRef,
            overrideRef,
            menuQueryRef,
            analyticsMapper,
            analyticsCoreMapper,
            basket,
            out,
            extrasDataStateSet
        )
    }
    out.addSource(displayMenu) { newDisplayMenu ->
        displayMenuRef.element = newDisplayMenu
        tryEmitDisplayState(
            menuRef,
            displayMenuRef,
            overrideRef,
            menuQueryRef,
            analyticsMapper,
            analyticsCoreMapper,
            basket,
            out,
            extrasDataStateSet
        )
    }
    out.addSource(menuOverride) { newOverride ->
        overrideRef.element = newOverride
        tryEmitDisplayState(
            menuRef,
            displayMenuRef,
            overrideRef,
            menuQueryRef,
            analyticsMapper,
            analyticsCoreMapper,
            basket,
            out,
            extrasDataStateSet
        )
    }
    out.addSource(menuQuery) { newQuery ->
        menuQueryRef.element = newQuery
        tryEmitDisplayState(
            menuRef,
            displayMenuRef,
            overrideRef,
            menuQueryRef,
            analyticsMapper,
            analyticsCoreMapper,
            basket,
            out,
            extrasDataStateSet
        )
    }
    out.addSource(basket) {
        tryEmitDisplayState(
            menuRef,
            displayMenuRef,
            overrideRef,
            menuQueryRef,
            analyticsMapper,
            analyticsCoreMapper,
            basket,
            out,
            extrasDataStateSet
        )
    }
    // This observer retries after every status, including after clearing; a cleared set fails the
    // offers check, so nothing emits until an offers status is recorded again.
    out.addSource(extrasDataState) {
        when (extrasDataState.value) {
            null -> extrasDataStateSet.clear()
            BasketStatus.NONE -> extrasDataStateSet.clear()
            BasketStatus.BASKET_ERROR -> extrasDataStateSet.add(BasketStatus.BASKET_ERROR)
            BasketStatus.NO_BASKET -> extrasDataStateSet.add(BasketStatus.NO_BASKET)
            BasketStatus.MENU_OVERRIDE_ERROR -> extrasDataStateSet.add(BasketStatus.MENU_OVERRIDE_ERROR)
            BasketStatus.OFFERS_ERROR -> extrasDataStateSet.add(BasketStatus.OFFERS_ERROR)
            BasketStatus.OFFERS_SUCCESS -> extrasDataStateSet.add(BasketStatus.OFFERS_SUCCESS)
            else -> {}
        }
        tryEmitDisplayState(
            menuRef,
            displayMenuRef,
            overrideRef,
            menuQueryRef,
            analyticsMapper,
            analyticsCoreMapper,
            basket,
            out,
            extrasDataStateSet
        )
    }
    return out
}

/**
 * Gates the display state on three required inputs, then on the override, offers and basket
 * checks, and builds the menu info and details from the same holders.
 */
private fun tryEmitDisplayState(
    menuRef: Ref.ObjectRef<Menu?>,
    displayMenuRef: Ref.ObjectRef<DisplayMenu?>,
    overrideRef: Ref.ObjectRef<MenuOverride?>,
    menuQueryRef: Ref.ObjectRef<MenuQuery?>,
    mapper: MenuDisplayMapper2,
    coreMapper: MenuDetailsMapper,
    basketLive: LiveData<Basket?>,
    out: MediatorLiveData<SingleLiveEvent<MenuDisplayState>>,
    extrasDataState: MutableSet<BasketStatus>
) {
    // A missing query, menu or display menu ends the attempt without emitting; the later updates
    // that fill them retry.
    if (menuQueryRef.element == null || menuRef.element == null || displayMenuRef.element == null) {
        return
    }
    // Offers count as ready only once OFFERS_SUCCESS or OFFERS_ERROR has been recorded, so the
    // display never emits before the offers outcome is known.
    if (
        isOverrideAvailableOrError(overrideRef.element, extrasDataState) &&
        isOffersAvailable(extrasDataState) &&
        isBasketAvailable(basketLive, extrasDataState)
    ) {
        val menuInfo = mapper.buildMenuInfo(
            menu = menuRef.element,
            menuOverride = overrideRef.element,
            displayOffers = displayMenuRef.element!!.offers
        )
        // The basket passed here may be null when BASKET_ERROR or NO_BASKET let the basket check
        // pass.
        val menuDetails = coreMapper.toMenuDetails(
            menu = menuRef.element,
            menuOverride = overrideRef.element,
            displayMenu = displayMenuRef.element,
            displayOffers = displayMenuRef.element!!.offers,
            locationInfo = menuQueryRef.element?.locationInfo,
            basket = basketLive.value
        )
        val displayState = MenuDisplayState(menuInfo, menuDetails)

        // Only emit if the menu ID has changed
        val currentMenuId = out.value?.peekContent()?.details?.menuId
        if (currentMenuId != displayState.details.menuId) {
            out.value = SingleLiveEvent(displayState)
        }
    }
}

/**
 * Ready when a basket is present or when its failure or absence has been recorded.
 */
private fun isBasketAvailable(basketLive: LiveData<Basket?>, extrasDataState: MutableSet<BasketStatus>) =
    (basketLive.value != null) ||
            extrasDataState.contains(BasketStatus.BASKET_ERROR) ||
            extrasDataState.contains(BasketStatus.NO_BASKET)

private fun isOffersAvailable(extrasDataState: MutableSet<BasketStatus>) =
    extrasDataState.contains(BasketStatus.OFFERS_SUCCESS) || extrasDataState.contains(BasketStatus.OFFERS_ERROR)

/**
 * Used by the details flow: an override counts as ready when present or when its loading error has
 * been recorded.
 */
private fun isOverrideAvailable(override: MenuOverride?, extrasDataState: MutableSet<BasketStatus>) =
    override != null || extrasDataState.contains(BasketStatus.MENU_OVERRIDE_ERROR)

/**
 * Used by the display flow, with the same condition as isOverrideAvailable.
 */
private fun isOverrideAvailableOrError(override: MenuOverride?, extrasDataState: MutableSet<BasketStatus>) =
    override != null || extrasDataState.contains(BasketStatus.MENU_OVERRIDE_ERROR)

/**
 * Emits the menu, basket and item list together, but only in response to basket updates: each
 * basket update, even a null or unchanged one, marks a change as pending, and menu or item updates
 * only complete such a pending emission.
 */
fun createMenuItemsFlow(
    domainMenu: LiveData<Menu?>,
    basket: LiveData<Basket?>,
    domainItems: LiveData<List<DomainItem>?>
): LiveData<Triple<Menu, Basket?, List<DomainItem>>> {
    val out = MediatorLiveData<Triple<Menu, Basket?, List<DomainItem>>>()
    val basketChangedRef = Ref.BooleanRef()
    val menuRef = Ref.ObjectRef<Menu?>()
    val domainItemsRef = Ref.ObjectRef<List<DomainItem>?>()
    val basketRef = Ref.ObjectRef<Basket?>()

    out.addSource(domainMenu) { newMenu ->
        menuRef.element = newMenu
        tryEmitMenuItems(basketChangedRef, menuRef, domainItemsRef, out, basketRef)
    }
    out.addSource(domainItems) { newDomainItems ->
        domainItemsRef.element = newDomainItems
        tryEmitMenuItems(basketChangedRef, menuRef, domainItemsRef, out, basketRef)
    }
    out.addSource(basket) { newBasket ->
        basketRef.element = newBasket
        // No comparison is made here, unlike the compareBaskets check in the details flow.
        basketChangedRef.element = true
        tryEmitMenuItems(basketChangedRef, menuRef, domainItemsRef, out, basketRef)
    }
    return out
}

private fun tryEmitMenuItems(
    basketChangedRef: Ref.BooleanRef,
    menuRef: Ref.ObjectRef<Menu?>,
    domainItemsRef: Ref.ObjectRef<List<DomainItem>?>,
    out: MediatorLiveData<Triple<Menu, Basket?, List<DomainItem>>>,
    basketRef: Ref.ObjectRef<Basket?>
) {
    // The flag stays set until menu and items are both non-null; e.g. a basket arriving before the
    // items is emitted as soon as the items arrive, and the flag is then cleared.
    if (basketChangedRef.element) {
        menuRef.element?.let { nonNullMenu ->
            domainItemsRef.element?.let { items ->
                out.value = Triple(nonNullMenu, basketRef.element, items)
                basketChangedRef.element = false
            }
        }
    }
}

/**
 * Emits a fresh Inputs on every update of any source once menu and items are both non-null;
 * override and basket are passed through and may be null.
 */
fun createSummaryFlow(
    domainMenu: LiveData<Menu?>,
    domainItems: LiveData<List<DomainItem>?>,
    menuOverride: LiveData<MenuOverride?>,
    basket: LiveData<Basket?>
): LiveData<OrderStatusCancelledUiModelFactory.Inputs> {
    val out = MediatorLiveData<OrderStatusCancelledUiModelFactory.Inputs>()
    val menuRef = Ref.ObjectRef<Menu?>()
    val domainItemsRef = Ref.ObjectRef<List<DomainItem>?>()
    val overrideRef = Ref.ObjectRef<MenuOverride?>()
    val basketRef = Ref.ObjectRef<Basket?>()

    out.addSource(domainMenu) { newMenu ->
        menuRef.element = newMenu
        tryEmitSummary(menuRef, domainItemsRef, overrideRef, basketRef, out)
    }
    out.addSource(domainItems) { newDomainItems ->
        domainItemsRef.element = newDomainItems
        tryEmitSummary(menuRef, domainItemsRef, overrideRef, basketRef, out)
    }
    out.addSource(menuOverride) { newOverride ->
        overrideRef.element = newOverride
        tryEmitSummary(menuRef, domainItemsRef, overrideRef, basketRef, out)
    }
    out.addSource(basket) { newBasket ->
        basketRef.element = newBasket
        tryEmitSummary(menuRef, domainItemsRef, overrideRef, basketRef, out)
    }
    return out
}

private fun tryEmitSummary(
    menuRef: Ref.ObjectRef<Menu?>,
    domainItemsRef: Ref.ObjectRef<List<DomainItem>?>,
    overrideRef: Ref.ObjectRef<MenuOverride?>,
    basketRef: Ref.ObjectRef<Basket?>,
    out: MediatorLiveData<OrderStatusCancelledUiModelFactory.Inputs>
) {
    // There is no deduplication, so repeated identical updates produce repeated values.
    menuRef.element?.let { nonNullMenu ->
        domainItemsRef.element?.let {
            out.value = OrderStatusCancelledUiModelFactory.Inputs(
                categories = nonNullMenu.categories,
                domainItems = it,
                menuOverride = overrideRef.element,
                restaurantId = nonNullMenu.restaurantId,
                serviceType = nonNullMenu.serviceType,
                lastChosenBasket = basketRef.element
            )
        }
    }
}

/**
 * Maps favourites only when menu, items and override are all non-null; the MediatorLiveData is
 * returned as MutableLiveData, so callers can also set values on it directly.
 */
fun createFavouritesFlow(
    domainMenu: LiveData<Menu?>,
    domainItems: LiveData<List<DomainItem>?>,
    menuOverride: LiveData<MenuOverride?>,
    displayFavouriteItemsMapper: ReorderMapper
): MutableLiveData<List<DisplayFavouriteItem>> {
    val out = MediatorLiveData<List<DisplayFavouriteItem>>()
    val menuRef = Ref.ObjectRef<Menu?>()
    val domainItemsRef = Ref.ObjectRef<List<DomainItem>?>()
    val overrideRef = Ref.ObjectRef<MenuOverride?>()

    out.addSource(domainMenu) { newMenu ->
        menuRef.element = newMenu
        tryEmitFavourites(menuRef, domainItemsRef, overrideRef, out, displayFavouriteItemsMapper)
    }
    out.addSource(domainItems) { newDomainItems ->
        domainItemsRef.element = newDomainItems
        tryEmitFavourites(menuRef, domainItemsRef, overrideRef, out, displayFavouriteItemsMapper)
    }
    out.addSource(menuOverride) { newOverride ->
        overrideRef.element = newOverride
        tryEmitFavourites(menuRef, domainItemsRef, overrideRef, out, displayFavouriteItemsMapper)
    }
    return out
}

private fun tryEmitFavourites(
    menuRef: Ref.ObjectRef<Menu?>,
    domainItemsRef: Ref.ObjectRef<List<DomainItem>?>,
    overrideRef: Ref.ObjectRef<MenuOverride?>,
    out: MediatorLiveData<List<DisplayFavouriteItem>>,
    displayFavouriteItemsMapper: ReorderMapper
) {
    // Passes the menu's menuGroupId alongside the items and override; an update to any one source
    // re-runs the mapping with the latest values of the others.
    menuRef.element?.let { nonNullMenu ->
        domainItemsRef.element?.let { items ->
            overrideRef.element?.let { nonNullOverride ->
                out.value = displayFavouriteItemsMapper.mapFavourites(items, nonNullOverride, nonNullMenu.menuGroupId)
            }
        }
    }
}
