/*
 * Runs a restaurant menu screen. A MenuQuery kept in the SavedStateHandle is loaded into a
 * MenuManifest, and each new manifest in turn loads menu products, a menu override, the basket and
 * cross-sell results; these are merged into LiveData for display items, search results, the
 * displayed menu and the displayed basket. User actions come in through handleEvent as MenuEvent
 * values and go to private handlers. Those handlers run basket use cases in coroutines, then pass
 * a returned Basket to handleBasketUpdated or a failure to handleBasketError. Navigation and other
 * one-shot outputs are Event wrappers on MutableLiveData that are often handed to dispatcher
 * objects to write. Many handlers read the current query, manifest, products and basket with
 * non-null assertions, so they expect showMenu to have set a query and loading to have finished
 * first.
 */
package menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import basketerror.BasketError
import app.menu.mapper.MenuItemMapper
import basketmapper.parseDishVariations
import basketmodel.Basket
import basketmodel.leaveRequestOf
import baskettype.BasketType
import categoryanalytics.AnalyticsCategoryHorizontalMapper
import categoryanalytics.hasBasketItems
import com.renvalio.menu.analytics.AnalyticsEvents
import com.renvalio.menu.analytics.BasketActionOriginTracking
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.model.DisplayItemSelectorVariation
import com.renvalio.menu.model.ItemActions
import com.renvalio.menu.model.LocationInfo
import com.renvalio.menu.model.MenuQuery
import com.renvalio.menu.model.ProductItem
import com.renvalio.menu.model.ServiceFeeType
import core.BaseViewModel
import deeplink.DeepLinkRestaurantVisitedUseCase
import display.CategorySelection
import app.basket.display.DisplayBasket
import display.DisplayBasketItem
import display.DisplayBasketTray
import display.DisplayError
import app.basket.display.DisplayFavouriteItem
import display.DisplayItems
import app.basket.display.DisplayMenu
import display.DisplaySearchItems
import display.ErrorSource
import display.GroupBasketData
import display.ItemSelectorResult
import display.LocationSource
import display.MenuPosition
import display.RetryableError
import domain.BasketItemRequest
import domain.ComplexItemDetails
import domain.CrossSellResult
import domain.MenuManifest
import domain.MenuProduct
import domain.OfferMessages
import domain.ServiceAvailability
import app.menu.model.ServiceType
import domain.ServiceTypeRequirement
import domain.SimpleItemDetails
import either.Either
import app.routing.EventLogger
import favourites.FavouritesTracker
import features.RemoteConfigTag
import freeitem.CompleteFreeItem
import freeitem.FreeItemEvent
import freeitem.FreeItemSelection
import freeitem.SetupFreeItemDataUpdate
import cyneza.CyneZaUiModel
import grouporder.GroupOrderingBasketUiModelFactory
import java.time.Clock
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import listutils.mutate
import livedata.Event
import livedata.combineLatest3
import livedata.combineLatest4
import livedata.loadLiveData
import livedata.zipLiveData
import logging.CrashLogger
import logging.logError
import loyalty.StampCardStatusUseCase
import loyalty.StampCardSubscriptionCheckUseCase
import mapper.BasketMappingInput
import menu.viewmodel.BasketTrayMapper
import menu.display.DisplayBasketMapper
import mapper.DisplayReviewsMapper
import menu.display.ErrorStateMapper
import menu.display.ReorderMapper
import app.grocery.menu.MenuDisplayMerger
import app.grocery.menu.MenuItemsMerger
import menudata.MenuOverride
import menudata.Offers
import menudata.ProductType
import menuevent.AddAllFavouritesClicked
import menuevent.AddToBasket
import menuevent.AllergensClicked
import menuevent.Back
import menuevent.BackClicked
import menuevent.BasketButtonClicked
import menuevent.BasketItemChanged
import app.event.BasketItemEvent
import menuevent.BasketRefreshed
import menuevent.BasketTrayAnimated
import menuevent.BasketTrayClicked
import menuevent.BasketUpdateStatus
import menuevent.BasketUpdated
import menuevent.BasketViewed
import menuevent.CarouselItemViewed
import menuevent.Categories
import menuevent.CategoriesClicked
import menuevent.CategoryProductClicked
import menuevent.CategorySelected
import menuevent.ChangeLocationClicked
import menuevent.CheckoutButtonClicked
import menuevent.CheckoutClicked
import menuevent.CollectInsteadClicked
import menuevent.CollectionSwitched
import menuevent.CrossSellCarouselProductClicked
import menuevent.CrossSellProductClicked
import menuevent.DeliveryFees
import menuevent.DeliveryFeesClicked
import menuevent.DeliveryInfo
import menuevent.DishShowcaseClicked
import menuevent.DismissBasketMessages
import menuevent.EditLocationClicked
import menuevent.ErrorDismissed
import menuevent.FavouriteRemoved
import menuevent.Favourites
import menuevent.FavouritesCleared
import menuevent.FavouritesRequested
import menuevent.FavouritesViewed
import menuevent.FreeItemSelected
import menuevent.GroupCheckoutEvent
import menuevent.GroupOrderInvite
import menuevent.GroupOrderInviteClicked
import menuevent.HideBasketItem
import menuevent.Home
import menuevent.InfoClicked
import menuevent.InfoDetails
import menuevent.ItemIncomplete
import menuevent.ItemRemoved
import menuevent.ItemSelectorTrackingEvent
import menuevent.ItemSwipedAway
import menuevent.LeaveGroupOrderClicked
import menuevent.LocationArea
import menuevent.LocationWithCoordinates
import menuevent.MenuEvent
import menuevent.MenuNavigation
import menuevent.OpenItemSelector
import menuevent.OrderPadCheckoutClicked
import menuevent.OrderSummaryClicked
import menuevent.ProceedClicked
import menuevent.ProductClicked
import menuevent.ProductWithCategoryClicked
import menuevent.QuickAddDish
import menuevent.QuickAddProduct
import menuevent.RemoveFromBasket
import menuevent.RetryClicked
import menuevent.Reviews
import menuevent.ReviewsClicked
import menuevent.SearchProductClicked
import menuevent.SearchQueryChanged
import menuevent.ServiceBanner
import menuevent.ServiceBannerContent
import menuevent.ServiceBannerDismissed
import menuevent.ServiceFeeInfoClicked
import app.event.StampCardDiscountToggleChangedEvent
import menuevent.StartCheckoutClicked
import menuevent.SwipeRemoval
import menuevent.SwitchServiceType
import menuevent.SwitchToCollectionClicked
import menuevent.SwitchToDeliveryClicked
import menuevent.UndoRemoveFromBasket
import menuevent.UndoSwipeRemove
import menuevent.UpdateBasketItem
import menuevent.UpdateLocationEvent
import menuevent.ViewBasketClicked
import menuevent.ViewBasketSummaryClicked
import menuevent.ViewOrderClicked
import app.menu.AllergenRouter
import app.menu.BasketErrorHandler
import app.menu.MenuItemNavigationDispatcher
import app.menu.MenuNavigationDispatcher
import outcome.Outcome
import pageview.BasketPageView
import pageview.MenuPageView
import repository.MenuError
import repository.MenuRepository
import savedstate.SavedStateBoolean
import search.mediator.DisplaySearchItemsSelector
import servicetype.ServiceTypeHintResolver
import servicetype.applyBasketUpdate
import servicetype.categoryNameFor
import servicetype.toServiceBanner
import menu.stampcard.toggle.StampCardDiscountToggleInvertUseCase
import menu.stampcard.toggle.StampCardDiscountToggleStateUseCase
import text.TextResource
import app.menu.dialogs.TimerWrapper
import tracker.CarouselComposeTracker
import tracker.CarouselItem
import tracker.EventTracker
import app.menu.domain.AddToBasketParams
import usecase.AddToBasketParamsUseCase
import usecase.BasketItemChangedUseCase
import app.menu.domain.BasketRoleRemovalUseCase
import app.menu.domain.CrossSellUseCase
import app.menu.domain.GetDishesUseCase
import app.menu.domain.GetMenuManifestUseCase
import app.menu.domain.GetMenuOverrideUseCase
import app.menu.domain.ItemSelectorEvents
import usecase.LeaveGroupOrderingBasket
import app.menu.domain.MenuQueryServiceTypeUpdater
import app.menu.domain.RemoveFromBasketParams
import usecase.ShowDishesUseCase
import app.menu.domain.SwitchServiceTypeForTempOfflineUseCase
import app.menu.domain.SwitchServiceTypeUseCase
import usecase.UpdateBasketUseCase
import usecase.UpdateLocationUseCase

/**
 * Constructor parameters declared without val are used only while the properties and init blocks
 * below are built; the rest are kept for the event handlers.
 */
class MenuViewModel(
    savedStateHandle: SavedStateHandle,
    private val menuRepository: MenuRepository,
    private val getMenuManifestUseCase: GetMenuManifestUseCase,
    private val addToBasketUseCase: AddToBasketParamsUseCase,
    private val updateBasketUseCase: UpdateBasketUseCase,
    private val removeFromBasketUseCase: BasketRoleRemovalUseCase,
    private val switchServiceTypeUseCase: SwitchServiceTypeUseCase,
    private val switchMenuUseCase: MenuQueryServiceTypeUpdater,
    private val crossSellUseCase: CrossSellUseCase,
    private val deepLinkRestaurantVisitedUseCase: DeepLinkRestaurantVisitedUseCase,
    private val displayBasketTrayMapper: BasketTrayMapper,
    private val displayBasketMapper: DisplayBasketMapper,
    private val displayReviewsMapper: DisplayReviewsMapper,
    private val displayErrorMapper: ErrorStateMapper,
    private val crashLogger: CrashLogger,
    private val eventLogger: EventLogger,
    displayFavouriteItemsMapper: ReorderMapper,
    private val timerWrapper: TimerWrapper,
    private val eventTracker: EventTracker,
    displayItemsMediator: MenuItemsMerger,
    displaySearchItemsMediatorFactory: DisplaySearchItemsSelector,
    private val basketChangesMapper: MenuItemMapper,
    updateOfferNotifications: OfferNotificationsState,
    getItemAndCategoryOfferMessagesDelegate: ItemAndCategoryOfferMessagesDelegate,
    displayMenuMediator: MenuDisplayMerger,
    private val showDishesUseCase: ShowDishesUseCase,
    private val showItemSelectorUseCase: ItemSelectorEvents,
    private val checkoutNavigator: MenuNavigationDispatcher,
    private val allergensNavigator: AllergenRouter,
    setupFreeItemDataUpdate: SetupFreeItemDataUpdate,
    private val completeFreeItem: CompleteFreeItem,
    private val getDishesUseCase: GetDishesUseCase,
    private val clock: Clock,
    featureManagement: RemoteConfigTag,
    private val utmCampaign: String,
    private val serviceTypeHintResolver: ServiceTypeHintResolver,
    private val basketLoader: BasketLoader,
    private val itemsNavigator: MenuItemNavigationDispatcher,
    private val basketErrorNavigator: BasketErrorHandler,
    private val updateLocationUseCase: UpdateLocationUseCase,
    stampCardSubscriptionCheckUseCase: StampCardSubscriptionCheckUseCase,
    stampCardStatusUseCase: StampCardStatusUseCase,
    stampCardDiscountToggleStateUseCase: StampCardDiscountToggleStateUseCase,
    private val stampCardDiscountToggleInvertUseCase: StampCardDiscountToggleInvertUseCase,
    private val getMenuOverrideUseCase: GetMenuOverrideUseCase,
    private val analyticsCategoryHorizontalMapper: AnalyticsCategoryHorizontalMapper,
    private val switchServiceTypeForTempOfflineUseCase: SwitchServiceTypeForTempOfflineUseCase,
    private val carouselComposeTracker: CarouselComposeTracker,
    private val favouritesTracker: FavouritesTracker,
    private val valviVanBasketUiModelFactory: GroupOrderingBasketUiModelFactory,
    private val leaveValviVanBasket: LeaveGroupOrderingBasket,
    private val basketItemChangedUseCase: BasketItemChangedUseCase,
) : BaseViewModel() {
    // Saved in the SavedStateHandle, so it survives process recreation; navigateToAllergens sets
    // it to true and both checkout parameter builders pass it on.
    private var hasInteractedWithAllergenDialogs: Boolean by SavedStateBoolean(savedStateHandle)
    // Starts as true and is cleared when loadBasket finds an existing basket, or when the user
    // proceeds or switches service type. navigateToItems passes it to the items navigator, which
    // decides whether to prompt.
    private var displayViewItemsUserPrompt: Boolean by SavedStateFlag(savedStateHandle, true)
    // Stays false until the referral check started in showMenu completes, so a checkout that
    // begins before that coroutine finishes still passes false.
    private var hasMenuOpenedFromReferralCampaign: Boolean by SavedStateFlag(savedStateHandle, false)

    // Only the group checkout parameters receive this stream, so it is written only when the
    // basket type is GROUP.
    val groupCheckoutEvents = MutableLiveData<Event<GroupCheckoutEvent>>()
    val navigation = MutableLiveData<Event<MenuNavigation>>()
    // Carries ItemRemoved and ItemSwipedAway events emitted here, and is also handed to the
    // checkout navigator, which may post to it.
    val basketItemEvents = MutableLiveData<Event<BasketItemEvent>>()
    // Written by the basket mapping source in the second init block and also edited directly by
    // swipe, hide and restore. Any local edit is replaced the next time the mapping input emits.
    private val displayBasketData = MediatorLiveData<DisplayBasket>()
    val displayBasket: LiveData<DisplayBasket>
        get() = displayBasketData
    private val categorySelectionData = MutableLiveData<CategorySelection>()
    val categorySelection: LiveData<CategorySelection>
        get() = categorySelectionData
    // Backed by the "menu_query_data" saved-state key, so a restored query is already present
    // after recreation and showMenu then declines to start another load.
    private val menuQuery: MutableLiveData<MenuQuery> = savedStateHandle.getLiveData("menu_query_data")
    private val searchQueryData = MutableLiveData<String>()
    val searchQuery: LiveData<String>
        get() = searchQueryData
    // Written here as NO_BASKET or BASKET_ERROR, and also handed to the override, offer
    // notification, basket update and page view helpers, which can write or read it.
    val basketLoadState = MutableLiveData<BasketLoadState>()
    // Its only registered source is menuManifest, which triggers loadBasket. Every successful add,
    // update, remove, switch, refresh or local notice clear assigns it directly, and the basket
    // loader and use cases also receive it to write.
    private val basket = MediatorLiveData<Basket>()
    private val errorsData = MutableLiveData<List<DisplayError>>()
    val errors: LiveData<List<DisplayError>>
        get() = errorsData
    // Handed to every basket use case and to the item selector so they can report progress. The
    // Updating value blocks the quick-add handlers, and it is zipped with the basket to build the
    // tray.
    private val basketUpdateStatusData = MutableLiveData<BasketUpdateStatus>()
    val basketUpdateStatus: LiveData<BasketUpdateStatus>
        get() = basketUpdateStatusData
    // Gets a value from each cross-sell load. On failure it is set to an empty result rather than
    // left unchanged, so the basket mapping still receives input.
    private val crossSellResult = MediatorLiveData<CrossSellResult>()
    // Filled by the offer notification and free item helpers set up in the second init block; this
    // class only reads it.
    private val offers = MediatorLiveData<Offers>()
    // Filled by getItemAndCategoryOfferMessagesDelegate, which receives it in the second init
    // block.
    private val offerMessages = MediatorLiveData<OfferMessages>()

    // Every value set on menuQuery, including an equal one, starts a fresh liveData block, so a
    // retry or refresh reloads the manifest. A failed load only adds an error and emits nothing.
    private val menuManifest: LiveData<MenuManifest> =
        menuQuery.switchMap { query ->
            liveData {
                when (val result = getMenuManifestUseCase.load(query)) {
                    is Outcome.Success -> {
                        // The override load is launched before the manifest is emitted, so for a
                        // short time downstream mergers can see a manifest paired with a missing
                        // override or the previous one.
                        getMenuOverride(result.value, query.locationInfo, basketLoadState)
                        emit(result.value)
                    }
                    is Outcome.Failure -> handleMenuError(result.error)
                }
            }
        }
    // Holds the last override that loaded successfully; a Left result from getMenuOverrideUseCase
    // leaves the previous value in place.
    private val menuOverride = MutableLiveData<MenuOverride>()

    // Pairs the basket with the update status, skips repeated pairs, and maps them into the tray.
    // The manifest service type and override type are read when a pair arrives, not observed, so a
    // change to either of those alone does not rebuild the tray.
    private val basketTrayData: MutableLiveData<DisplayBasketTray> =
        zipLiveData(basket, basketUpdateStatusData).distinctUntilChanged().map {
            displayBasketTrayMapper.map(it, menuManifest.value?.serviceType, menuOverride.value?.overrideType)
        } as MutableLiveData<DisplayBasketTray>
    val basketTray: LiveData<DisplayBasketTray>
        get() = basketTrayData

    // Reloads products for each new manifest. loadLiveData routes a failure into handleMenuError,
    // which adds a display error instead of emitting.
    private val menuProducts: LiveData<List<MenuProduct>> =
        menuManifest.switchMap { manifest ->
            loadLiveData(
                this,
                { error -> handleMenuError(error) },
                { getDishesUseCase.load(manifest) },
            )
        }
    // Rebuilds the item list whenever any of the six sources changes, so a basket change also
    // refreshes per-item display state.
    val displayItems: LiveData<DisplayItems> =
        displayItemsMediator.merge(menuProducts, menuOverride, basket, menuManifest, offers, offerMessages)
    // The search query is turned into a Flow here and the merge runs in viewModelScope, so results
    // follow typing through setSearchQuery.
    val searchItems: LiveData<DisplaySearchItems> =
        displaySearchItemsMediatorFactory.create().merge(
            menuManifest,
            menuProducts,
            menuOverride,
            basket,
            searchQueryData.asFlow(),
            offers,
            offerMessages,
            viewModelScope,
        )
    // Written by the item selector use case through ItemSelectorEvents.Outputs; wrapped in Event
    // so a result is handled once.
    private val itemSelectorData = MutableLiveData<Event<ItemSelectorResult>>()
    val itemSelector: LiveData<Event<ItemSelectorResult>>
        get() = itemSelectorData
    // Kept mutable because removeFavourite and clearFavourites edit the list in place. Those local
    // edits last until one of the builder's sources emits again.
    private val favouriteItemsData: MutableLiveData<List<DisplayFavouriteItem>> =
        buildFavouriteItems(menuManifest, menuProducts, menuOverride, displayFavouriteItemsMapper)
    val favouriteItems: LiveData<List<DisplayFavouriteItem>>
        get() = favouriteItemsData
    // Free item events come from the setup helper and from completeFreeItem, both of which receive
    // this mediator to post into.
    private val freeItemEventsData = MediatorLiveData<Event<FreeItemEvent>>()
    val freeItemEvents: LiveData<Event<FreeItemEvent>>
        get() = freeItemEventsData
    // Each new set of showcase parameters restarts collection from showDishesUseCase.observe, and
    // the previous collection stops with the replaced liveData block.
    private val dishShowcase: LiveData<List<DisplayDishItem>> =
        buildDishShowcaseParams(menuManifest, menuProducts, menuOverride, basket).switchMap { params ->
            showDishShowcase(params)
        }
    // Set to true by updateMenuQuery and switchServiceType before a new load starts, and merged
    // into displayMenu.
    private val isMenuLoading = MutableLiveData<Event<Boolean>>()
    // Begins at MenuPosition.Initial so displayMenu has a position value before any other is set.
    private val menuPosition = MutableLiveData<Event<MenuPosition>>(Event(MenuPosition.Initial))
    // Combines twelve sources into the screen model. The two stamp card flows are derived from the
    // manifest and turned back into LiveData, so they re-evaluate for each manifest.
    val displayMenu: LiveData<DisplayMenu> =
        displayMenuMediator.merge(
            menuManifest,
            basket,
            menuOverride,
            offers,
            stampCardSubscriptionCheckUseCase.observe(menuManifest.asFlow()).asLiveData(),
            stampCardStatusUseCase.observe(menuManifest.asFlow()).asLiveData(),
            errorsData,
            dishShowcase,
            offerMessages,
            isMenuLoading,
            displayItems,
            menuPosition,
        )
    val currentDisplayMenu: DisplayMenu?
        get() = displayMenu.value
    // Page view events are built from the manifest, the displayed menu, the override, the query,
    // the basket and the load state, so they can wait until those are available.
    val menuPageView: LiveData<Event<MenuPageView>> =
        buildMenuPageViews(menuManifest, displayMenu, menuOverride, menuQuery, basket, basketLoadState)
    val basketPageView: LiveData<Event<BasketPageView>> =
        buildBasketPageViews(menuManifest, menuOverride, basket, basketLoadState)
    // Written from showServiceBanner when the service type for temporary offline observer reports
    // an availability, and reset by hideServiceBanner.
    private val serviceBannerData = MutableLiveData<ServiceBanner>()
    val serviceBanner: LiveData<ServiceBanner>
        get() = serviceBannerData
    private val cyneZaUiModelSource = MediatorLiveData<CyneZaUiModel>()
    val cyneZaUiModel: LiveData<CyneZaUiModel> = cyneZaUiModelSource

    init {
        // Each new manifest, such as one produced by switching service type, reloads the basket
        // for that manifest. A null manifest is skipped.
        basket.addSource(menuManifest) { manifest ->
            if (manifest != null) {
                loadBasket(manifest)
            }
        }
    }

    // Declared after the first init block and before the second, because Kotlin runs property
    // initializers and init blocks top to bottom and the second block reads this value; moving it
    // below would leave it unset there.
    private val crossSellTriggers: LiveData<Triple<MenuManifest, Basket, List<MenuProduct>>> =
        buildCrossSellTriggers(menuManifest, basket, menuProducts)

    init {
        // Waits until cross-sell result, triggers, stamp card toggle state and override all have
        // values, so no basket is displayed before a cross-sell response or an empty fallback has
        // arrived.
        val basketMappingInput =
            combineLatest4(
                crossSellResult,
                crossSellTriggers,
                stampCardDiscountToggleStateUseCase.toggleState(basket),
                menuOverride,
                ::BasketMappingInput,
            )
        // A null combined input is ignored, so the displayed basket keeps its previous value.
        displayBasketData.addSource(basketMappingInput) { input ->
            if (input != null) {
                displayBasketData.value = displayBasketMapper.map(input)
            }
        }
        // Builds the group basket UI model from the displayed basket, the raw basket and the
        // displayed menu. The callback passed to the factory sends the model's events back through
        // handleEvent.
        val cyneZaData = combineLatest3(displayBasketData, basket, displayMenu, ::GroupBasketData)
        cyneZaUiModelSource.addSource(cyneZaData) { data ->
            cyneZaUiModelSource.value =
                valviVanBasketUiModelFactory.create(data!!) { event -> handleEvent(event) }
        }
        // Cross-sell loading starts only after the basket mapping input is wired, so the first
        // result has an observer.
        observeCrossSellTriggers()
        // Offer notifications are driven by the manifest and basket load state and write into
        // offers.
        updateOfferNotifications.start(
            OfferNotificationsParams(viewModelScope, menuManifest, offers, basketLoadState),
        )
        // Both calls run in one coroutine, so the free item setup starts only after the offer
        // message observe call returns.
        viewModelScope.launch {
            getItemAndCategoryOfferMessagesDelegate.observe(featureManagement, menuManifest, offerMessages)
            setupFreeItemDataUpdate.setup(crossSellTriggers, offers, freeItemEventsData)
        }
    }

    // Read from the current displayMenu on each access. It is false while displayMenu has no
    // value.
    private val isGroupOrderCreated: Boolean
        get() = displayMenu.value?.isGroupOrderCreated == true

    // Requires favourites to be loaded; it is expected to be called only after the favourites
    // screen has shown them.
    private fun trackFavouriteItems() {
        favouritesTracker.trackViewed(favouriteItems.value!!, menuOverride.value?.overrideId)
    }

    // Logs the failure and sets an empty result so the combined basket input can still emit.
    private fun showCrossSellError(exception: Throwable) {
        logError("Cross Sell Api call failed with ${exception.message}; displaying nothing")
        eventLogger.logEvent(AnalyticsEvents.crossSellError())
        crossSellResult.value = CrossSellResult.empty()
    }

    // Reads everything from the current displayed menu at call time; the two fee flags are true
    // when that fee type is anything other than ServiceFeeType.None.
    private fun navigateToDeliveryInfo() {
        val deliveryInfo = displayMenu.value?.restaurantInfo?.deliveryInfo
        val isDelivery = displayMenu.value?.serviceInfo?.serviceType == ServiceType.DELIVERY
        val hasPrimaryServiceFee =
            displayMenu.value?.restaurantInfo?.serviceFee?.primaryType != ServiceFeeType.None
        val hasSecondaryServiceFee =
            displayMenu.value?.restaurantInfo?.serviceFee?.secondaryType != ServiceFeeType.None
        navigation.value = Event(DeliveryInfo(deliveryInfo, isDelivery, hasPrimaryServiceFee, hasSecondaryServiceFee))
    }

    // Only the first three product ids of the primary section are logged, for example ids [a, b,
    // c, d] log [a, b, c]; the secondary section logs only its tracking id.
    private fun showCrossSellResult(result: CrossSellResult) {
        crossSellResult.value = result
        if (result.primary != null) {
            val section = result.primary
            eventLogger.logEvent(
                AnalyticsEvents.crossSellDisplayed(section.items.take(3).map { it.productId }, section.trackingId),
            )
        }
        if (result.secondary != null) {
            val section = result.secondary
            eventLogger.logEvent(AnalyticsEvents.secondaryCrossSellDisplayed(section.trackingId))
        }
    }

    // Completion writes into the free item events and hands the chosen items to addItemsToBasket,
    // with no variation or modifier ids and Other tracking.
    private fun dispatchFreeItemSelected(selection: FreeItemSelection) {
        completeFreeItem.complete(
            CompleteFreeItem.Params(crossSellTriggers, freeItemEventsData, selection, offers.value) { items ->
                addItemsToBasket(items, emptyList(), emptyList(), BasketActionOriginTracking.Other)
            },
        )
    }

    // A list that is not yet loaded counts as no favourites.
    private fun hasFavouriteItems(): Boolean = !favouriteItemsData.value.isNullOrEmpty()

    // Replaces the basket without calling a use case or going through handleBasketUpdated, so no
    // errors or load state are derived from it.
    private fun dispatchBasketUpdated(event: BasketUpdated) {
        basket.value = event.basket
    }

    // Group checkout also receives groupCheckoutEvents, which the single checkout path does not.
    private fun navigateToGroupCheckout(
        event: MenuEvent,
        manifest: MenuManifest,
        currentDisplayBasket: DisplayBasket,
        override: MenuOverride?,
    ) {
        val params =
            MenuNavigationDispatcher.Params.Group(
                event,
                navigation,
                basketItemEvents,
                groupCheckoutEvents,
                manifest,
                currentDisplayBasket,
                override,
                hasInteractedWithAllergenDialogs,
                hasMenuOpenedFromReferralCampaign,
            )
        checkoutNavigator.navigate(params)
    }

    // True when the menu is open or taking pre-orders for delivery or collection; false when no
    // displayed menu is available.
    private fun isRestaurantAvailable(): Boolean {
        val serviceInfo = displayMenu.value?.serviceInfo
        return serviceInfo != null &&
            (
                serviceInfo.isOpenForDelivery ||
                    serviceInfo.isOpenForCollection ||
                    serviceInfo.isPreorderForDelivery ||
                    serviceInfo.isPreorderForCollection
                )
    }

    // Clears only the notice messages in the local basket copy, without a server call. It requires
    // a loaded basket, and a summary with no notices stays without notices.
    private fun clearBasketNoticeMessages() {
        val currentBasket = basket.value!!
        basket.value =
            currentBasket.copy(
                summary =
                currentBasket.summary.copy(
                    notices = currentBasket.summary.notices?.copy(messages = emptyList()),
                ),
            )
    }

    // Requires a displayed menu; the current user prompt flag and group order state are read at
    // call time and passed to the navigator.
    private fun navigateToItems(actions: ItemActions) {
        itemsNavigator.navigate(
            MenuItemNavigationDispatcher.Params(
                actions,
                isAllServicesSelected(),
                displayViewItemsUserPrompt,
                displayMenu.value!!,
                navigation,
                isGroupOrderCreated,
            ),
        )
    }

    // BasketLoader reports whether a basket exists and writes the basket through the given
    // LiveData. Load failures go to handleBasketError with the retry flag the loader supplies.
    private fun loadBasket(manifest: MenuManifest) {
        val hasBasket =
            basketLoader.load(
                BasketLoader.Params(viewModelScope, basket, manifest) { error, canRetry ->
                    handleBasketError(error, canRetry)
                },
            )
        // An existing basket means the view items prompt is no longer shown; with no basket the
        // load state becomes NO_BASKET so dependent streams can go on.
        if (hasBasket) {
            displayViewItemsUserPrompt = false
        } else {
            basketLoadState.value = BasketLoadState.NO_BASKET
        }
        // Starts watching manifest, basket and override for a temporarily offline service. It may
        // switch the service type or show a banner, and this observation is started on every call.
        switchServiceTypeForTempOfflineUseCase.observe(
            SwitchServiceTypeForTempOfflineUseCase.Params(
                menuManifest.asFlow(),
                basket.asFlow(),
                menuOverride.asFlow(),
                hasBasket,
                viewModelScope,
                { serviceType -> switchServiceType(serviceType) },
                { availability -> showServiceBanner(availability) },
            ),
        )
    }

    // Logged as a failed basket update with the reason "Item incomplete"; requires a loaded
    // manifest.
    private fun trackItemIncomplete(event: ItemIncomplete) {
        eventLogger.logEvent(
            AnalyticsEvents.basketUpdateFailed(
                basket.value,
                menuManifest.value!!,
                menuOverride.value,
                event.details.itemId,
                event.details.name,
                event.details.price,
                event.details.quantity,
                "Item incomplete",
                BasketActionOriginTracking.Other,
            ),
        )
    }

    // Each trigger launches its own request, and each result is applied when it finishes.
    private fun loadCrossSellItems(triggers: Triple<MenuManifest, Basket, List<MenuProduct>>) {
        launch {
            when (val result = crossSellUseCase.load(triggers)) {
                is Outcome.Success -> showCrossSellResult(result.value)
                is Outcome.Failure -> showCrossSellError(result.error)
            }
        }
    }

    // Does nothing without a group order on the basket; a Left result is ignored and a Right
    // result sends the user Home.
    private fun dispatchLeaveGroupOrderEvent() {
        val groupOrder = basket.value?.groupOrder
        if (groupOrder != null) {
            launch {
                when (val result = leaveValviVanBasket.leave(leaveRequestOf(groupOrder))) {
                    is Either.Left -> Unit
                    is Either.Right -> navigation.value = Event(Home)
                }
            }
        }
    }

    // Marks loading before setting the query, so displayMenu shows a loading state before the
    // manifest switchMap starts the new load.
    private fun updateMenuQuery(menuQuery: MenuQuery) {
        isMenuLoading.value = Event(true)
        this.menuQuery.value = menuQuery
    }

    private fun trackCarouselItem(event: CarouselItemViewed) {
        trackCarouselItemViewed(event.item, event.label)
    }

    // With a refresh flag the query gets the current clock instant in ISO-8601 form as
    // refreshMenuAsOf; without it the same query is set again, which still reloads because the
    // switchMap reacts to every value. It does nothing when no query is set.
    private fun refreshMenuQuery(refreshMenuAsOf: Boolean) {
        menuQuery.value?.let { queryData ->
            if (refreshMenuAsOf) {
                updateMenuQuery(
                    queryData.copy(refreshMenuAsOf = clock.instant().toString()),
                )
            } else {
                updateMenuQuery(queryData)
            }
        }
    }

    // Requires a loaded basket and manifest.
    private fun trackBasketViewed() {
        eventLogger.logEvent(AnalyticsEvents.basketViewed(basket.value!!, menuManifest.value!!, menuOverride.value))
    }

    private fun trackItemSelector(
        itemName: String,
        categoryName: String,
        variations: List<DisplayItemSelectorVariation>,
        price: Double,
        quantity: Int,
        isOffer: Boolean,
        isPopular: Boolean,
        isEditing: Boolean,
        isFromSearch: Boolean,
        tracking: BasketActionOriginTracking,
    ) {
        // Analytics still get an id string when no manifest has loaded.
        val restaurantId = menuManifest.value?.restaurantId ?: ""
        // The name and price sent for an add are derived from the base price and the chosen
        // variations; the edit event below uses the name only.
        val (name, totalPrice) = AnalyticsEvents.itemNameAndPrice(itemName, price, variations)
        if (isEditing) {
            eventLogger.logEvent(
                AnalyticsEvents.editItemViewed(
                    restaurantId,
                    basket.value,
                    name,
                    categoryName,
                    quantity,
                    isOffer,
                    isPopular,
                    tracking,
                ),
            )
        } else {
            eventLogger.logEvent(
                AnalyticsEvents.addItemViewed(
                    restaurantId,
                    basket.value,
                    name,
                    categoryName,
                    totalPrice,
                    quantity,
                    isOffer,
                    isPopular,
                    isFromSearch,
                    tracking,
                ),
            )
        }
    }

    // Picks the most specific destination. A GOOGLE_PLACES source with coordinates sends the
    // address with latitude and longitude; an AREA source with a non-empty address sends just that
    // address; anything else goes Home. Requires a query.
    private fun navigateToLocation() {
        val locationInfo = menuQuery.value!!.locationInfo
        navigation.value =
            if (locationInfo.source == LocationSource.GOOGLE_PLACES && locationInfo.geoLocation != null) {
                Event(
                    LocationWithCoordinates(
                        locationInfo.address,
                        locationInfo.geoLocation.latitude,
                        locationInfo.geoLocation.longitude,
                    ),
                )
            } else if (locationInfo.source == LocationSource.AREA && locationInfo.address.isNotEmpty()) {
                Event(LocationArea(locationInfo.address))
            } else {
                Event(Home)
            }
    }

    // An item with no modifiers becomes a Simple request keyed by its variation id; otherwise it
    // becomes a Complex request carrying the modifiers. The product id fills both id arguments in
    // either case.
    private fun toBasketItemRequest(displayBasketItem: DisplayBasketItem): BasketItemRequest =
        when (displayBasketItem.modifiers.isEmpty()) {
            true ->
                BasketItemRequest.Simple(
                    displayBasketItem.productId,
                    displayBasketItem.productId,
                    displayBasketItem.quantity,
                    displayBasketItem.name,
                    displayBasketItem.price,
                    displayBasketItem.isOffer,
                    SimpleItemDetails(
                        displayBasketItem.productId,
                        displayBasketItem.quantity,
                        displayBasketItem.variationId,
                    ),
                )
            false ->
                BasketItemRequest.Complex(
                    displayBasketItem.productId,
                    displayBasketItem.productId,
                    displayBasketItem.quantity,
                    displayBasketItem.name,
                    displayBasketItem.price,
                    displayBasketItem.isOffer,
                    ComplexItemDetails(
                        displayBasketItem.productId,
                        displayBasketItem.quantity,
                        displayBasketItem.modifiers,
                    ),
                )
        }

    // Not from an offers or top items category, and uses the default Other tracking.
    private fun openItemSelector(event: OpenItemSelector) {
        showItemSelector(event, false, false)
    }

    // Menu errors are appended to errorsData, where displayMenu and retry read them.
    private fun handleMenuError(error: MenuError) {
        addError(DisplayError.from(error))
    }

    // A delivery menu is reloaded with a query that only carries over seoName and locationInfo and
    // requires collection. A menu already on collection goes on to the items, and dine-in does
    // nothing. The prompt flag is cleared in all cases.
    private fun switchToCollection(actions: ItemActions) {
        displayViewItemsUserPrompt = false
        val menu = displayMenu.value
        if (menu != null) {
            when (menu.serviceInfo.serviceType) {
                ServiceType.DELIVERY -> {
                    val query = menuQuery.value
                    if (query != null) {
                        updateMenuQuery(
                            MenuQuery(query.seoName, query.locationInfo, ServiceTypeRequirement.REQUIRE_COLLECTION),
                        )
                    }
                }
                ServiceType.COLLECTION -> navigateToItems(actions)
                ServiceType.DINE_IN -> Unit
            }
        }
    }

    private fun navigateBack() {
        navigation.value = Event(Back)
    }

    // Mirror of switchToCollection: a collection menu is reloaded requiring delivery, a delivery
    // menu goes on to the items, and dine-in does nothing.
    private fun switchToDelivery(actions: ItemActions) {
        displayViewItemsUserPrompt = false
        val menu = displayMenu.value
        if (menu != null) {
            when (menu.serviceInfo.serviceType) {
                ServiceType.DELIVERY -> navigateToItems(actions)
                ServiceType.COLLECTION -> {
                    val query = menuQuery.value
                    if (query != null) {
                        updateMenuQuery(
                            MenuQuery(query.seoName, query.locationInfo, ServiceTypeRequirement.REQUIRE_DELIVERY),
                        )
                    }
                }
                ServiceType.DINE_IN -> Unit
            }
        }
    }

    // Records the interaction before navigating, so later checkout parameters include it; requires
    // a loaded manifest.
    private fun navigateToAllergens(
        productName: String,
        allergenText: String,
    ) {
        hasInteractedWithAllergenDialogs = true
        allergensNavigator.navigate(
            AllergenRouter.Params(
                productName,
                allergenText,
                menuManifest.value!!.seoName,
                menuManifest.value!!.serviceType,
                navigation,
            ),
        )
    }

    // Same as navigateToItems, but the view items prompt is cleared first, so the navigator
    // receives false.
    private fun proceedToItems(actions: ItemActions) {
        displayViewItemsUserPrompt = false
        navigateToItems(actions)
    }

    // Does nothing until both manifest and displayed basket exist. A basket of type GROUP takes
    // the group path, and any other basket type or a missing basket takes the single path.
    private fun navigateToCheckout(event: MenuEvent) {
        val manifest = menuManifest.value
        val currentDisplayBasket = displayBasket.value
        val override = menuOverride.value
        val currentBasket = basket.value
        if (manifest != null && currentDisplayBasket != null) {
            if (currentBasket?.type == BasketType.GROUP) {
                navigateToGroupCheckout(event, manifest, currentDisplayBasket, override)
            } else {
                navigateToSingleCheckout(event, manifest, currentDisplayBasket, override)
            }
        }
    }

    // Reloads the menu when a menu error is shown, otherwise reloads the basket on a basket error
    private fun retry(event: RetryClicked) {
        // The current errors are captured and then cleared before any branch, so every retry
        // dismisses all shown errors, retryable ones included.
        val errors = errorsData.value ?: emptyList()
        errorsData.value = emptyList()
        // With refreshMenu set, the menu query is always refreshed with a new timestamp. Without
        // it, for example errors [basket retryable] reload only the basket, [menu retryable]
        // resend the same query, and no retryable errors just leave the list empty.
        if (!event.refreshMenu) {
            val hasMenuError = errors.any { it is RetryableError && it.source == ErrorSource.MENU }
            if (!hasMenuError) {
                val hasBasketError = errors.any { it is RetryableError && it.source == ErrorSource.BASKET }
                if (hasBasketError) {
                    val manifest = menuManifest.value
                    if (manifest != null) {
                        loadBasket(manifest)
                        return
                    }
                }
                return
            }
        }
        refreshMenuQuery(event.refreshMenu)
    }

    // Navigates only when the displayed menu has delivery fees.
    private fun postDeliveryFees() {
        val deliveryFees = displayMenu.value?.restaurantInfo?.deliveryInfo?.fees
        if (deliveryFees != null) {
            navigation.value = Event(DeliveryFees(deliveryFees))
        }
    }

    private fun setSearchQuery(query: String) {
        searchQueryData.value = query
    }

    // Waits until both the displayed menu and favourites have a value. It navigates only when the
    // menu is not all-services, the restaurant is available and there are favourites; otherwise it
    // does nothing.
    private fun navigateToFavouritesScreen() {
        viewModelScope.launch {
            combine(displayMenu.asFlow(), favouriteItems.asFlow()) { menu, favourites -> menu to favourites }.first()
            if (!isAllServicesSelected() && isRestaurantAvailable() && hasFavouriteItems()) {
                navigation.value = Event(Favourites)
            }
        }
    }

    // Removes by list position locally, with no server call; the position must be inside the
    // current list.
    private fun removeFavourite(position: Int) {
        favouriteItemsData.value = favouriteItemsData.value!!.mutate { removeAt(position) }
    }

    // Requires a manifest and a query whose location has coordinates; without coordinates no
    // invite is sent. The basket id comes from the loader using the same parameters as a basket
    // load.
    private fun navigateToGroupOrderInvite() {
        val manifest = menuManifest.value
        if (manifest != null) {
            val locationInfo = menuQuery.value!!.locationInfo
            if (locationInfo.geoLocation == null) {
                return
            }
            val params =
                BasketLoader.Params(viewModelScope, basket, manifest) { error, canRetry ->
                    handleBasketError(error, canRetry)
                }
            val basketId = basketLoader.basketIdFor(params)
            val invite =
                GroupOrderInvite(
                    basketId,
                    manifest.seoName,
                    manifest.menuGroupId,
                    manifest.serviceType,
                    locationInfo.address,
                    locationInfo.geoLocation.latitude,
                    locationInfo.geoLocation.longitude,
                )
            navigation.value = Event(invite)
        }
    }

    // The invert use case receives the basket, status and displayed basket streams so it can
    // update them itself.
    private fun dispatchStampCardDiscountToggleChangedEvent(event: StampCardDiscountToggleChangedEvent) {
        launch {
            stampCardDiscountToggleInvertUseCase.invert(
                StampCardDiscountToggleInvertUseCase.Params(
                    event.isChecked,
                    basket,
                    basketUpdateStatusData,
                    displayBasketData,
                ),
            )
        }
    }

    // Needs both manifest and override, so nothing happens before the override has loaded.
    private fun navigateToReviews() {
        val manifest = menuManifest.value
        val override = menuOverride.value
        if (manifest != null && override != null) {
            val reviews = displayReviewsMapper.map(manifest, override)
            navigation.value = Event(Reviews(reviews))
        }
    }

    // The current group order state is read at click time and sent with the text.
    private fun navigateToInfo(text: String) {
        navigation.value = Event(InfoDetails(text, isGroupOrderCreated))
    }

    // Re-adds the removed item with UndoingBasketRemove tracking, which addItemsToBasket also
    // passes to the use case as the undo flag.
    private fun undoRemoveFromBasket(item: BasketItemRequest) {
        addToBasket(item, emptyList(), BasketActionOriginTracking.UndoingBasketRemove)
    }

    // The availability is converted by toServiceBanner each time the offline observer reports it.
    private fun showServiceBanner(availability: ServiceAvailability) {
        serviceBannerData.value = toServiceBanner(availability)
    }

    // Like dispatchBasketUpdated, this assigns the basket directly without applyBasketUpdate.
    private fun dispatchBasketRefreshed(event: BasketRefreshed) {
        basket.value = event.basket
    }

    // ItemRemoved is emitted before the request runs, and the item is not restored on failure;
    // only the swipe path restores. Does nothing without a manifest.
    private fun removeItemFromBasket(
        productIds: List<String>,
        name: String,
        categoryName: String,
        isOffer: Boolean,
        isFreeItem: Boolean,
        item: BasketItemRequest,
    ) {
        val manifest = menuManifest.value
        if (manifest != null) {
            crashLogger.log("Crumbs", "remove item with product id: $productIds")
            basketItemEvents.value = Event(ItemRemoved(item))
            launch {
                val result =
                    removeFromBasketUseCase.remove(
                        RemoveFromBasketParams(productIds, isFreeItem),
                        basket,
                        basketUpdateStatusData,
                    )
                when (result) {
                    is Outcome.Success -> {
                        val updatedBasket = result.value
                        handleBasketUpdated(updatedBasket)
                        eventLogger.logEvent(
                            AnalyticsEvents.itemRemoved(
                                manifest.restaurantId,
                                updatedBasket,
                                name,
                                categoryName,
                                BasketActionOriginTracking.Other,
                                isOffer,
                                isFreeItem,
                            ),
                        )
                        eventLogger.logEvent(
                            AnalyticsEvents.basketItemRemoved(
                                updatedBasket,
                                menuManifest.value!!,
                                menuOverride.value,
                                item.itemId,
                                item.name,
                                item.price,
                                item.quantity,
                                BasketActionOriginTracking.Other,
                            ),
                        )
                    }
                    is Outcome.Failure -> {
                        val error = result.error
                        handleBasketError(error)
                        eventLogger.logEvent(
                            AnalyticsEvents.basketUpdateFailed(
                                basket.value,
                                menuManifest.value!!,
                                menuOverride.value,
                                item.itemId,
                                item.name,
                                item.price,
                                item.quantity,
                                error.toString(),
                                BasketActionOriginTracking.Other,
                            ),
                        )
                    }
                }
            }
        }
    }

    // Android's Activity.RESULT_OK is -1, so other result codes leave the query alone. The query
    // is replaced with the updated one, which reloads the menu, then the update status is reset to
    // Idle.
    private fun dispatchUpdateLocationEvent(event: UpdateLocationEvent) {
        if (event.result.resultCode == -1) {
            launch {
                menuQuery.value = updateLocationUseCase.update(menuQuery.value!!)
                basketUpdateStatusData.value = BasketUpdateStatus.Idle
            }
        }
    }

    // Runs after the swiped item has already been taken out of the displayed basket. On failure it
    // puts the item back at the same position before reporting the error.
    private fun removeItemFromBasketWithSwipeOrButton(
        item: DisplayBasketItem,
        swipe: SwipeRemoval,
    ) {
        val manifest = menuManifest.value
        if (manifest != null) {
            crashLogger.log("Crumbs", "swipe remove item with product id: ${item.basketItemIds}")
            launch {
                val result =
                    removeFromBasketUseCase.remove(
                        RemoveFromBasketParams(item.basketItemIds, item.isFreeItem),
                        basket,
                        basketUpdateStatusData,
                    )
                when (result) {
                    is Outcome.Success -> {
                        val updatedBasket = result.value
                        handleBasketUpdated(updatedBasket)
                        eventLogger.logEvent(
                            AnalyticsEvents.itemRemoved(
                                manifest.restaurantId,
                                updatedBasket,
                                item.productId,
                                item.name,
                                swipe.tracking,
                                item.isOffer,
                                item.isFreeItem,
                            ),
                        )
                        eventLogger.logEvent(
                            AnalyticsEvents.basketItemRemoved(
                                updatedBasket,
                                menuManifest.value!!,
                                menuOverride.value,
                                item.productId,
                                item.name,
                                item.price,
                                item.quantity,
                                BasketActionOriginTracking.SwipeToRemove,
                            ),
                        )
                    }
                    is Outcome.Failure -> {
                        val error = result.error
                        // Restoring before handleBasketError means the displayed list is whole
                        // again before any error navigation happens.
                        restoreBasketItem(item, swipe.position)
                        handleBasketError(error)
                        eventLogger.logEvent(
                            AnalyticsEvents.basketUpdateFailed(
                                basket.value,
                                menuManifest.value!!,
                                menuOverride.value,
                                item.productId,
                                item.name,
                                item.price,
                                item.quantity,
                                error.toString(),
                                BasketActionOriginTracking.SwipeToRemove,
                            ),
                        )
                    }
                }
            }
        }
    }

    // Appends without checking for duplicates, so the same error can appear twice; a missing list
    // counts as empty.
    private fun addError(error: DisplayError) {
        errorsData.value = (errorsData.value ?: emptyList()).mutate { add(error) }
    }

    // The option ids go to variations for a Simple item and to modifiers for a Complex one. For
    // example a Simple item with ["v1"] is sent as variations ["v1"] and modifiers [], and any
    // other request type sends both empty.
    private fun addToBasket(
        item: BasketItemRequest,
        optionIds: List<String>,
        tracking: BasketActionOriginTracking,
    ) {
        addItemsToBasket(
            listOf(item),
            if (item is BasketItemRequest.Simple) optionIds else emptyList(),
            if (item !is BasketItemRequest.Complex) emptyList() else optionIds,
            tracking,
        )
    }

    // Nothing happens without a manifest, and a query must be set. Each item gets a breadcrumb
    // before the single request that adds all the items together.
    private fun addItemsToBasket(
        items: List<BasketItemRequest>,
        variationIds: List<String>,
        modifierIds: List<String>,
        tracking: BasketActionOriginTracking,
    ) {
        val manifest = menuManifest.value
        if (manifest != null) {
            for (item in items) {
                crashLogger.log("Crumbs", "Add item with product id: ${item.productId}")
            }
            val locationInfo = menuQuery.value!!.locationInfo
            // Captured before the request so the basket created events below fire only when this
            // add moved the basket from no items to some items.
            val hadBasketItems = hasBasketItems(basket.value)
            launch {
                val params =
                    AddToBasketParams(
                        manifest.seoName,
                        manifest.menuGroupId,
                        manifest.serviceType,
                        locationInfo.address,
                        locationInfo.geoLocation?.latitude,
                        locationInfo.geoLocation?.longitude,
                        items,
                        basket.value?.groupOrder?.id,
                    )
                val result =
                    addToBasketUseCase.add(
                        params,
                        variationIds,
                        modifierIds,
                        basket,
                        basketUpdateStatusData,
                        tracking is BasketActionOriginTracking.UndoingBasketRemove,
                    )
                when (result) {
                    is Outcome.Success -> {
                        val updatedBasket = result.value
                        handleBasketUpdated(updatedBasket)
                        // Favourites tracking needs the loaded favourites list together with the
                        // products in the updated basket.
                        if (tracking is BasketActionOriginTracking.Favourites) {
                            favouritesTracker.trackAdded(favouriteItems.value!!, updatedBasket.products)
                        }
                        for (item in items) {
                            // With no variation or modifier ids the item counts as added;
                            // otherwise as updated. categoryNameFor in the added branch requires
                            // loaded products.
                            when (variationIds.isEmpty() && modifierIds.isEmpty()) {
                                true -> {
                                    eventLogger.logEvent(
                                        AnalyticsEvents.itemAdded(
                                            manifest.restaurantId,
                                            updatedBasket,
                                            item.productId,
                                            item.name,
                                            item.quantity,
                                            item.isOffer,
                                            item is BasketItemRequest.Complex,
                                            categoryNameFor(item.productId, menuProducts.value!!),
                                            tracking,
                                        ),
                                    )
                                    eventLogger.logEvent(
                                        AnalyticsEvents.basketItemAdded(
                                            updatedBasket,
                                            menuManifest.value!!,
                                            menuOverride.value,
                                            item,
                                            tracking,
                                        ),
                                    )
                                    if (!hadBasketItems && hasBasketItems(updatedBasket)) {
                                        eventLogger.logEvent(
                                            AnalyticsEvents.basketCreated(
                                                updatedBasket,
                                                menuManifest.value!!,
                                                menuOverride.value,
                                                item,
                                                tracking,
                                            ),
                                        )
                                    }
                                }
                                false -> {
                                    eventLogger.logEvent(
                                        AnalyticsEvents.itemUpdated(
                                            manifest.restaurantId,
                                            updatedBasket,
                                            item.productId,
                                            item.name,
                                            item.quantity,
                                            item.isOffer,
                                            item is BasketItemRequest.Complex,
                                            tracking,
                                        ),
                                    )
                                    eventLogger.logEvent(
                                        AnalyticsEvents.basketItemUpdated(
                                            updatedBasket,
                                            menuManifest.value!!,
                                            menuOverride.value,
                                            item,
                                        ),
                                    )
                                    if (!hadBasketItems && hasBasketItems(updatedBasket)) {
                                        eventLogger.logEvent(
                                            AnalyticsEvents.basketCreated(
                                                updatedBasket,
                                                menuManifest.value!!,
                                                menuOverride.value,
                                                item,
                                                tracking,
                                            ),
                                        )
                                    }
                                }
                            }
                        }
                    }
                    is Outcome.Failure -> {
                        val error = result.error
                        handleBasketError(error)
                        for (item in items) {
                            eventLogger.logEvent(
                                AnalyticsEvents.basketUpdateFailed(
                                    basket.value,
                                    menuManifest.value!!,
                                    menuOverride.value,
                                    item.itemId,
                                    item.name,
                                    item.price,
                                    item.quantity,
                                    error.toString(),
                                    tracking,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    // Any basket failure marks the load state as BASKET_ERROR first. canRetry defaults to true
    // except when the basket loader supplies its own value. The handler gets the error and
    // navigation streams to show or route the error.
    private fun handleBasketError(
        error: BasketError,
        canRetry: Boolean = true,
    ) {
        basketLoadState.value = BasketLoadState.BASKET_ERROR
        val locationInfo = menuQuery.value?.locationInfo
        val serviceTypes = menuManifest.value?.serviceTypes ?: emptyList()
        basketErrorNavigator.handle(
            BasketErrorHandler.Params(error, canRetry, locationInfo, serviceTypes, errorsData, navigation),
        )
    }

    // The result mediator starts observing the triggers, so each new manifest, basket and product
    // combination loads cross-sell again.
    private fun observeCrossSellTriggers() {
        crossSellResult.addSource(crossSellTriggers) { triggers -> loadCrossSellItems(triggers) }
    }

    // Collects for as long as the returned LiveData is active, emitting each showcase list.
    private fun showDishShowcase(params: ShowDishesUseCase.Params): LiveData<List<DisplayDishItem>> =
        liveData {
            showDishesUseCase.observe(params).collect { emit(it) }
        }

    // Ignored while a basket update is in progress, so repeated taps during an update do not queue
    // more adds.
    private fun addDishToBasket(item: DisplayDishItem) {
        if (basketUpdateStatus.value !is BasketUpdateStatus.Updating) {
            addToBasket(
                basketChangesMapper.fromDish(item),
                emptyList(),
                BasketActionOriginTracking.DishShowcase(item.showcaseId),
            )
        }
    }

    // Also ignored while updating; a product the mapper cannot convert, giving null, is skipped
    // silently.
    private fun addProductToBasket(item: ProductItem) {
        if (basketUpdateStatus.value !is BasketUpdateStatus.Updating) {
            val request = basketChangesMapper.fromProduct(item)
            if (request != null) {
                addToBasket(request, emptyList(), BasketActionOriginTracking.Menu)
            }
        }
    }

    // Without a basket only the query's service type changes, which reloads the menu. With a
    // basket the server switch runs first, and the query is updated with the service type of the
    // returned basket rather than the requested one.
    private fun switchServiceType(serviceType: ServiceType) {
        isMenuLoading.value = Event(true)
        if (basket.value == null) {
            switchMenuUseCase.update(serviceType.rawValue, menuQuery)
        } else {
            launch {
                crashLogger.log("Crumbs", "switch to service type: ${serviceType.rawValue}")
                val locationInfo = menuQuery.value!!.locationInfo
                val params =
                    SwitchServiceTypeUseCase.Params(
                        serviceType,
                        locationInfo.address,
                        locationInfo.geoLocation?.latitude,
                        locationInfo.geoLocation?.longitude,
                    )
                when (val result = switchServiceTypeUseCase.switchTo(params, basket, basketUpdateStatusData)) {
                    is Outcome.Success -> {
                        val updatedBasket = result.value
                        switchMenuUseCase.update(updatedBasket.serviceType, menuQuery)
                        handleBasketUpdated(updatedBasket)
                    }
                    is Outcome.Failure -> handleBasketError(result.error)
                }
            }
        }
    }

    // Requires a displayed menu.
    private fun navigateToCategories() {
        navigation.value = Event(Categories(displayMenu.value!!.categories))
    }

    // Returns null when no category has that id; the displayed menu must exist.
    private fun findCategory(categoryId: String): DisplayCategory? =
        displayMenu.value!!.categories.firstOrNull { it.id == categoryId }

    // Changes the query without touching the basket, unlike switchServiceType, and tells the
    // screen straight away.
    private fun switchMenuToCollection() {
        switchMenuUseCase.update(ServiceType.COLLECTION.rawValue, menuQuery)
        navigation.value = Event(CollectionSwitched)
    }

    // The use case decides whether the change is a swipe removal or a restore, and calls back into
    // removeSwipedItem or restoreBasketItem.
    private fun handleBasketItemChanged(event: BasketItemChanged) {
        basketItemChangedUseCase.handle(
            BasketItemChangedUseCase.Params(
                event,
                viewModelScope,
                displayBasketData,
                { swipe -> removeSwipedItem(swipe) },
                { item, position -> restoreBasketItem(item, position) },
            ),
        )
    }

    private fun trackCarouselItemViewed(
        item: CarouselItem,
        label: String,
    ) {
        // Uses the same category and action strings as the carousel click event in
        // showCrossSellCarouselProduct.
        carouselComposeTracker.trackItem(item, "menuitems", "xSellPromoted", "", label, eventTracker::trackEvent)
    }

    // A negative position is ignored. The item is taken out of the displayed list at once for
    // feedback, ItemSwipedAway lets the screen offer undo, and then the server removal starts.
    private fun removeSwipedItem(swipe: SwipeRemoval) {
        if (swipe.position < 0) {
            return
        }
        var removedItem: DisplayBasketItem? = null
        displayBasketData.value =
            displayBasketData.value!!.copy(
                items = displayBasketData.value!!.items.mutate { removedItem = removeAt(swipe.position) },
            )
        val item = removedItem
        if (item != null) {
            basketItemEvents.value = Event(ItemSwipedAway(item, swipe.position))
            removeItemFromBasketWithSwipeOrButton(item, swipe)
        }
    }

    // The position must be between 0 and the list size, or add throws; requires a displayed
    // basket.
    private fun restoreBasketItem(
        item: DisplayBasketItem,
        position: Int,
    ) {
        displayBasketData.value =
            displayBasketData.value!!.copy(
                items = displayBasketData.value!!.items.mutate { add(position, item) },
            )
    }

    // Puts the row back locally first, then re-adds it on the server as a Simple or Complex
    // request built from the row.
    private fun undoSwipeRemove(event: UndoSwipeRemove) {
        restoreBasketItem(event.item, event.position)
        addToBasket(toBasketItemRequest(event.item), emptyList(), BasketActionOriginTracking.UndoingBasketRemove)
    }

    // Internal rather than private, so other code in the module can call it. The undo flag is
    // passed straight to the update use case.
    internal fun updateItemInBasket(
        item: BasketItemRequest,
        name: String,
        categoryName: String,
        isOffer: Boolean,
        isPopular: Boolean,
        tracking: BasketActionOriginTracking,
        isUndo: Boolean = false,
    ) {
        val manifest = menuManifest.value
        if (manifest != null) {
            crashLogger.log("Crumbs", "update item with basket product id: ${item.productId}")
            val hadBasketItems = hasBasketItems(basket.value)
            launch {
                when (val result = updateBasketUseCase.update(item, basket, basketUpdateStatusData, isUndo)) {
                    is Outcome.Success -> {
                        val updatedBasket = result.value
                        handleBasketUpdated(updatedBasket)
                        eventLogger.logEvent(
                            AnalyticsEvents.itemUpdated(
                                manifest.restaurantId,
                                updatedBasket,
                                name,
                                categoryName,
                                item.quantity,
                                isOffer,
                                isPopular,
                                tracking,
                            ),
                        )
                        eventLogger.logEvent(
                            AnalyticsEvents.basketItemUpdated(
                                updatedBasket,
                                menuManifest.value!!,
                                menuOverride.value,
                                item,
                            ),
                        )
                        if (!hadBasketItems && hasBasketItems(updatedBasket)) {
                            eventLogger.logEvent(
                                AnalyticsEvents.basketCreated(
                                    updatedBasket,
                                    menuManifest.value!!,
                                    menuOverride.value,
                                    item,
                                    tracking,
                                ),
                            )
                        }
                    }
                    is Outcome.Failure -> {
                        val error = result.error
                        handleBasketError(error)
                        eventLogger.logEvent(
                            AnalyticsEvents.basketUpdateFailed(
                                basket.value,
                                menuManifest.value!!,
                                menuOverride.value,
                                item.itemId,
                                item.name,
                                item.price,
                                item.quantity,
                                error.toString(),
                                tracking,
                            ),
                        )
                    }
                }
            }
        }
    }

    // The selection is always published. The analytics event is logged only when manifest and
    // displayed menu exist and the mapper yields an event.
    private fun selectCategory(event: CategorySelected) {
        categorySelectionData.value = CategorySelection(event.categoryId, event.position)
        val manifest = menuManifest.value
        if (manifest != null) {
            val menu = currentDisplayMenu
            if (menu != null) {
                val analyticsEvent =
                    AnalyticsEvents.categorySelected(
                        analyticsCategoryHorizontalMapper.map(event.categoryId, menu, manifest, basket.value),
                        event.position,
                    )
                if (analyticsEvent != null) {
                    eventLogger.logEvent(analyticsEvent)
                }
            }
        }
    }

    // Same as group checkout but without groupCheckoutEvents.
    private fun navigateToSingleCheckout(
        event: MenuEvent,
        manifest: MenuManifest,
        currentDisplayBasket: DisplayBasket,
        override: MenuOverride?,
    ) {
        val params =
            MenuNavigationDispatcher.Params.Single(
                event,
                navigation,
                basketItemEvents,
                manifest,
                currentDisplayBasket,
                override,
                hasInteractedWithAllergenDialogs,
                hasMenuOpenedFromReferralCampaign,
            )
        checkoutNavigator.navigate(params)
    }

    // Only the animating flag changes; with no tray yet the value stays null.
    private fun resetBasketTrayAnimation() {
        basketTrayData.value = basketTrayData.value?.copy(isAnimating = false)
    }

    // Clears the local list only; requires favourites to be loaded.
    private fun clearFavourites() {
        favouriteItemsData.value = favouriteItemsData.value!!.mutate { clear() }
    }

    // Replaces the banner with hidden content instead of clearing the value, so observers receive
    // an explicit hidden state.
    private fun hideServiceBanner() {
        serviceBannerData.value = ServiceBannerContent(false, TextResource.raw(""))
    }

    private fun showCrossSellCarouselProduct(event: CrossSellCarouselProductClicked) {
        // A variation id is passed only for variation products, so the selector opens on that
        // variation.
        showItemSelector(
            event,
            false,
            false,
            if (event.productType == ProductType.VARIATION) event.variationId else null,
            BasketActionOriginTracking.CrossSell,
        )
        val label = if (event.productType == ProductType.VARIATION) event.variationId else event.productId
        // The position is sent 1-based, so position 0 is tracked as "1". The label is the
        // variation id for variation products and the product id otherwise.
        eventTracker.trackEvent(
            "menuitems",
            "xSellPromoted",
            "",
            (event.position + 1).toString(),
            label,
            event.carouselId,
        )
    }

    private fun showCrossSellProduct(event: CrossSellProductClicked) {
        showItemSelector(
            event,
            false,
            false,
            if (event.productType == ProductType.VARIATION) event.variationId else null,
            BasketActionOriginTracking.CrossSell,
        )
    }

    // Requires loaded products and manifest. The selector gets the current basket, override,
    // offers and offer messages as they are at the time of the call.
    private fun showItemSelector(
        event: MenuEvent,
        isOffersCategory: Boolean,
        isTopItemsCategory: Boolean,
        variationId: String? = null,
        tracking: BasketActionOriginTracking = BasketActionOriginTracking.Other,
    ) {
        val selector = showItemSelectorUseCase
        val outputs = ItemSelectorEvents.Outputs(basketUpdateStatusData, itemSelectorData, navigation)
        val data =
            ItemSelectorEvents.Data(
                menuProducts.value!!,
                basket.value,
                menuOverride.value,
                variationId,
                offers.value,
                menuManifest.value!!.sections,
                offerMessages.value,
                menuManifest.value!!.restaurantName,
                menuManifest.value!!.currencyCode,
                menuManifest.value!!.restaurantLogo,
            )
        selector.show(ItemSelectorEvents.Request(event, outputs, data, isOffersCategory, isTopItemsCategory, tracking))
    }

    // A category that is not found is treated as neither offers nor top items.
    private fun showCategoryProduct(event: CategoryProductClicked) {
        val category = findCategory(event.categoryId)
        showItemSelector(event, category?.isOffers ?: false, category?.isTopItems ?: false)
    }

    private fun showProduct(event: ProductClicked) {
        showItemSelector(event, event.isOffersCategory, event.isTopItemsCategory)
    }

    // Runs in viewModelScope so it is cancelled with the view model; a Left result keeps the
    // previous override.
    private fun getMenuOverride(
        manifest: MenuManifest,
        locationInfo: LocationInfo,
        loadState: MutableLiveData<BasketLoadState>,
    ) {
        viewModelScope.launch {
            when (val result = getMenuOverrideUseCase.load(GetMenuOverrideUseCase.Params(manifest, locationInfo, loadState))) {
                is Either.Left -> Unit
                is Either.Right -> menuOverride.value = result.value
            }
        }
    }

    private fun showDishShowcaseItem(event: DishShowcaseClicked) {
        showItemSelector(
            event,
            false,
            false,
            event.variationId,
            BasketActionOriginTracking.DishShowcase(event.showcaseId),
        )
    }

    // A product without a category id is looked up with an empty id, and with no match both flags
    // are false.
    private fun showProductWithCategory(event: ProductWithCategoryClicked) {
        val categoryId = event.product.categoryId
        val category = findCategory(categoryId ?: "")
        showItemSelector(event, category?.isOffers ?: false, category?.isTopItems ?: false)
    }

    // The tracking origin comes from the current search results and query when the product is
    // clicked.
    private fun showSearchProduct(event: SearchProductClicked) {
        showItemSelector(
            event,
            false,
            false,
            tracking = AnalyticsEvents.searchTracking(searchItems.value, searchQuery.value),
        )
    }

    // Retryable errors are never removed here; they only go away when retry empties the whole
    // list.
    private fun dismissError(event: ErrorDismissed) {
        if (event.error is RetryableError) {
            return
        }
        errorsData.value = errorsData.value?.mutate { remove(event.error) }
    }

    // Hides every displayed row with that product id, with no server call; the next mapping
    // emission can bring them back.
    private fun hideBasketItem(productId: String) {
        displayBasketData.value =
            displayBasketData.value!!.copy(
                items = displayBasketData.value!!.items.mutate { removeAll { it.productId == productId } },
            )
    }

    // All favourites go in one add with Favourites tracking, which makes addItemsToBasket report
    // them to the favourites tracker.
    private fun addFavouritesToBasket() {
        addItemsToBasket(
            basketChangesMapper.fromFavourites(favouriteItems.value!!),
            emptyList(),
            emptyList(),
            BasketActionOriginTracking.Favourites,
        )
    }

    // applyBasketUpdate receives setters for the basket and for errors, so it decides whether to
    // store the basket or report an error; requires a query and a manifest.
    private fun handleBasketUpdated(updatedBasket: Basket) {
        val locationInfo = menuQuery.value!!.locationInfo
        applyBasketUpdate(
            updatedBasket,
            menuManifest.value!!,
            locationInfo,
            basketLoadState,
            { basket.value = it },
            { addError(it) },
        )
    }

    // True when the restaurant reports ALL_SERVICES availability or the menu is flagged as all
    // services; false when no menu is displayed.
    fun isAllServicesSelected(): Boolean {
        val availability = displayMenu.value?.restaurantInfo?.availability
        val isAllServicesMenu = availability == ServiceAvailability.ALL_SERVICES
        val isAllServices = displayMenu.value?.isAllServices ?: false
        return isAllServicesMenu || isAllServices
    }

    // Every event maps to one handler. Five checkout clicks share navigateToCheckout, and several
    // action clicks go straight to navigateToItems.
    fun handleEvent(event: MenuEvent) {
        when (event) {
            is ItemSelectorTrackingEvent ->
                trackItemSelector(
                    event.itemName,
                    event.categoryName,
                    event.variations,
                    event.price,
                    event.quantity,
                    event.isOffer,
                    event.isPopular,
                    event.isEditing,
                    event.isFromSearch,
                    event.tracking,
                )
            is DeliveryFeesClicked -> postDeliveryFees()
            is AllergensClicked -> navigateToAllergens(event.productName, event.allergenText)
            is AddToBasket -> addToBasket(event.item, event.optionIds, event.tracking)
            is RemoveFromBasket ->
                removeItemFromBasket(
                    event.productIds,
                    event.name,
                    event.categoryName,
                    event.isOffer,
                    event.isFreeItem,
                    event.item,
                )
            is UpdateBasketItem ->
                updateItemInBasket(
                    event.item,
                    event.name,
                    event.categoryName,
                    event.isOffer,
                    event.isPopular,
                    event.tracking,
                )
            is BasketItemChanged -> handleBasketItemChanged(event)
            is UndoRemoveFromBasket -> undoRemoveFromBasket(event.item)
            is SwitchServiceType -> switchServiceType(event.serviceType)
            is CheckoutClicked -> navigateToItems(event.actions)
            is BackClicked -> navigateBack()
            is SwitchToCollectionClicked -> switchToCollection(event.actions)
            is ProceedClicked -> proceedToItems(event.actions)
            is SwitchToDeliveryClicked -> switchToDelivery(event.actions)
            is DismissBasketMessages -> clearBasketNoticeMessages()
            is UndoSwipeRemove -> undoSwipeRemove(event)
            is HideBasketItem -> hideBasketItem(event.productId)
            is ProductClicked -> showProduct(event)
            is ProductWithCategoryClicked -> showProductWithCategory(event)
            is CategoryProductClicked -> showCategoryProduct(event)
            is SearchProductClicked -> showSearchProduct(event)
            is CrossSellProductClicked -> showCrossSellProduct(event)
            is CrossSellCarouselProductClicked -> showCrossSellCarouselProduct(event)
            is DishShowcaseClicked -> showDishShowcaseItem(event)
            is OpenItemSelector -> openItemSelector(event)
            is StartCheckoutClicked -> navigateToItems(event.actions)
            is InfoClicked -> navigateToInfo(event.text)
            is SearchQueryChanged -> setSearchQuery(event.query)
            is ChangeLocationClicked -> navigateToLocation()
            is ReviewsClicked -> navigateToReviews()
            is RetryClicked -> retry(event)
            is CollectInsteadClicked -> switchMenuToCollection()
            is BasketTrayClicked,
            is ViewOrderClicked,
            is ViewBasketSummaryClicked,
            is OrderSummaryClicked,
            is CheckoutButtonClicked,
            -> navigateToCheckout(event)
            is FavouritesRequested -> navigateToFavouritesScreen()
            is FavouriteRemoved -> removeFavourite(event.position)
            is FavouritesCleared -> clearFavourites()
            is FavouritesViewed -> trackFavouriteItems()
            is AddAllFavouritesClicked -> addFavouritesToBasket()
            is FreeItemSelected -> dispatchFreeItemSelected(event.selection)
            is EditLocationClicked -> navigateToLocation()
            is UpdateLocationEvent -> dispatchUpdateLocationEvent(event)
            is BasketViewed -> trackBasketViewed()
            is ItemIncomplete -> trackItemIncomplete(event)
            is StampCardDiscountToggleChangedEvent -> dispatchStampCardDiscountToggleChangedEvent(event)
            is CategoriesClicked -> navigateToCategories()
            is CategorySelected -> selectCategory(event)
            is OrderPadCheckoutClicked -> navigateToItems(event.actions)
            is CarouselItemViewed -> trackCarouselItem(event)
            is QuickAddProduct -> addProductToBasket(event.product)
            is QuickAddDish -> addDishToBasket(event.dish)
            is ServiceBannerDismissed -> hideServiceBanner()
            is BasketTrayAnimated -> resetBasketTrayAnimation()
            is ViewBasketClicked -> navigateToItems(event.actions)
            is BasketButtonClicked -> navigateToItems(event.actions)
            is ErrorDismissed -> dismissError(event)
            is GroupOrderInviteClicked -> navigateToGroupOrderInvite()
            is ServiceFeeInfoClicked -> navigateToDeliveryInfo()
            is BasketUpdated -> dispatchBasketUpdated(event)
            is BasketRefreshed -> dispatchBasketRefreshed(event)
            is LeaveGroupOrderClicked -> dispatchLeaveGroupOrderEvent()
        }
    }

    // Starts a load only once. A query that is already set, for example restored from saved state,
    // makes this return false without doing anything.
    fun showMenu(
        restaurantSeoName: String,
        locationInfo: LocationInfo,
        dishVariationId: String,
    ): Boolean {
        if (menuQuery.value != null) {
            return false
        }
        // The service type comes from the hint resolver, not from the caller.
        updateMenuQuery(
            menuQuery =
            MenuQuery(
                seoName = restaurantSeoName,
                locationInfo = locationInfo,
                serviceType = serviceTypeHintResolver.resolve(),
            ),
        )
        // Dish variations that can be parsed are preselected for the showcase; when parsing gives
        // null, nothing is preselected.
        val dishVariations = parseDishVariations(dishVariationId)
        if (dishVariations != null) {
            showDishesUseCase.preselect(dishVariations)
        }
        // The referral check runs in the background, and its result is stored in saved state when
        // it completes.
        viewModelScope.launch {
            hasMenuOpenedFromReferralCampaign =
                deepLinkRestaurantVisitedUseCase.isReferralVisit(restaurantSeoName, utmCampaign)
        }
        return true
    }
}
