/*
 * Turns order events that ask to open or edit an item into item-selector screen data and a
 * navigation request. handleParams dispatches on the event type to a handler that picks the
 * product id, category ids and restaurant id. Every handler then funnels into showItemSelector
 * with the shared Domain snapshot and Display outputs. showItemSelector maps either a regular item
 * or a free item, then publishes the mapped item and a GoToItemSelectorScreenEvent through the
 * Display LiveData, in that order. Because it writes LiveData values directly with setValue,
 * handleParams has to run on the main thread.
 */
package app.menu.domain

import androidx.lifecycle.MutableLiveData
import app.basket.display.DisplayItemSelectorItem
import app.basket.display.ItemSelectorCaller
import app.basket.display.fold
import app.basket.model.Basket
import app.event.EditCrossSellItemInBasketEvent
import app.event.EditItemInBasketEvent
import app.event.EditItemInCategoryEvent
import app.event.EditItemInDishShowcaseEvent
import app.event.EditItemInLandingPageEvent
import app.event.EditItemInSearchEvent
import app.event.EditSuggestedItemInBasketEvent
import app.event.GoToItemSelectorScreenEvent
import app.event.NavigationEvent
import app.event.OpenItemSelectorEvent
import app.event.OrderEvent
import app.event.SyncEvent
import app.livedata.SingleLiveEvent
import app.logging.CrashLogger
import app.menu.model.DomainCategory
import app.menu.model.DomainItem
import app.menu.model.ItemAndCategoryOfferMessages
import app.menu.offers.MenuOverride
import app.menu.offers.OfferNotifications
import com.renvalio.menu.analytics.BasketActionOriginTracking
import com.renvalio.menu.model.DisplayCategoryBasketItem
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.model.ProductItem
import menu.display.DisplayItemSelectorFreeItemMapper
import menu.display.DisplayItemSelectorItemMapper

/**
 * Holds only the two mappers and the logger; all per-call state arrives in Params, so one instance
 * can serve successive events.
 */
class ItemSelectorEvents(
    private val itemMapper: DisplayItemSelectorItemMapper,
    private val freeItemMapper: DisplayItemSelectorFreeItemMapper,
    private val crashLogger: CrashLogger,
) {

    /**
     * Menu, basket and restaurant snapshot that is passed unchanged to the mappers;
     * restaurantAllergenUrl and restaurantPhoneNumber skip the mappers and go straight into the
     * navigation event.
     */
    data class Domain(
        val domainItems: List<DomainItem>,
        val basket: Basket?,
        val menuOverride: MenuOverride?,
        val selectedVariationId: String?,
        val offerNotifications: OfferNotifications?,
        val categories: List<DomainCategory>,
        val itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
        val restaurantName: String,
        val restaurantAllergenUrl: String,
        val restaurantPhoneNumber: String,
    )

    /**
     * Output channels written by showItemSelector: basketSync may be reset, itemSelectorItemData
     * receives the mapped item, and navigationEvent receives the screen request, the last two each
     * wrapped in a SingleLiveEvent.
     */
    data class Display(
        val basketSync: MutableLiveData<SyncEvent?>,
        val itemSelectorItemData: MutableLiveData<SingleLiveEvent<DisplayItemSelectorItem?>?>,
        val navigationEvent: MutableLiveData<SingleLiveEvent<NavigationEvent?>?>,
    )

    /**
     * Bundles one event with its context; the two offer flags and basketActionOriginTracking play
     * no part in mapping and are only copied into the navigation event.
     */
    data class Params(
        val event: OrderEvent,
        val display: Display,
        val domain: Domain,
        val hasBogofOffer: Boolean,
        val hasBogohpOffer: Boolean,
        val basketActionOriginTracking: BasketActionOriginTracking,
    )

    fun handleParams(params: Params) {
        /**
         * Event types not listed fall into else and produce no output at all: no sync reset, no
         * log and no navigation. Category and search edits share one handler because both carry a
         * DisplayItem and a restaurant id.
         */
        when (val event = params.event) {
            is OpenItemSelectorEvent -> handleOpenItemSelector(event, params)
            is EditCrossSellItemInBasketEvent -> handleBasketFreeItemEvent(event, params)
            is EditItemInDishShowcaseEvent -> handleItemVariantEvent(event, params)
            is EditItemInBasketEvent -> handleGroupItemEvent(event, params)
            is EditItemInCategoryEvent -> handleDisplayItemEvent(event.item, event.restaurantId, params)
            is EditItemInLandingPageEvent -> handleEditItemInLandingPage(params)
            is EditItemInSearchEvent -> handleDisplayItemEvent(event.item, event.restaurantId, params)
            is EditSuggestedItemInBasketEvent -> handleBasketItemEvent(event, params)
            else -> Unit
        }
    }

    private fun handleOpenItemSelector(event: OpenItemSelectorEvent, params: Params) {
        // A free item opens with an empty product id and no categories. Only this path passes
        // FreeItemSelected, so only here is the free-item mapper used instead of the item mapper.
        showItemSelector(
            productId = "",
            categoryIds = emptyList(),
            restaurantId = event.freeItem.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking,
            itemCaller = ItemSelectorCaller.FreeItemSelected(event.freeItem)
        )
    }

    private fun handleItemVariantEvent(event: EditItemInDishShowcaseEvent, params: Params) {
        // The variation id is resolved to the id of the domain item that owns it; when no item has
        // that variation, the product id is null and mapping is still attempted.
        showItemSelector(
            productId = findProductCategoryName(event.variationId, params.domain.domainItems),
            categoryIds = emptyList(),
            restaurantId = event.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking,
        )
    }

    private fun handleEditItemInLandingPage(params: Params) {
        // The cast holds because handleParams routes only EditItemInLandingPageEvent to this
        // method.
        val event = params.event as EditItemInLandingPageEvent
        showItemSelector(
            productId = event.item.id,
            categoryIds = getItemCategories(event.item),
            restaurantId = event.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking,
        )
    }

    private fun handleDisplayItemEvent(item: DisplayItem, restaurantId: String, params: Params) {
        showItemSelector(
            productId = item.id,
            categoryIds = getItemCategories(item),
            restaurantId = restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking,
        )
    }

    private fun handleGroupItemEvent(event: EditItemInBasketEvent, params: Params) {
        // As on the dish showcase path, the product id is resolved through the variations, while
        // the event's basket product ids are passed as the category ids.
        showItemSelector(
            productId = findProductCategoryName(event.productId, params.domain.domainItems),
            categoryIds = event.basketProductIds,
            restaurantId = event.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking,
        )
    }

    // Returns the id of the first domain item that has a variation with the given id.
    private fun findProductCategoryName(productId: String, domainItems: List<DomainItem>): String? {
        // Each domain item contributes its own id once per matching variation. For example, items
        // A (variations x, y) and B (variation x) with productId x give [A, B].
        val matchingCategories = domainItems.flatMap { category ->
            val categoryName = category.id
            category.variations
                .filter { it.id == productId }
                .map { categoryName }
        }
        // The first match wins, which is A in the example above; an empty list gives null.
        return matchingCategories.firstOrNull()
    }

    /**
     * Category ids sent to the item mapper: a ProductItem with variations sends none, and every
     * other case sends the item's own categoryIds.
     */
    private fun getItemCategories(item: DisplayItem): List<String> =
        when (item) {
            is DisplayCategoryBasketItem -> {
                item.categoryIds
            }

            is ProductItem -> {
                if (item.hasVariations) {
                    emptyList()
                } else {
                    item.categoryIds
                }
            }
        }

    private fun handleBasketFreeItemEvent(event: EditCrossSellItemInBasketEvent, params: Params) {
        // Opens the selector on the parent product of the cross-sell item, not on the cross-sell
        // item itself, and with no categories.
        showItemSelector(
            productId = event.parentId,
            categoryIds = emptyList(),
            restaurantId = event.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking,
        )
    }

    private fun handleBasketItemEvent(event: EditSuggestedItemInBasketEvent, params: Params) {
        // Suggested basket items open by their product id directly, with no variation lookup and
        // no categories.
        showItemSelector(
            productId = event.productId,
            categoryIds = emptyList(),
            restaurantId = event.restaurantId,
            hasBogofOffer = params.hasBogofOffer,
            hasBogohpOffer = params.hasBogohpOffer,
            display = params.display,
            domain = params.domain,
            basketActionOriginTracking = params.basketActionOriginTracking,
        )
    }

    private fun showItemSelector(
        productId: String?,
        categoryIds: List<String>,
        restaurantId: String,
        hasBogofOffer: Boolean,
        hasBogohpOffer: Boolean,
        display: Display,
        domain: Domain,
        basketActionOriginTracking: BasketActionOriginTracking,
        itemCaller: ItemSelectorCaller = ItemSelectorCaller.NoFreeItem
    ) {
        // Any sync state other than SyncStarted, including null, is replaced with SyncIdle, so a
        // sync already in progress is left untouched.
        if (display.basketSync.value !is SyncEvent.SyncStarted) {
            display.basketSync.value = SyncEvent.SyncIdle
        }

        // Breadcrumb for crash reports; a null product id appears in it as the text null.
        crashLogger.log("Crumbs", "ItemSelector for item: $productId")

        // fold picks the branch from the caller. The item branch gets the full domain snapshot
        // plus the chosen ids, while the free-item branch gets only the menu items, override,
        // selected variation and the caller's free item with its parent, ignoring productId and
        // categoryIds.
        val item = itemCaller.fold(
            ifIsItem = {
                itemMapper.map(
                    domainItems = domain.domainItems,
                    basket = domain.basket,
                    productId = productId,
                    categoryIds = categoryIds,
                    restaurantId = restaurantId,
                    restaurantName = domain.restaurantName,
                    menuOverride = domain.menuOverride,
                    variationId = domain.selectedVariationId,
                    notifications = domain.offerNotifications,
                    categories = domain.categories,
                    itemAndCategoryOfferMessages = domain.itemAndCategoryOfferMessages
                )
            },
            ifIsFreeItem = { freeItemAndParent ->
                freeItemMapper.mapFreeItem(
                    domainItems = domain.domainItems,
                    restaurantId = restaurantId,
                    menuOverride = domain.menuOverride,
                    variationId = domain.selectedVariationId,
                    freeItemAndParent = freeItemAndParent
                )
            }
        )

        // The item is published before the navigation event. setValue updates each LiveData at
        // once on the calling thread, so observers of navigationEvent can already read the new
        // itemSelectorItemData.
        if (item != null) {
            display.itemSelectorItemData.setValue(SingleLiveEvent(item))
            display.navigationEvent.setValue(
                SingleLiveEvent(
                    GoToItemSelectorScreenEvent(
                        item.isComplexItem,
                        hasBogofOffer,
                        hasBogohpOffer,
                        basketActionOriginTracking,
                        domain.restaurantAllergenUrl,
                        domain.restaurantPhoneNumber
                    )
                )
            )
        } else {
            // A null mapping result leads to no navigation; instead an exception naming the
            // product id and the caller is logged, not thrown.
            crashLogger.logException(Exception("Failed to map DisplayItemSelectorItem for item: $productId, ItemSelectorCaller: $itemCaller"))
        }
    }
}
