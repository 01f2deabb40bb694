/*
 * Turns a menu UI edit event into an item-selector screen. invoke picks a handler by event type;
 * each handler works out the item id and any basket product ids, then calls showItemSelector. That
 * method resets the basket sync state, maps the domain data into a display model, and posts it and
 * a navigation event to the LiveData in Display. Params bundles the event with the LiveData
 * outputs (Display) and the menu and basket inputs (Domain).
 */
package com.renvalio.menu.domain

import androidx.lifecycle.MutableLiveData
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.logging.CrashLogger
import com.renvalio.menu.analytics.BasketActionOriginTracking
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.model.DisplayCategoryBasketItem
import com.renvalio.menu.model.DisplayCategoryProductItem
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.model.DisplayItemSelectorItem
import com.renvalio.menu.model.mapper.DisplayItemSelectorItemMapper
import com.renvalio.menu.network.model.MenuOverride
import com.renvalio.menu.ui.event.BasketSync
import com.renvalio.menu.ui.event.EditBrandedCrossSellItemInBasketEvent
import com.renvalio.menu.ui.event.EditCrossSellItemInBasketEvent
import com.renvalio.menu.ui.event.EditItemInBasketEvent
import com.renvalio.menu.ui.event.EditItemInCategoryEvent
import com.renvalio.menu.ui.event.EditItemInDishShowcaseEvent
import com.renvalio.menu.ui.event.EditItemInSearchEvent
import com.renvalio.menu.ui.event.GoToItemSelectorScreenEvent
import com.renvalio.menu.ui.event.NavigationEvent
import com.renvalio.menu.ui.event.UiEvent
import com.renvalio.utilities.livedata.SingleLiveEvent
import javax.inject.Inject

/**
 * Area tag passed to every breadcrumb this class logs.
 */
private const val CRASH_LOGGER_AREA = "Crumbs"

class ShowItemSelectorUseCase @Inject constructor(
    private val itemSelectorItemMapper: DisplayItemSelectorItemMapper,
    private val crashLogger: CrashLogger
) {

    /**
     * The when has no else branch, so any UiEvent not listed here changes no LiveData and logs
     * nothing.
     */
    operator fun invoke(params: ShowItemSelectorUseCase.Params) {
        when (val event = params.event) {
            is EditItemInCategoryEvent -> handleCategoryItemEdit(event, params)
            is EditItemInSearchEvent -> handleSearchItemEdit(event, params)
            is EditItemInBasketEvent -> handleBasketItemEdit(event, params)
            is EditCrossSellItemInBasketEvent -> handleCrossSellEdit(event, params)
            is EditBrandedCrossSellItemInBasketEvent -> handleBrandedCrossSellEdit(event, params)
            is EditItemInDishShowcaseEvent -> handleDishShowcaseEdit(event, params)
        }
    }

    /**
     * The parent item is opened with no basket product ids, so the selector is not tied to lines
     * already in the basket.
     */
    private fun handleBrandedCrossSellEdit(
        event: EditBrandedCrossSellItemInBasketEvent,
        params: Params
    ) {
        showItemSelector(
            itemId = event.parentId,
            basketProductIds = emptyList(),
            restaurantId = event.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking
        )
    }

    /**
     * Same as the branded cross-sell case: the parent id is used as the item and no basket ids are
     * passed.
     */
    private fun handleCrossSellEdit(
        event: EditCrossSellItemInBasketEvent,
        params: Params
    ) {
        showItemSelector(
            itemId = event.parentId,
            basketProductIds = emptyList(),
            restaurantId = event.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking
        )
    }

    /**
     * Every handler ends here, so the sync reset, breadcrumb, mapping and navigation happen in the
     * same order for every event type.
     */
    private fun showItemSelector(
        itemId: String,
        basketProductIds: List<String>,
        restaurantId: String,
        hasBogofOffer: Boolean,
        hasBogohpOffer: Boolean,
        display: Display,
        domain: Domain,
        basketActionOriginTracking: BasketActionOriginTracking
    ) {
        // A sync that is in progress is left alone; any other state, including null, is replaced
        // with SyncNoop.
        if (display.basketSync.value !is BasketSync.SyncStarted) {
            display.basketSync.value = BasketSync.SyncNoop
        }
        crashLogger.logBreadcrumb(CRASH_LOGGER_AREA, "ItemSelector for item: $itemId")
        // The mapper gets the whole menu, the current basket and the selected variation along with
        // the item, so the display model can reflect what is already chosen.
        val itemSelectorDisplayModel = itemSelectorItemMapper.map(
            domain.domainItems,
            domain.basket,
            itemId,
            basketProductIds,
            restaurantId,
            domain.menuOverride,
            domain.selectedVariationId
        )
        // The item data is set before the navigation event, so an observer reacting to navigation
        // already finds the new selector item in its LiveData.
        display.itemSelectorItemData.value = SingleLiveEvent(itemSelectorDisplayModel)
        // The event carries isComplex from the mapped model, plus the offer flags and tracking
        // origin passed in through Params.
        display.navigationEvent.value = SingleLiveEvent(
            GoToItemSelectorScreenEvent(
                itemSelectorDisplayModel.isComplex,
                hasBogofOffer,
                hasBogohpOffer,
                basketActionOriginTracking
            )
        )
    }

    /**
     * The basket event holds a variation id, so the parent item is looked up first; this throws if
     * no menu item has that variation.
     */
    private fun handleBasketItemEdit(event: EditItemInBasketEvent, params: Params) {
        val itemId = findItemIdByVariationId(event.productId, params.domain.domainItems)
        showItemSelector(
            itemId = itemId,
            basketProductIds = event.basketProductIds,
            restaurantId = event.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking
        )
    }

    private fun handleCategoryItemEdit(event: EditItemInCategoryEvent, params: Params) {
        // Complex product items open with no basket ids. Simple product items and basket items
        // pass their existing basket ids through. Any other display item passes none.
        val basketProductIds = when (event.item) {
            is DisplayCategoryBasketItem -> event.item.basketProductIds
            is DisplayCategoryProductItem -> if (event.item.isComplex) {
                emptyList()
            } else {
                event.item.basketProductIds
            }
            else -> emptyList()
        }
        showItemSelector(
            itemId = event.item.id,
            basketProductIds = basketProductIds,
            restaurantId = event.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking
        )
    }

    /**
     * Showcase entries are identified by variation, so the parent item is resolved the same way as
     * for basket edits.
     */
    private fun handleDishShowcaseEdit(event: EditItemInDishShowcaseEvent, params: Params) {
        val itemId = findItemIdByVariationId(event.variationId, params.domain.domainItems)
        showItemSelector(
            itemId = itemId,
            basketProductIds = emptyList(),
            restaurantId = event.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking
        )
    }

    private fun handleSearchItemEdit(event: EditItemInSearchEvent, params: Params) {
        showItemSelector(
            itemId = event.item.id,
            basketProductIds = emptyList(),
            restaurantId = event.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking
        )
    }

    /**
     * Scans every item's variations and collects each parent whose variation id matches. For
     * example, with items A [v1, v2] and B [v3], the id v3 gives "B". If several items share the
     * id, the first in list order wins. first() throws NoSuchElementException when nothing
     * matches.
     */
    private fun findItemIdByVariationId(variationId: String, domainItems: List<DomainItem>): String {
        val matches = mutableListOf<String>()

        domainItems.forEach { item ->
            val parentId = item.id
            item.variations.forEach { variation ->
                if (variation.id == variationId) {
                    matches.add(parentId)
                }
            }
        }

        return matches.first()
    }

    /**
     * Everything one invoke call needs: the event, where results are written, the data to map and
     * the flags forwarded to navigation.
     */
    data class Params(
        val event: UiEvent,
        val display: Display,
        val domain: Domain,
        val hasBogofOffer: Boolean,
        val hasBogohpOffer: Boolean,
        val basketActionOriginTracking: BasketActionOriginTracking
    )

    /**
     * Outputs, all written through value and so on the calling thread.
     */
    data class Display(
        val basketSync: MutableLiveData<BasketSync>,
        val itemSelectorItemData: MutableLiveData<SingleLiveEvent<DisplayItemSelectorItem>>,
        val navigationEvent: MutableLiveData<SingleLiveEvent<NavigationEvent>>
    )

    /**
     * basket, menuOverride and selectedVariationId may be null and are passed to the mapper as
     * they are.
     */
    data class Domain(
        val domainItems: List<DomainItem>,
        val basket: Basket?,
        val menuOverride: MenuOverride?,
        val selectedVariationId: String?
    )
}
