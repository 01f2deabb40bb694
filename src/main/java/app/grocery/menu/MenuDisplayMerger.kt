/*
 * Merges a dozen LiveData streams into one LiveData of DisplayMenu using a MediatorLiveData. Each
 * source callback stores its latest value in a local variable shared by every callback, then calls
 * combineSources with the whole set of cached values. combineSources publishes nothing until a
 * menu has arrived and the data needed for the shop type is present. It then builds offers,
 * category quantities and the display menu through the injected mappers, logs an analytics event
 * when an override is active, and sets the result. For grocery stores whose grocery menu feature
 * is off, the display-items stream is detached as soon as a menu arrives.
 */
package app.grocery.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.basket.display.DisplayItems
import app.basket.display.DisplayMenu
import app.basket.display.DisplayOffers
import app.basket.display.DisplayStatus
import app.basket.display.Identifier
import app.livedata.SingleLiveEvent
import app.menu.model.ItemAndCategoryOfferMessages
import app.menu.model.Menu
import app.routing.EventLogger
import basket.Basket
import com.privomex.tellenia.api.network.StampCardRestaurantSubscriptionInfo
import com.privomex.tellenia.api.network.StampCardStatus
import com.renvalio.menu.analytics.AnalyticsEvents
import com.renvalio.menu.model.DisplayDishItem
import logging.CrashLogger
import menu.display.DisplayCategoryQuantitiesMapper
import menu.display.DisplayOffersMapper
import menu.display.MenuDisplayMapper
import offers.MenuOverride
import offers.OfferNotifications
import storefront.ShopType
import storefront.isGrocery

/**
 * Holds no state of its own; each combineMenuSources call creates separate cached state, so
 * several merged menus can coexist.
 */
class MenuDisplayMerger(
    private val displayCategoryQuantitiesMapper: DisplayCategoryQuantitiesMapper,
    private val displayMenuMapper: MenuDisplayMapper,
    private val offersMapper: DisplayOffersMapper,
    private val eventLogger: EventLogger,
    private val crashLogger: CrashLogger,
    private val groceryMenuDelegate: GroceryMenuDelegate
) {

    /**
     * Builds a new mediator per call. Its sources are only observed while the returned LiveData
     * has active observers. Until then, no callback runs and nothing is cached.
     */
    fun combineMenuSources(
        domainMenu: LiveData<Menu>,
        basket: LiveData<Basket>,
        menuOverride: LiveData<MenuOverride>,
        offerNotifications: LiveData<OfferNotifications>,
        stampCardSubscription: LiveData<StampCardRestaurantSubscriptionInfo>,
        stampCardStatus: LiveData<StampCardStatus>,
        error: LiveData<List<DisplayStatus>>,
        dishItems: LiveData<List<DisplayDishItem>>,
        itemAndCategoryOfferMessages: LiveData<ItemAndCategoryOfferMessages>,
        displayPlaceHolders: LiveData<SingleLiveEvent<Boolean>>,
        displayItems: LiveData<DisplayItems>,
        categorySelected: LiveData<SingleLiveEvent<Identifier>>
    ): LiveData<DisplayMenu> {
        val result = MediatorLiveData<DisplayMenu>()

        // These locals are captured by every addSource lambda below. They hold the latest value
        // from each stream for as long as the returned LiveData lives. The callbacks run on the
        // main thread, so they never race each other.
        var menu: Menu? = null
        var basketFinal: Basket? = null
        var menuOverrideFinal: MenuOverride? = null
        var offerNotificationsFinal: OfferNotifications? = null
        var offerFinal: ItemAndCategoryOfferMessages? = null
        var stampCardStatusFinal: StampCardStatus? = null
        var stampCardSubscriptionFinal: StampCardRestaurantSubscriptionInfo? = null
        var dishItemsFinal: List<DisplayDishItem>? = null
        var displayPlaceHoldersFinal: Boolean? = null
        var displayItemsFinal: DisplayItems? = null
        // Starts as Identifier.Unset rather than null. The mapper therefore receives Unset until
        // the first selection event is delivered.
        var categorySelectedFinal: Identifier? = Identifier.Unset

        result.addSource(domainMenu) {
            crashLogger.log("Crumbs", "Restaurant: ${it?.restaurantSeoName}, id: ${it?.restaurantId}, Menu id: ${it?.menuGroupId}")
            // Runs before the menu is cached. For a grocery shop with the delegate disabled, it
            // stops further displayItems updates. Whatever displayItemsFinal already holds is kept
            // but is later replaced by null in filterDisplayItems.
            publishDisplayItems(result, it.storeFrontType, displayItems)
            menu = it
            // Any new menu turns placeholders off, overriding an earlier true from
            // displayPlaceHolders until that stream emits again.
            displayPlaceHoldersFinal = false
            combineSources(
                menu,
                basketFinal,
                menuOverrideFinal,
                offerNotificationsFinal,
                offerFinal,
                stampCardStatusFinal,
                stampCardSubscriptionFinal,
                dishItemsFinal,
                displayPlaceHoldersFinal,
                displayItemsFinal,
                categorySelectedFinal,
                result
            )
        }

        result.addSource(basket) {
            basketFinal = it
            combineSources(
                menu,
                basketFinal,
                menuOverrideFinal,
                offerNotificationsFinal,
                offerFinal,
                stampCardStatusFinal,
                stampCardSubscriptionFinal,
                dishItemsFinal,
                displayPlaceHoldersFinal,
                displayItemsFinal,
                categorySelectedFinal,
                result
            )
        }

        result.addSource(menuOverride) {
            menuOverrideFinal = it
            combineSources(
                menu,
                basketFinal,
                menuOverrideFinal,
                offerNotificationsFinal,
                offerFinal,
                stampCardStatusFinal,
                stampCardSubscriptionFinal,
                dishItemsFinal,
                displayPlaceHoldersFinal,
                displayItemsFinal,
                categorySelectedFinal,
                result
            )
        }

        result.addSource(offerNotifications) {
            offerNotificationsFinal = it
            combineSources(
                menu,
                basketFinal,
                menuOverrideFinal,
                offerNotificationsFinal,
                offerFinal,
                stampCardStatusFinal,
                stampCardSubscriptionFinal,
                dishItemsFinal,
                displayPlaceHoldersFinal,
                displayItemsFinal,
                categorySelectedFinal,
                result
            )
        }

        result.addSource(itemAndCategoryOfferMessages) {
            offerFinal = it
            combineSources(
                menu,
                basketFinal,
                menuOverrideFinal,
                offerNotificationsFinal,
                offerFinal,
                stampCardStatusFinal,
                stampCardSubscriptionFinal,
                dishItemsFinal,
                displayPlaceHoldersFinal,
                displayItemsFinal,
                categorySelectedFinal,
                result
            )
        }

        result.addSource(dishItems) {
            dishItemsFinal = it
            combineSources(
                menu,
                basketFinal,
                menuOverrideFinal,
                offerNotificationsFinal,
                offerFinal,
                stampCardStatusFinal,
                stampCardSubscriptionFinal,
                dishItemsFinal,
                displayPlaceHoldersFinal,
                displayItemsFinal,
                categorySelectedFinal,
                result
            )
        }

        result.addSource(displayPlaceHolders) {
            // Assigned without a null check, so whatever contentIfNotHandled returns, including
            // null, replaces the previous flag before the rebuild.
            displayPlaceHoldersFinal = it.contentIfNotHandled
            combineSources(
                menu,
                basketFinal,
                menuOverrideFinal,
                offerNotificationsFinal,
                offerFinal,
                stampCardStatusFinal,
                stampCardSubscriptionFinal,
                dishItemsFinal,
                displayPlaceHoldersFinal,
                displayItemsFinal,
                categorySelectedFinal,
                result
            )
        }

        result.addSource(displayItems) {
            displayItemsFinal = it
            combineSources(
                menu,
                basketFinal,
                menuOverrideFinal,
                offerNotificationsFinal,
                offerFinal,
                stampCardStatusFinal,
                stampCardSubscriptionFinal,
                dishItemsFinal,
                displayPlaceHoldersFinal,
                displayItemsFinal,
                categorySelectedFinal,
                result
            )
        }

        result.addSource(categorySelected) {
            // Only non-null event content is stored and triggers a rebuild. Otherwise this
            // callback emits nothing and keeps the previous selection.
            it.contentIfNotHandled?.let {
                categorySelectedFinal = it
                combineSources(
                    menu,
                    basketFinal,
                    menuOverrideFinal,
                    offerNotificationsFinal,
                    offerFinal,
                    stampCardStatusFinal,
                    stampCardSubscriptionFinal,
                    dishItemsFinal,
                    displayPlaceHoldersFinal,
                    displayItemsFinal,
                    categorySelectedFinal,
                    result
                )
            }
        }

        // The error list itself is not passed on. Any non-null emission only clears the
        // placeholder flag and rebuilds with the cached values.
        result.addSource(error) {
            it?.let {
                displayPlaceHoldersFinal = false
                combineSources(
                    menu,
                    basketFinal,
                    menuOverrideFinal,
                    offerNotificationsFinal,
                    offerFinal,
                    stampCardStatusFinal,
                    stampCardSubscriptionFinal,
                    dishItemsFinal,
                    displayPlaceHoldersFinal,
                    displayItemsFinal,
                    categorySelectedFinal,
                    result
                )
            }
        }

        result.addSource(stampCardStatus) {
            // The status carries its own subscription info, which overwrites the value cached from
            // stampCardSubscription. Whichever of the two streams fired last decides what the
            // offers mapper sees.
            stampCardSubscriptionFinal = it.subscriptionInfo
            stampCardStatusFinal = it
            combineSources(
                menu,
                basketFinal,
                menuOverrideFinal,
                offerNotificationsFinal,
                offerFinal,
                stampCardStatusFinal,
                stampCardSubscriptionFinal,
                dishItemsFinal,
                displayPlaceHoldersFinal,
                displayItemsFinal,
                categorySelectedFinal,
                result
            )
        }

        result.addSource(stampCardSubscription) {
            stampCardSubscriptionFinal = it
            combineSources(
                menu,
                basketFinal,
                menuOverrideFinal,
                offerNotificationsFinal,
                offerFinal,
                stampCardStatusFinal,
                stampCardSubscriptionFinal,
                dishItemsFinal,
                displayPlaceHoldersFinal,
                displayItemsFinal,
                categorySelectedFinal,
                result
            )
        }

        return result
    }

    // Emits a new display menu from the latest source values once a menu is available
    private fun combineSources(
        menu: Menu?,
        basket: Basket?,
        menuOverride: MenuOverride?,
        offerNotifications: OfferNotifications?,
        offerMessages: ItemAndCategoryOfferMessages?,
        stampCardStatus: StampCardStatus?,
        stampCardSubscription: StampCardRestaurantSubscriptionInfo?,
        dishItems: List<DisplayDishItem>?,
        displayPlaceHolders: Boolean?,
        displayItems: DisplayItems?,
        categorySelected: Identifier?,
        result: MediatorLiveData<DisplayMenu>
    ) {
        // Every other source can arrive first, but no DisplayMenu is emitted until a menu exists.
        // Earlier values simply wait in the cached variables.
        if (menu == null) {
            return
        }

        // Offers depend on the menu's service type, which is why this waits for the null check
        // above.
        val displayOffers = offersMapper.createDisplayOffers(
            offerNotifications,
            stampCardSubscription,
            stampCardStatus,
            menuOverride,
            menu.serviceType
        )

        // For example, a restaurant menu with dish items cached but display items still null
        // returns here without emitting.
        if (!hasRequiredData(menu.storeFrontType, displayItems, dishItems)) {
            return
        }

        val displayMenu = buildDisplayItems(
            domainMenu = menu,
            basket = basket,
            menuOverride = menuOverride,
            localOfferNotifications = offerNotifications,
            itemAndCategoryOfferMessagesData = offerMessages,
            displayOffers = displayOffers,
            dishItems = dishItems ?: emptyList(),
            displayPlaceHolders = displayPlaceHolders,
            displayItems = filterDisplayItems(displayItems, menu.storeFrontType),
            categorySelected = categorySelected,
            filterOfflineCategories = groceryMenuDelegate.isEnabledFor(menu.storeFrontType)
        )

        // Checked on every rebuild, so the override event is logged again each time any source
        // triggers an emission while the override is active.
        displayMenu.override?.details?.let { displayDetails ->
            if (displayDetails.isActive) {
                eventLogger.logEvent(AnalyticsEvents.overrideActiveEvent())
            }
        }

        // setValue requires the main thread, which holds because this is only reached from
        // mediator callbacks.
        result.value = displayMenu
    }

    /**
     * Restaurants need both display items and dish items before the first emission. Dish items are
     * never checked for grocery; buildDisplayItems falls back to an empty list. The when has no
     * else branch, so adding a ShopType value requires a branch here.
     */
    private fun hasRequiredData(
        shopType:ShopType,
        localDisplayItems: DisplayItems?,
        displayDishItems: List<DisplayDishItem>?,
    ): Boolean {
        return when(shopType) {
            ShopType.RESTAURANT -> localDisplayItems != null && displayDishItems != null
            // Grocery fails only when the delegate is enabled and no display items have arrived.
            // For example, delegate disabled with items null gives (false && true).not() = true,
            // so the menu is built anyway.
            ShopType.GROCERY -> (groceryMenuDelegate.isEnabled() && localDisplayItems == null).not()
        }
    }

    /**
     * Decides which display items reach the mapper. A grocery shop with the delegate off always
     * gets null here, even if items were cached before the source was removed.
     */
    private fun filterDisplayItems(
        displayItems: DisplayItems?,
        shopType: ShopType
    ): DisplayItems? {
        return when(shopType) {
            ShopType.RESTAURANT -> displayItems
            ShopType.GROCERY -> if (groceryMenuDelegate.isEnabled()) displayItems else null
        }
    }

    /**
     * Computes per-category quantities from the basket, then hands every input to the display
     * mapper. A null basket is passed through both to the quantities mapper and as a null summary.
     */
    private fun buildDisplayItems(
        domainMenu: Menu,
        basket: Basket?,
        menuOverride: MenuOverride?,
        localOfferNotifications: OfferNotifications?,
        itemAndCategoryOfferMessagesData: ItemAndCategoryOfferMessages?,
        displayOffers: DisplayOffers?,
        dishItems: List<DisplayDishItem>,
        displayPlaceHolders: Boolean?,
        displayItems: DisplayItems?,
        categorySelected: Identifier?,
        filterOfflineCategories: Boolean
    ): DisplayMenu {

        // Uses the menu's own category list, so quantities are recomputed on every emission,
        // including ones triggered by non-basket sources.
        val displayCategoryQuantities = displayCategoryQuantitiesMapper.map(basket, domainMenu.categories)

        return displayMenuMapper.toDisplayMenu(
            domainMenu,
            menuOverride,
            displayCategoryQuantities,
            localOfferNotifications,
            itemAndCategoryOfferMessagesData,
            displayOffers,
            dishItems,
            displayPlaceHolders,
            displayItems,
            categorySelected,
            filterOfflineCategories,
            basket?.summary
        )
    }

    /**
     * Called on every menu emission. Once the source is removed, it is never re-added, even if a
     * later menu is a restaurant or the delegate becomes enabled.
     */
    private fun publishDisplayItems(
        result: MediatorLiveData<DisplayMenu>,
        shopType: ShopType,
        displayItems: LiveData<DisplayItems>
    ) {
        // removeSource is a no-op for a source that is not currently registered, so repeated
        // grocery menus do no harm here.
        if (shopType.isGrocery() && groceryMenuDelegate.isEnabled().not()) result.removeSource(displayItems)
    }
}
