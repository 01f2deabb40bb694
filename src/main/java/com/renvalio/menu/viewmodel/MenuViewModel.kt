/*
 * Drives the restaurant menu screen from a single menu query, turning it into a fetched menu, its
 * items, overrides and every derived display stream through a chain of LiveData switchMaps,
 * mediators and combinations. Setting menuQuery, through showMenu, loadMenu, updatePostcode or the
 * switch-menu use case, restarts the whole chain, and when the cached basket metadata matches the
 * loaded menu the basket is fetched and fed into the same chain. UI events arrive through
 * dispatchUiEvent and become basket use case calls in coroutines, local edits to the display
 * basket, single-shot navigation or snackbar events, or analytics. Menu and basket failures both
 * end up on one error LiveData. Most handlers read current LiveData values with !!, so they expect
 * showMenu to have set a query and the menu, items or display basket to have loaded first.
 */
package com.renvalio.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.repository.BasketCache
import com.renvalio.basketapi.repository.BasketError
import com.renvalio.experiment.fullstack.McDonaldsPopupsFeature
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.Logger
import com.renvalio.menu.mutate
import com.renvalio.menu.analytics.BasketActionOriginTracking
import com.renvalio.menu.analytics.getCartInteractionAddAttemptEvent
import com.renvalio.menu.analytics.getCartInteractionAttemptProductIdAndPrice
import com.renvalio.menu.analytics.getCartInteractionUpdateAttemptEvent
import com.renvalio.menu.analytics.getSearchTracking
import com.renvalio.menu.analytics.trackBrandedCrossSellLoad
import com.renvalio.menu.analytics.trackCrossSellApiFailure
import com.renvalio.menu.analytics.trackCrossSellImpression
import com.renvalio.menu.domain.AddToBasket
import com.renvalio.menu.domain.AddToBasketUseCase
import com.renvalio.menu.domain.BrandedCrossSellUseCase
import com.renvalio.menu.domain.CrossSellUseCase
import com.renvalio.menu.domain.GetBasketUseCase
import com.renvalio.menu.domain.RemoveFromBasket
import com.renvalio.menu.domain.RemoveFromBasketUseCase
import com.renvalio.menu.domain.ShowDishesUseCase
import com.renvalio.menu.domain.ShowItemSelectorUseCase
import com.renvalio.menu.domain.SwitchMenuUseCase
import com.renvalio.menu.domain.SwitchServiceTypeUseCase
import com.renvalio.menu.domain.UpdateBasketUseCase
import com.renvalio.menu.domain.mapper.BasketChangesMapper
import com.renvalio.menu.domain.mapper.ServiceTypeHintMapper
import com.renvalio.menu.domain.model.BasketChanges
import app.menu.model.BasketDeal
import app.menu.model.BasketProduct
import com.renvalio.menu.domain.model.DomainCrossSells
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainMenu
import app.menu.model.ServiceType
import app.menu.model.ServiceRequirement as ServiceTypeHint
import com.renvalio.menu.model.DisplayAnalyticsViewMenuEventData
import com.renvalio.menu.model.DisplayBasket
import com.renvalio.menu.model.DisplayBasketItem
import com.renvalio.menu.model.DisplayBasketTray
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.model.DisplayError
import com.renvalio.menu.model.DisplayFavouriteItem
import com.renvalio.menu.model.DisplayItemSelectorItem
import com.renvalio.menu.model.DisplayItemSelectorVariation
import com.renvalio.menu.model.DisplayItems
import com.renvalio.menu.model.DisplayMenu
import com.renvalio.menu.model.DisplaySchedule
import com.renvalio.menu.model.DisplaySearchItems
import com.renvalio.menu.model.DisplayServiceInfo
import com.renvalio.menu.model.ErrorLiveEvent
import com.renvalio.menu.model.LocationInfo
import com.renvalio.menu.model.MenuQuery
import com.renvalio.menu.model.SearchType
import com.renvalio.menu.model.ViewItems
import com.renvalio.menu.model.mapper.DisplayBasketMapper
import com.renvalio.menu.model.mapper.DisplayBasketMapperInput
import com.renvalio.menu.model.mapper.DisplayBasketTrayMapper
import com.renvalio.menu.model.mapper.DisplayErrorMapper
import com.renvalio.menu.model.mapper.DisplayFavouriteItemsMapper
import com.renvalio.menu.model.mapper.DisplayReviewsMapper
import com.renvalio.menu.network.model.CrossSellVariationType
import com.renvalio.menu.network.model.MenuOverride
import com.renvalio.menu.network.model.OfferNotifications
import com.renvalio.menu.repository.MenuError
import com.renvalio.menu.repository.MenuRepository
import com.renvalio.menu.ui.event.AllergensSelectedEvent
import com.renvalio.menu.ui.event.BasketInvalidItemsEvent
import com.renvalio.menu.ui.event.BasketItemSwipedEvent
import com.renvalio.menu.ui.event.BasketItemUndoRemoveEvent
import com.renvalio.menu.ui.event.BasketSync
import com.renvalio.menu.ui.event.CategoryFooterSelectedEvent
import com.renvalio.menu.ui.event.CategorySelectedEvent
import com.renvalio.menu.ui.event.DeliveryFeesInfoSelectedEvent
import com.renvalio.menu.ui.event.EditBrandedCrossSellItemInBasketEvent
import com.renvalio.menu.ui.event.EditCrossSellItemInBasketEvent
import com.renvalio.menu.ui.event.EditItemInBasketEvent
import com.renvalio.menu.ui.event.EditItemInCategoryEvent
import com.renvalio.menu.ui.event.EditItemInDishShowcaseEvent
import com.renvalio.menu.ui.event.EditItemInSearchEvent
import com.renvalio.menu.ui.event.ExpandItemInBasketEvent
import com.renvalio.menu.ui.event.FavouriteItemsAddedEvent
import com.renvalio.menu.ui.event.GoToAlcoholLicenseScreenEvent
import com.renvalio.menu.ui.event.GoToAllergenScreenEvent
import com.renvalio.menu.ui.event.GoToCollectionNowDeliveryLaterScreenEvent
import com.renvalio.menu.ui.event.GoToDeliveryFeesInfoScreenEvent
import com.renvalio.menu.ui.event.GoToFavouritesScreenEvent
import com.renvalio.menu.ui.event.GoToHomeScreenEvent
import com.renvalio.menu.ui.event.GoToLandingPageScreenEvent
import com.renvalio.menu.ui.event.GoToMcDonaldsAllergenScreenEvent
import com.renvalio.menu.ui.event.GoToOfflineScreenEvent
import com.renvalio.menu.ui.event.GoToOpenForCollectionOnlyScreenEvent
import com.renvalio.menu.ui.event.GoToPaymentEvent
import com.renvalio.menu.ui.event.GoToPreorderScreenEvent
import com.renvalio.menu.ui.event.GoToProductScreenEvent
import com.renvalio.menu.ui.event.GoToReviewsEvent
import com.renvalio.menu.ui.event.GoToReviewsScreenEvent
import com.renvalio.menu.ui.event.GoToSearchScreenEvent
import com.renvalio.menu.ui.event.GoToSerpScreenWithAreaIdEvent
import com.renvalio.menu.ui.event.GoToSerpScreenWithGeoLocationEvent
import com.renvalio.menu.ui.event.ItemAddedEvent
import com.renvalio.menu.ui.event.ItemRemovedEvent
import com.renvalio.menu.ui.event.ItemSelectorOpenEvent
import com.renvalio.menu.ui.event.ItemUndoRemoveEvent
import com.renvalio.menu.ui.event.ItemUpdatedEvent
import com.renvalio.menu.ui.event.MoreRestaurantsEvent
import com.renvalio.menu.ui.event.NavigateUpEvent
import com.renvalio.menu.ui.event.NavigationEvent
import com.renvalio.menu.ui.event.OrderForCollectionEvent
import com.renvalio.menu.ui.event.OrderForDeliveryLaterEvent
import com.renvalio.menu.ui.event.OrderForLaterEvent
import com.renvalio.menu.ui.event.ProceedFromAgeVerificationPromptToPaymentEvent
import com.renvalio.menu.ui.event.ProceedFromAllergenReminderToPaymentEvent
import com.renvalio.menu.ui.event.ProceedFromMcDonaldsReminderToPaymentEvent
import com.renvalio.menu.ui.event.RetryEvent
import com.renvalio.menu.ui.event.SearchMenuEvent
import com.renvalio.menu.ui.event.SearchSelectedEvent
import com.renvalio.menu.ui.event.SelectAllFavouritesEvent
import com.renvalio.menu.ui.event.SelectFavouriteEvent
import com.renvalio.menu.ui.event.ShowFavouritesEvent
import com.renvalio.menu.ui.event.SnackBarEvents
import com.renvalio.menu.ui.event.SwitchServiceTypeEvent
import com.renvalio.menu.ui.event.SwitchToCollectionEvent
import com.renvalio.menu.ui.event.UiEvent
import com.renvalio.menu.ui.event.UndoRemoveEvent
import com.renvalio.menu.ui.event.UndoSwipeToRemoveEvent
import com.renvalio.menu.ui.util.TimerWrapper
import com.renvalio.menu.viewmodel.mediator.DisplayItemsMediator
import com.renvalio.menu.viewmodel.mediator.DisplayMenuMediator
import com.renvalio.menu.viewmodel.mediator.DisplaySearchItemsMediator
import com.renvalio.menu.viewmodel.navigator.CheckoutNavigator
import com.renvalio.utilities.BaseViewModel
import com.renvalio.utilities.livedata.combineLatest
import com.renvalio.utilities.livedata.combineLatestNullable
import com.renvalio.utilities.livedata.SingleLiveEvent
import com.renvalio.utilities.livedata.runAsyncLiveData
import javax.inject.Inject
import kotlin.Triple
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Constructor parameters without val, namely the favourites mapper, the three mediators and the
 * offer notifications delegate, are used only in property initializers and init, so they are not
 * kept as fields.
 */
internal class MenuViewModel @Inject constructor(
    internal val menuRepository: MenuRepository,
    private val basketCache: BasketCache,
    private val getBasketUseCase: GetBasketUseCase,
    private val addToBasketUseCase: AddToBasketUseCase,
    private val updateBasketUseCase: UpdateBasketUseCase,
    private val removeFromBasketUseCase: RemoveFromBasketUseCase,
    private val switchServiceTypeUseCase: SwitchServiceTypeUseCase,
    private val switchMenuUseCase: SwitchMenuUseCase,
    private val crossSellUseCase: CrossSellUseCase,
    private val brandedCrossSellUseCase: BrandedCrossSellUseCase,
    private val displayBasketTrayMapper: DisplayBasketTrayMapper,
    private val displayBasketMapper: DisplayBasketMapper,
    private val displayReviewsMapper: DisplayReviewsMapper,
    private val displayErrorMapper: DisplayErrorMapper,
    private val crashLogger: CrashLogger,
    private val eventLogger: EventLogger,
    private val serviceTypeHintMapper: ServiceTypeHintMapper,
    displayFavouriteItemsMapper: DisplayFavouriteItemsMapper,
    internal val timerWrapper: TimerWrapper,
    private val eventTracker: EventTracker,
    private val mcDonaldsPopupsFeature: McDonaldsPopupsFeature,
    displayItemsMediator: DisplayItemsMediator,
    displaySearchItemsMediator: DisplaySearchItemsMediator,
    private val basketChangesMapper: BasketChangesMapper,
    updateOfferNotifications: UpdateOfferNotificationsDelegate,
    displayMenuMediator: DisplayMenuMediator,
    private val showDishesUseCase: ShowDishesUseCase,
    private val showItemSelectorUseCase: ShowItemSelectorUseCase,
    private val checkoutNavigator: CheckoutNavigator
) : BaseViewModel() {

    // Only navigateToAllergens sets this, and nothing here sets it back, so once the allergen
    // screen has been opened it stays true for the rest of this view model's life and is passed to
    // checkout as hasInteractedWithAllergenDialogs.
    private var allergenAcknowledged: Boolean = false

    //Raw data sources
    private val navigationEvents = MutableLiveData<SingleLiveEvent<NavigationEvent>>()
    // Wrapped in SingleLiveEvent like navigationEvents, so each undo snackbar request is delivered
    // as one event rather than being replayed as a plain value.
    private val snackBarEvents = MutableLiveData<SingleLiveEvent<SnackBarEvents>>()
    // Written by the mapper whenever the combined cross-sell input emits, and also edited in place
    // by swipe, undo, expand and clearInvalidItems; a later emission from the mediator replaces
    // those local edits with a freshly mapped basket.
    private val displayBasket = MediatorLiveData<DisplayBasket>()
    // Root of the data chain: each value assigned here, even an equal one, makes domainMenuData's
    // switchMap fetch the menu again. It is also handed to the switch-menu use case, which can
    // assign a new query itself.
    internal val menuQuery = MutableLiveData<MenuQuery>()
    // Feeds only the search mediator and getSearchTracking; searchMenu is its only writer here.
    private val searchQuery = MutableLiveData<String>()
    // Gets its value from the basket use cases, which receive this LiveData and write results into
    // it. It also has domainMenuData as a source, added in init, so that each loaded menu can
    // trigger loadBasket.
    private val basket = MediatorLiveData<Basket>()
    // Starts true, meaning openItems should check availability and may show a prompt screen first;
    // it becomes false once the user has reached items, a matching basket was found, or the menu
    // was reloaded for another service type, and from then on openItems goes straight to items.
    private var displayViewItemsUserPrompt = true
    // Holds the current error for the UI; retry sets it back to null before reloading.
    private val errorMessage = MutableLiveData<ErrorLiveEvent>()
    // Passed to every basket use case and combined with basket for the tray, so the tray is
    // recomputed whenever the use cases report sync progress.
    private val basketSync = MutableLiveData<BasketSync>()
    // Filled by onCrossSellLoaded or onCrossSellError when a cross-sell feature is on, or set to
    // EMPTY once when both are off; the display basket cannot be mapped until this has a value.
    private val crossSellData = MediatorLiveData<DomainCrossSells>()
    // Populated by the offer notifications delegate wired in init and read by the display menu
    // mediator.
    private val offerNotifications = MediatorLiveData<OfferNotifications>()

    //Domain layer from networking
    private val domainMenuData: LiveData<DomainMenu> = menuQuery.switchMap { query ->
        runAsyncLiveData(::postMenuError) {
            // The same start timestamp goes to both the start and stop calls, so the stop call is
            // paired with the start call of this fetch.
            val start = System.currentTimeMillis()
            timerWrapper.startManifestLoadTimer(start)
            // Runs inside runAsyncLiveData, which is given ::postMenuError as its error handler,
            // so a MenuError from the repository ends up on errorMessage.
            val output = menuRepository.getMenu(
                query.restaurantSeoName,
                query.locationInfo.areaId,
                query.serviceTypeHint
            )
            timerWrapper.stopManifestLoadTimer(start)
            return@runAsyncLiveData output
        }
    }

    // Each new domain menu is mapped to a new override LiveData, and the previous one stops being
    // observed; MenuOverrideSwitchMap gets this view model as its context.
    private val menuOverride: LiveData<MenuOverride> = domainMenuData.switchMap(MenuOverrideSwitchMap(this)::apply)

    //Mapping domain data to display data
    private val displayMenuData: LiveData<DisplayMenu> =
            displayMenuMediator(
                    domainMenuData,
                    basket,
                    menuOverride,
                    offerNotifications
            )

    // Recomputed whenever either basket or basketSync emits, so a sync state change can update the
    // tray before the basket itself changes.
    private val displayBasketTrayData: LiveData<DisplayBasketTray> = combineLatestNullable(basket, basketSync).map { displayBasketTrayMapper.map(it) }

    // Items are fetched with the URLs and menu group from each loaded menu, so a new menu query
    // leads to a menu fetch followed by an items fetch, and errors from either go through
    // postMenuError.
    private val domainItemsData: LiveData<List<DomainItem>> = domainMenuData.switchMap { domainMenu ->
        runAsyncLiveData(::postMenuError) {
            menuRepository.getMenuItems(
                    domainMenu.itemsUrl,
                    domainMenu.itemDetailsUrl,
                    domainMenu.menuGroupId
            )
        }
    }

    //Mapping domain items data and combining domain menu data from networking into display items
    private val displayItemData = displayItemsMediator(
            domainItemsData,
            menuOverride,
            basket
    )

    // Unlike the item mediator this also depends on searchQuery, so typing a new query recomputes
    // the results without fetching anything again.
    private val displaySearchItemsData: LiveData<DisplaySearchItems> = displaySearchItemsMediator(
            domainMenuData,
            domainItemsData,
            menuOverride,
            searchQuery
    )

    // User prompt events do not come from Domain layer
    private val displayItemSelectorItemData = MutableLiveData<SingleLiveEvent<DisplayItemSelectorItem>>()

    // Combines the raw menu with its display form to produce the data for the view-menu analytics
    // event.
    private val displayAnalyticsViewMenuData = displayAnalyticsViewMenuMediator(
            domainMenuData,
            displayMenuData
    )

    // Built from the items and the override only; selectFavourite and selectAllFavourites later
    // write selection changes straight into this LiveData's value.
    private val displayFavouriteItemsData = favouriteItemsMediator(
            domainItemsData,
            menuOverride,
            displayFavouriteItemsMapper
    )

    // The mediator yields ShowDishesUseCase.Params, and switchMap runs showDishShowcase for each
    // new Params value, so the dish list follows the menu, items and override.
    @ExperimentalCoroutinesApi
    private val displayDishesData = displayDishesMediator(
        domainMenuData,
        domainItemsData,
        menuOverride
    ).switchMap(::showDishShowcase)

    // Emits a Triple of menu, basket and items; init destructures it to build the display basket,
    // and loadCrossSellItems uses it as the request input.
    private val crossSellInput = displayBasketMediator(domainMenuData, basket, domainItemsData)

    init {
        // Loads the basket only when no basket is held yet and the cached basket metadata names
        // this restaurant and menu group. The prompt flag is cleared first, so a user returning to
        // a menu that has a basket opens items without the availability prompts.
        basket.addSource(domainMenuData) {
            if (it != null && isBasketForMenu(it.restaurantSeoName, it.menuGroupId)) {
                displayViewItemsUserPrompt = false
                loadBasket()
            }
        }

        // The items element of the Triple is ignored; the display basket is mapped from menu,
        // basket and cross sells, and it only emits after crossSellData has a value.
        val mediatorLiveData = combineLatest(crossSellData, crossSellInput) { crossSells, (domainMenu, basket, _) ->
                DisplayBasketMapperInput(domainMenu, basket, crossSells)
        }

        // A null combined input is skipped, so the display basket keeps its last value rather than
        // being cleared.
        displayBasket.addSource(mediatorLiveData) { input -> input?.let {
            displayBasket.value = displayBasketMapper.map(it)
        } }

        // Runs after the property initializers, so crossSellInput already exists when it is added
        // as a source here.
        showCrossSellIfFeatureIsOn()
        // The delegate gets this view model, the menu stream and the offer notifications LiveData
        // it is expected to fill.
        updateOfferNotifications(OfferNotificationsDataFromMenuViewModel(this, domainMenuData, offerNotifications))
    }

    // With no argument it reassigns the current query, which makes the switchMap fetch the same
    // menu again; retry relies on this. The default reads menuQuery.value!!, so calling it before
    // any query is set throws.
    fun loadMenu(menuQuery: MenuQuery = this.menuQuery.value!!) {
        this.menuQuery.value = menuQuery
    }

    // Read-only views of the private sources; the navigation and snackbar getters return the
    // mutable LiveData itself.
    fun getBasketSync(): LiveData<BasketSync> = basketSync
    fun getDisplayMenuData(): LiveData<DisplayMenu> = displayMenuData
    fun getDisplayItemData(): LiveData<DisplayItems?> = displayItemData
    fun getDisplaySearchItemsData(): LiveData<DisplaySearchItems> = displaySearchItemsData
    fun getErrorMessageData(): LiveData<ErrorLiveEvent> = errorMessage
    fun getDisplayItemSelectorItemData(): LiveData<SingleLiveEvent<DisplayItemSelectorItem>> = displayItemSelectorItemData
    fun getDisplayBasketData(): LiveData<DisplayBasket> = displayBasket
    fun getDisplayBasketTrayData(): LiveData<DisplayBasketTray> = displayBasketTrayData
    fun getSearchQueryData(): LiveData<String> = searchQuery
    fun getNavigationEvent(): MutableLiveData<SingleLiveEvent<NavigationEvent>> = navigationEvents
    fun getSnackBarEvent(): MutableLiveData<SingleLiveEvent<SnackBarEvents>> = snackBarEvents
    fun getDisplayAnalyticsViewMenuData(): LiveData<DisplayAnalyticsViewMenuEventData?> = displayAnalyticsViewMenuData
    fun getDisplayFavouriteItemsData(): LiveData<List<DisplayFavouriteItem>> = displayFavouriteItemsData
    @ExperimentalCoroutinesApi
    fun getDisplayDishesData(): LiveData<List<DisplayDishItem>> = displayDishesData
    fun getCrossSellData(): LiveData<DomainCrossSells> = crossSellData

    /**
     * @return true if a new menu query was set, false if one was already set
     */
    fun showMenu(restaurantSeoName: String, locationInfo: LocationInfo, collectionDefault: Boolean = false): Boolean {
        if (menuQuery.value != null) {
            return false
        }

        // The cached basket wins when it belongs to this restaurant, compared case-insensitively:
        // with cached metadata "pizza-place" and the argument "Pizza-Place", the menu opens with
        // the hint mapped from the basket's service type.
        if (basketCache.basketMetaData.restaurantSeoName.equals(restaurantSeoName, ignoreCase = true)) {
            val serviceType = basketCache.basketMetaData.serviceType
            loadMenu(MenuQuery(restaurantSeoName,
                    locationInfo,
                    serviceTypeHintMapper.map(serviceType)
            ))
        } else {
            // With no matching basket, collectionDefault true forces collection, and false only
            // prefers delivery, leaving the final service type to the menu response.
            val serviceTypeHint = if (collectionDefault) {
                ServiceTypeHint.REQUIRE_COLLECTION
            } else {
                ServiceTypeHint.PREFER_DELIVERY
            }
            loadMenu(MenuQuery(
                    restaurantSeoName,
                    locationInfo,
                    serviceTypeHint
            ))
        }
        return true
    }

    // Does nothing until a query exists. Otherwise it keeps the restaurant and hint, switches the
    // location to an area search with the postcode as area id, and the new query fetches the menu
    // again.
    fun updatePostcode(postcode: String) {
        if (menuQuery.value != null) {
            val oldMenuQuery = menuQuery.value!!
            menuQuery.value = MenuQuery(
                    oldMenuQuery.restaurantSeoName,
                    oldMenuQuery.locationInfo.copy(searchType = SearchType.AREA, areaId = postcode),
                    oldMenuQuery.serviceTypeHint
            )
        }
    }

    //region Event handlers
    fun dispatchUiEvent(event: UiEvent) {
        // Several events share a handler: the four payment events all go to navigateToCheckout,
        // NavigateUp and MoreRestaurants both go to the restaurant search results, and category or
        // search selection both go through openItems.
        when (event) {
            is ItemSelectorOpenEvent -> logItemSelectorOpen(
                    productId = event.productId,
                    productName = event.productName,
                    variations = event.variations,
                    price = event.price,
                    startQuantity = event.startQuantity,
                    isComplex = event.isComplex,
                    isDeal = event.isDeal,
                    isEditing = event.isEditing,
                    hasDishImage = event.hasDishImage,
                    tracking = event.basketActionOriginTracking
            )
            is ItemAddedEvent -> addBasketChanges(event.basketChanges, event.basketProductIdsToRemove, event.basketActionOriginTracking)
            is ItemRemovedEvent -> removeItemFromBasket(
                    basketProductIds = event.basketProductIds,
                    productId = event.productId,
                    productName = event.productName,
                    isComplex = event.isComplex,
                    isDeal = event.isDeal,
                    undoBasketChanges = event.undoBasketChanges
            )
            is ItemUpdatedEvent -> updateItemInBasket(
                    basketChanges = event.basketChanges,
                    productId = event.productId,
                    productName = event.productName,
                    isComplex = event.isComplex,
                    isDeal = event.isDeal
            )
            is ItemUndoRemoveEvent -> undoRemoveBasketChanges(event.basketChanges)
            is CategorySelectedEvent -> openItems(event.viewItems)
            is OrderForCollectionEvent -> orderForCollection(event.viewItems)
            is OrderForLaterEvent -> navigateToItems(event.viewItems)
            is OrderForDeliveryLaterEvent -> orderForDeliveryLater(event.viewItems)
            is BasketInvalidItemsEvent -> clearInvalidItems()
            is BasketItemSwipedEvent -> swipeToRemoveItem(event.positionInDataSet)
            is BasketItemUndoRemoveEvent -> undoRemoveItem(event.displayBasketItem, event.positionInDataSet)
            is ExpandItemInBasketEvent -> expandItemInBasket(basketProductId = event.basketProductId)
            is EditItemInCategoryEvent -> editItemInCategory(event)
            is EditItemInBasketEvent -> editItemInBasket(event)
            is EditItemInSearchEvent -> editItemInSearch(event)
            is EditCrossSellItemInBasketEvent -> editCrossSellItem(event)
            is EditBrandedCrossSellItemInBasketEvent -> editBrandedCrossSellItem(event)
            is GoToReviewsEvent -> navigateToReviews()
            is CategoryFooterSelectedEvent -> navigateToAlcoholLicense()
            is SwitchServiceTypeEvent -> switchServiceType(event.serviceType)
            is RetryEvent -> retry()
            is AllergensSelectedEvent -> navigateToAllergens(
                phoneNumber = event.phoneNumber,
                allergenUrl = event.allergenUrl
            )
            is GoToPaymentEvent -> navigateToCheckout(event)
            is ProceedFromMcDonaldsReminderToPaymentEvent -> navigateToCheckout(event)
            is ProceedFromAllergenReminderToPaymentEvent -> navigateToCheckout(event)
            is ProceedFromAgeVerificationPromptToPaymentEvent -> navigateToCheckout(event)
            is SwitchToCollectionEvent -> switchToCollection()
            is NavigateUpEvent -> navigateToSerp()
            is EditItemInDishShowcaseEvent -> editItemInDishShowcase(event)
            is DeliveryFeesInfoSelectedEvent -> navigateToDeliveryFees()
            is SearchSelectedEvent -> openItems(event.viewItems)
            is SearchMenuEvent -> searchMenu(event.searchText)
            is ShowFavouritesEvent -> navigateToFavourites()
            is SelectFavouriteEvent -> selectFavourite(event.index)
            is SelectAllFavouritesEvent -> selectAllFavourites()
            is FavouriteItemsAddedEvent -> addFavouriteItems()
            is MoreRestaurantsEvent -> navigateToSerp()
        }
    }
    //endregion

    //region Dispatch event methods
    private fun undoRemoveBasketChanges(basketChanges: BasketChanges) {
        // Re-adds the removed changes from an undo snackbar with nothing to remove; the
        // UndoingSwipe origin is what makes addItemsToBasket pass true as its last use case
        // argument.
        addBasketChanges(basketChanges, emptyList(), BasketActionOriginTracking.UndoingSwipe)
    }

    private fun undoRemoveItem(displayBasketItem: DisplayBasketItem, positionInDataSet: Int) {
        // The row is put back locally first so it reappears at once, and then the server-side add
        // restores it in the basket.
        undoSwipeToRemoveItem(displayBasketItem, positionInDataSet)
        addBasketChanges(
            displayBasketItem.toBasketChanges(),
            emptyList(),
            BasketActionOriginTracking.UndoingSwipe
        )
    }

    // Order decides which check wins. Offline always wins; after that, a user who is past the
    // prompt goes straight to items. Otherwise a collection-only open restaurant, then
    // open-for-collection with delivery preorder, then any preorder for the current service type
    // get their own screens, and else items are shown.
    private fun openItems(viewItems: ViewItems) {
        when {
            isOffline() -> navigateToOffline()
            isNotInitial() -> navigateToItems(viewItems)
            isCollectionOnlyOpen() -> navigateToOpenForCollectionOnly(viewItems)
            isOpenForCollectionAndDeliveryPreorder() -> navigateToCollectionNowDeliveryLater(viewItems)
            isPreorderAvailable() -> navigateToPreorder(viewItems)
            else -> navigateToItems(viewItems)
        }
    }

    // Removes the row locally before calling the server, so the list updates at once.
    // positionInDataSet must be a valid index into the current basket items, or removeAt throws.
    private fun swipeToRemoveItem(positionInDataSet: Int) {
        var removedItem: DisplayBasketItem? = null
        val basketItems = displayBasket.value!!.basketItems.mutate { mutableBasketItems ->
            removedItem = mutableBasketItems.removeAt(positionInDataSet)
        }
        displayBasket.value = displayBasket.value!!.copy(basketItems = basketItems)

        // The undo snackbar carries the item and its position so undoRemoveItem can reinsert it in
        // the same place.
        removedItem?.let {
            snackBarEvents.value = SingleLiveEvent(UndoSwipeToRemoveEvent(it, positionInDataSet))
            removeItemFromBasketWithSwipe(it, positionInDataSet)
        }
    }

    // Reinserts at the original index; this is used both by the user's undo and by the failure
    // path of the swipe removal.
    private fun undoSwipeToRemoveItem(displayBasketItem: DisplayBasketItem, positionInDataSet: Int) {
        displayBasket.value = displayBasket.value!!.copy(basketItems = displayBasket.value!!.basketItems.mutate {
            it.add(positionInDataSet, displayBasketItem)
        })
    }

    // Only the local display value is cleared; the next mapped basket emission can bring invalid
    // items back.
    private fun clearInvalidItems() {
        displayBasket.value = displayBasket.value!!.copy(invalidItems = emptyList())
    }

    // The id must belong to some row: indexOfFirst returns -1 when no row's basketProductIds
    // contains it, and indexing with -1 throws.
    private fun expandItemInBasket(basketProductId: String) {
        displayBasket.value = displayBasket.value!!.copy(basketItems = displayBasket.value!!.basketItems.mutate {
            val indexToExpand = it.indexOfFirst { basketProductId in it.basketProductIds }
            val toUpdate = it[indexToExpand].copy(detailsExpanded = true)
            it[indexToExpand] = toUpdate
        })
    }

    // The category event carries its own offer flags, unlike the basket edit, which looks them up.
    private fun editItemInCategory(event: EditItemInCategoryEvent) {
        showItemSelector(
            event = event,
            hasBogofOffer = event.hasBogofOffer,
            hasBogohpOffer = event.hasBogohpOffer,
            tracking = BasketActionOriginTracking.Other
        )
    }

    // Offer flags come from the display category with the event's id; if no category matches, both
    // offers are treated as absent. This requires the display menu to be loaded.
    private fun editItemInBasket(event: EditItemInBasketEvent) {
        val category = findCategory(event.categoryId)
        showItemSelector(
            event = event,
            hasBogofOffer = category?.buy1get1free ?: false,
            hasBogohpOffer = category?.buy1get1half ?: false,
            tracking = BasketActionOriginTracking.Other
        )
    }

    // Tracking is derived from the current search results and query, so the origin reflects what
    // the user searched for.
    private fun editItemInSearch(event: EditItemInSearchEvent) {
        showItemSelector(
            event = event,
            tracking = getSearchTracking(displaySearchItemsData.value, searchQuery.value)
        )
    }

    // Opens the selector with the variation chosen in the dish showcase already selected.
    private fun editItemInDishShowcase(event: EditItemInDishShowcaseEvent) {
        showItemSelector(
            event = event,
            selectedVariationId = event.variationId,
            tracking = BasketActionOriginTracking.Other
        )
    }

    // Only a VARIATION cross-sell preselects a variation, using the product id as its id; for
    // other types no variation is preselected.
    private fun editCrossSellItem(event: EditCrossSellItemInBasketEvent) {
        showItemSelector(
            event = event,
            tracking = BasketActionOriginTracking.CrossSell(event.conversationId),
            selectedVariationId =
            if (event.variationType == CrossSellVariationType.VARIATION)
                event.productId
            else
                null
        )
    }

    private fun editBrandedCrossSellItem(event: EditBrandedCrossSellItemInBasketEvent) {
        showItemSelector(
            event = event,
            tracking = BasketActionOriginTracking.CrossSell(event.conversationId),
            selectedVariationId =
            if (event.variationType == CrossSellVariationType.VARIATION)
                event.productId
            else
                null
        )

        // The clicked item id is the product for a variation and the parent otherwise. The
        // position is sent one-based, so a tap on the first card, position 0, is reported as "1".
        val itemId = if (event.variationType == CrossSellVariationType.VARIATION) event.productId else event.parentId
        eventTracker.trackClickedItem(
                "menuitems",
                "xSellPromoted",
                "",
                (event.position + 1).toString(),
                itemId,
                event.conversationId)
    }

    // Clearing the error first hides it while the menu is fetched again. The basket check uses the
    // menu held before this reload, and isBasketForMenu is false once a basket is held, so only a
    // basket that never loaded is fetched again.
    private fun retry() {
        errorMessage.value = null
        loadMenu()
        if (domainMenuData.value != null
                && isBasketForMenu(domainMenuData.value!!.restaurantSeoName, domainMenuData.value!!.menuGroupId)) {
            loadBasket()
        }
    }

    // With no basket only the menu is switched. With a basket, the basket's service type is
    // changed first and the menu follows the service type from the result, so the two stay in
    // step. A failure here is posted as retryable, which reaches the error mapper as editingBasket
    // false.
    private fun switchServiceType(serviceType: ServiceType) {
        if (basket.value == null) {
            switchMenuUseCase(serviceType.rawValue, menuQuery)
        } else {
            launch {
                crashLogger.logBreadcrumb("Crumbs", "switch to service type: ${serviceType.rawValue}")

                switchServiceTypeUseCase(serviceType, basket, basketSync).fold(
                    ifLeft = { error -> postBasketError(error, true) },
                    ifRight = { result -> switchMenuUseCase(result.serviceType, menuQuery) }
                )
            }
        }
    }

    // Switches the menu to collection and then sends the user to the landing page.
    private fun switchToCollection() {
        switchMenuUseCase(ServiceType.COLLECTION.rawValue, menuQuery)
        navigationEvents.value = SingleLiveEvent(GoToLandingPageScreenEvent)
    }

    // Does nothing until the display menu is loaded. From delivery the menu is fetched again with
    // collection required, with the prompt flag cleared so the next openItems goes straight to
    // items. Already on collection, items open directly, and dine-in is ignored.
    private fun orderForCollection(viewItems: ViewItems) {
        displayMenuData.value?.let { displayMenu ->
            when (displayMenu.serviceInfo.serviceType) {
                ServiceType.DELIVERY -> {
                    menuQuery.value?.let {
                        displayViewItemsUserPrompt = false
                        loadMenu(MenuQuery(
                                it.restaurantSeoName,
                                it.locationInfo,
                                ServiceTypeHint.REQUIRE_COLLECTION
                        ))
                    }
                }
                ServiceType.COLLECTION -> navigateToItems(viewItems)
                ServiceType.DINE_IN -> Unit
            }
        }
    }

    // Mirror of orderForCollection: from collection the menu is fetched again with delivery
    // required, while delivery opens items directly.
    private fun orderForDeliveryLater(viewItems: ViewItems) {
        displayMenuData.value?.let { displayMenu ->
            when (displayMenu.serviceInfo.serviceType) {
                ServiceType.DELIVERY -> navigateToItems(viewItems)
                ServiceType.COLLECTION -> {
                    menuQuery.value?.let {
                        displayViewItemsUserPrompt = false
                        loadMenu(MenuQuery(
                                it.restaurantSeoName,
                                it.locationInfo,
                                ServiceTypeHint.REQUIRE_DELIVERY
                        ))
                    }
                }
                ServiceType.DINE_IN -> Unit
            }
        }
    }
    //endregion

    //region Navigation methods
    private fun isOffline(): Boolean =
            menuOverride.value?.isTemporaryOffline ?: false || displayMenuData.value?.isOffline ?: false

    // True only when the override has at least one reorder variation; a missing override or list
    // counts as false.
    private fun hasReorderVariations(): Boolean =
            menuOverride.value?.reorderVariations?.reorderVariations?.isNotEmpty() ?: false

    // Used by openItems to offer collection now with delivery later when both flags are set.
    private fun isOpenForCollectionAndDeliveryPreorder(): Boolean {
        val displayMenu = displayMenuData.value
        return (displayMenu != null
                && displayMenu.serviceInfo.isOpenForCollection
                && displayMenu.serviceInfo.isOpenForDeliveryPreorder)
    }

    // Needs the restaurant to be collection-only and currently open for collection.
    private fun isCollectionOnlyOpen(): Boolean {
        val displayMenu = displayMenuData.value
        return (displayMenu != null
                && displayMenu.serviceInfo.isCollectionOnly
                && displayMenu.serviceInfo.isOpenForCollection)
    }

    // Without a display menu this reports false, which blocks the favourites screen.
    private fun isOpenForDelivery(): Boolean = displayMenuData.value?.serviceInfo?.isOpenForDelivery ?: false

    // Preorder is checked against the current service type only: delivery with
    // isOpenForDeliveryPreorder, or collection with isOpenForCollectionPreorder. Dine-in is never
    // preorder-available.
    private fun isPreorderAvailable(): Boolean {
        val displayMenu = displayMenuData.value
        return (displayMenu != null
                && ((displayMenu.serviceInfo.serviceType == ServiceType.DELIVERY && displayMenu.serviceInfo.isOpenForDeliveryPreorder)
                || (displayMenu.serviceInfo.serviceType == ServiceType.COLLECTION && displayMenu.serviceInfo.isOpenForCollectionPreorder)))
    }

    // Gated by the feature flag first; when it is on, the restaurant SEO name is matched
    // case-insensitively by prefix, and a missing display menu gives false.
    private fun isMcDonaldsRestaurant(): Boolean {
        if (!mcDonaldsPopupsFeature.isFeatureEnabled) {
            return false
        }
        return displayMenuData.value?.restaurantSeoName?.startsWith("mcdonald", ignoreCase = true) ?: false
    }

    // Category and search views navigate away, and both clear the prompt flag in their own
    // helpers.
    private fun navigateToItems(viewItems: ViewItems) {
        when (viewItems) {
            is ViewItems.FromCategory -> navigateToProduct(viewItems.displayCategory)
            is ViewItems.FromSearch -> navigateToSearch(viewItems.restaurantId)
            // The landing page opens its own rows' item selector.
            is ViewItems.FromMenuLandingPage, is ViewItems.FromMenuLandingPageWithDishShowcase -> Unit
        }
    }

    // The target screen receives the original request so it can continue to items afterwards.
    private fun navigateToOpenForCollectionOnly(viewItems: ViewItems) {
        navigationEvents.value = SingleLiveEvent(GoToOpenForCollectionOnlyScreenEvent(viewItems))
    }

    // Only reached from openItems after isPreorderAvailable, which holds only for delivery or
    // collection, so on this path getScheduleFor does not meet dine-in and its exception.
    private fun navigateToPreorder(viewItems: ViewItems) {
        displayMenuData.value?.let {
            val displaySchedule = getScheduleFor(it.serviceInfo)

            navigationEvents.value = SingleLiveEvent(
                    GoToPreorderScreenEvent(
                            viewItems,
                            displaySchedule,
                            it.serviceInfo.isCollectionOnly,
                            it.serviceInfo.serviceType
                    )
            )
        }
    }

    // The screen is given the time delivery opens, taken from the delivery schedule.
    private fun navigateToCollectionNowDeliveryLater(viewItems: ViewItems) {
        displayMenuData.value?.let { displayMenu ->
            val deliveryFromTime = displayMenu.serviceInfo.schedules.delivery.fromTime

            navigationEvents.value = SingleLiveEvent(GoToCollectionNowDeliveryLaterScreenEvent(viewItems, deliveryFromTime))
        }
    }

    private fun navigateToOffline() {
        navigationEvents.value = SingleLiveEvent(GoToOfflineScreenEvent)
    }

    // Requires a menu query. A places search with a geolocation goes back to the results with
    // coordinates, an area search with a non-empty postcode goes back by area id, and any other
    // case, such as a places search without a point, falls back to home.
    private fun navigateToSerp() {
        val locationInfo = menuQuery.value!!.locationInfo
        val point = locationInfo.geoLocation
        val postcode = locationInfo.areaId

        navigationEvents.value = when {
            locationInfo.searchType == SearchType.GOOGLE_PLACES && point != null -> SingleLiveEvent(GoToSerpScreenWithGeoLocationEvent(
                    areaId = postcode,
                    latitude = point.latitude,
                    longitude = point.longitude
            ))
            locationInfo.searchType == SearchType.AREA && postcode.isNotEmpty() -> SingleLiveEvent(GoToSerpScreenWithAreaIdEvent(postcode))
            else -> SingleLiveEvent(GoToHomeScreenEvent)
        }
    }

    // Clearing the flag means later openItems calls skip the availability prompts.
    private fun navigateToProduct(displayCategory: DisplayCategory) {
        displayViewItemsUserPrompt = false
        navigationEvents.value = SingleLiveEvent(GoToProductScreenEvent(displayCategory))
    }

    // Same flag handling as navigateToProduct, for the search screen.
    private fun navigateToSearch(restaurantId: String) {
        displayViewItemsUserPrompt = false
        navigationEvents.value = SingleLiveEvent(GoToSearchScreenEvent(restaurantId))
    }

    // Silently ignored unless the restaurant is online, open for delivery and has reorder
    // variations in its override.
    private fun navigateToFavourites() {
        if (!isOffline() && isOpenForDelivery() && hasReorderVariations()) {
            navigationEvents.value = SingleLiveEvent(GoToFavouritesScreenEvent)
        }
    }

    // Reviews need both the raw menu and its override, and nothing is sent until both have loaded.
    private fun navigateToReviews() {
        val domainMenu = domainMenuData.value
        val overrideMenu = menuOverride.value
        if (domainMenu != null && overrideMenu != null) {
            val displayReviews = displayReviewsMapper.map(domainMenu, overrideMenu)
            navigationEvents.value = SingleLiveEvent(GoToReviewsScreenEvent(displayReviews))
        }
    }

    // Sends nothing when the display menu, its override or delivery fees are missing.
    private fun navigateToDeliveryFees() {
        displayMenuData.value?.override?.deliveryInfo?.deliveryFees?.let {
            navigationEvents.value = SingleLiveEvent(GoToDeliveryFeesInfoScreenEvent(it))
        }
    }

    private fun navigateToAlcoholLicense() {
        navigationEvents.value = SingleLiveEvent(GoToAlcoholLicenseScreenEvent)
    }

    // The acknowledgement is recorded before choosing a screen, so both allergen screens count for
    // checkout.
    private fun navigateToAllergens(phoneNumber: String, allergenUrl: String) {
        allergenAcknowledged = true

        if (isMcDonaldsRestaurant()) {
            navigationEvents.value = SingleLiveEvent(GoToMcDonaldsAllergenScreenEvent(allergenUrl))
        } else {
            navigationEvents.value = SingleLiveEvent(GoToAllergenScreenEvent(phoneNumber, allergenUrl))
        }
    }

    // Requires the menu and the display basket to be loaded. The checkout navigator gets the
    // navigation LiveData and posts the resulting event itself.
    private fun navigateToCheckout(event: UiEvent) {
        val params = CheckoutNavigator.Params(
            event = event,
            navigationEvent = navigationEvents,
            domainMenu = domainMenuData.value!!,
            displayBasket = displayBasket.value!!,
            hasInteractedWithAllergenDialogs = allergenAcknowledged
        )

        checkoutNavigator(params)
    }

    // Setting the query recomputes the search results through the search mediator.
    private fun searchMenu(searchText: String) {
        searchQuery.value = searchText
    }

    // Requires the favourites list to be loaded. It maps the whole list, selected or not, into
    // basket changes and adds them in one call with nothing removed.
    private fun addFavouriteItems() {
        val itemsToAdd = basketChangesMapper.map(displayFavouriteItemsData.value!!)
        addItemsToBasket(
            itemsToAdd = itemsToAdd,
            emptyList(),
            emptyList(),
            BasketActionOriginTracking.Other
        )
    }

    // Marks every favourite as selected by copying each entry in place.
    private fun selectAllFavourites() {
        displayFavouriteItemsData.value = displayFavouriteItemsData.value!!.mutate { mutableList ->
            mutableList.forEachIndexed { i, _ ->
                val favouriteItem = mutableList[i]
                mutableList[i] = favouriteItem.copy(
                        isSelected = true
                )
            }
        }
    }

    // The index must be within the favourites list.
    private fun selectFavourite(index: Int) {
        displayFavouriteItemsData.value = displayFavouriteItemsData.value!!.mutate {
            // Flips the item at index.
            with(it[index]) {
                val selected = this.copy(
                        isSelected = !isSelected
                )
                it[index] = selected
            }
        }
    }
    //endregion

    //region Network call methods
    private fun DisplayBasketItem.toBasketChanges() =
            dealGroups?.takeIf { it.isNotEmpty() }?.let {
                // A non-empty dealGroups list makes the item a Deal built from those groups; a
                // null or empty list falls through to run, which makes a Product built from its
                // modifier groups.
                BasketChanges.Deal(
                    id = productId,
                    quantity = quantity,
                    name = name,
                    isComplex = isComplex,
                    basketDeal = BasketDeal(
                        id = productId,
                        quantity = quantity,
                        dealGroups = dealGroups
                    )
                )
            } ?: run {
                BasketChanges.Product(
                    id = productId,
                    quantity = quantity,
                    name = name,
                    isComplex = isComplex,
                    basketProduct = BasketProduct(
                        id = productId,
                        quantity = quantity,
                        modifierGroups = modifierGroups
                    )
                )
            }

    // Removal ids go to the list that matches the change type. A Product change with ids ["a","b"]
    // removes those products and no deals, a Deal change removes them as deals, and any other
    // change type removes nothing.
    private fun addBasketChanges(
        basketChanges: BasketChanges,
        basketProductIdsToRemove: List<String>,
        basketActionOriginTracking: BasketActionOriginTracking
    ) {
        addItemsToBasket(
            itemsToAdd = listOf(basketChanges),
            basketProductIdsToRemove = (basketChanges as? BasketChanges.Product)?.let {
                basketProductIdsToRemove
            } ?: emptyList(),
            dealBasketProductIdsToRemove = (basketChanges as? BasketChanges.Deal)?.let {
                basketProductIdsToRemove
            } ?: emptyList(),
            basketActionOriginTracking = basketActionOriginTracking
        )
    }

    // Does nothing until a menu is loaded. The menu is captured before launch, so the request uses
    // the menu at the time of the tap even if a new one loads meanwhile; the location read needs a
    // menu query.
    private fun addItemsToBasket(
        itemsToAdd: List<BasketChanges>,
        basketProductIdsToRemove: List<String>,
        dealBasketProductIdsToRemove: List<String>,
        basketActionOriginTracking: BasketActionOriginTracking
    ) {
        domainMenuData.value?.let { domainMenu ->
            itemsToAdd.forEach { basketChanges ->
                crashLogger.logBreadcrumb("Crumbs", "Add item with product id: ${basketChanges.id}")
            }

            val locationInfo = menuQuery.value!!.locationInfo

            // A failure is posted as not retryable, and a success is checked for invalid products.
            launch {
                addToBasketUseCase(
                        AddToBasket(
                                domainMenu.restaurantSeoName,
                                domainMenu.menuGroupId,
                                domainMenu.serviceType,
                                locationInfo.areaId,
                                locationInfo.geoLocation?.latitude,
                                locationInfo.geoLocation?.longitude,
                                itemsToAdd
                        ),
                        basketProductIdsToRemove,
                        dealBasketProductIdsToRemove,
                        basket,
                        basketSync,
                        basketActionOriginTracking is BasketActionOriginTracking.UndoingSwipe
                ).fold(
                    ifLeft = { basketError -> postBasketError(basketError, false) },
                    ifRight = { result -> displayErrorMessageForItemsAdded(result) }
                )
            }
        }
    }

    // Asks for a refresh when the basket reports products that are no longer valid
    private fun displayErrorMessageForItemsAdded(basket: Basket) {
        // Missing prompts count as no invalid products; one or more invalid products posts the
        // refresh-required error.
        val invalidProducts = basket.basketSummary.prompts?.invalidProducts ?: emptyList()
        if (invalidProducts.size > 0) {
            postError(DisplayError.Retry.RefreshRequired)
        }
    }

    // Only the failure side is handled: the error is posted and the row is put back at its
    // original position, undoing the optimistic local removal.
    private fun removeItemFromBasketWithSwipe(displayBasketItem: DisplayBasketItem, position: Int) {
        domainMenuData.value?.let {
            crashLogger.logBreadcrumb("Crumbs", "swipe remove item with product id: ${displayBasketItem.basketProductIds}")
            launch {
                removeFromBasketUseCase.invoke(RemoveFromBasket(displayBasketItem.basketProductIds, displayBasketItem.isDeal), basket, basketSync).mapLeft {
                    postBasketError(it, false)

                    //Adding item back to list in case of failure
                    undoSwipeToRemoveItem(displayBasketItem, position)
                }
            }
        }
    }

    // The undo snackbar is shown before the server call, so undo is offered whatever the call's
    // outcome and re-adds undoBasketChanges.
    private fun removeItemFromBasket(
            basketProductIds: List<String>,
            productId: String,
            productName: String,
            isComplex: Boolean,
            isDeal: Boolean,
            undoBasketChanges: BasketChanges
    ) {
        domainMenuData.value?.let {
            crashLogger.logBreadcrumb("Crumbs", "remove item with product id: $basketProductIds")

            snackBarEvents.value = SingleLiveEvent(UndoRemoveEvent(undoBasketChanges))

            launch {
                removeFromBasketUseCase(RemoveFromBasket(basketProductIds, isDeal), basket, basketSync).mapLeft {
                    postBasketError(it, false)
                }
            }
        }
    }

    // The use case writes the updated basket into basket and basketSync; only failures are handled
    // here.
    private fun updateItemInBasket(
        basketChanges: BasketChanges,
        productId: String,
        productName: String,
        isComplex: Boolean,
        isDeal: Boolean
    ) {
        domainMenuData.value?.let {
            crashLogger.logBreadcrumb("Crumbs", "update item with basket product id: ${basketChanges.id}")

            launch {
                updateBasketUseCase(basketChanges, basket, basketSync).mapLeft {
                    postBasketError(it, false)
                }
            }
        }
    }

    // The use case writes the loaded basket into basket, which in turn drives the tray, items,
    // menu and cross-sell streams.
    private fun loadBasket() {
        launch {
            getBasketUseCase(basket).mapLeft {
                postBasketError(it, false)
            }
        }
    }

    // Branded gravity from the branded use case goes with each request, and each emission of
    // crossSellInput starts a new request.
    private fun loadCrossSellItems(input: Triple<DomainMenu, Basket?, List<DomainItem>>) {
        launch {
            crossSellUseCase.getCrossSell(input, brandedCrossSellUseCase.gravity).fold(
                ifLeft = ::onCrossSellError,
                ifRight = ::onCrossSellLoaded
            )
        }
    }

    // The failure is logged and tracked before the feature falls back to showing nothing.
    private fun onCrossSellError(throwable: Throwable) {
        Logger.d("Cross Sell Api call failed with ${throwable.message}; displaying nothing")
        eventLogger.logEvent(trackCrossSellApiFailure())

        // Cross Sell feature defaults to display nothing as the default
        crossSellData.value = DomainCrossSells.EMPTY
    }

    // A null result clears crossSellData. Impressions count only the first three algorithm
    // recommendations: with five, three product ids are logged.
    private fun onCrossSellLoaded(crossSells: DomainCrossSells?) {
        crossSellData.value = crossSells
        crossSells?.algorithmCrossSell?.also {
            val menuItemIds = it.recommendations.take(3).map { it.productId }
            eventLogger.logEvent(trackCrossSellImpression(menuItemIds, it.conversationId))
        }
        crossSells?.brandedCrossSell?.also {
            eventLogger.logEvent(trackBrandedCrossSellLoad(it.conversationId))
        }
    }

    @ExperimentalCoroutinesApi
    private fun showDishShowcase(params: ShowDishesUseCase.Params) = liveData {
        showDishesUseCase.invoke(params).collect {
            result -> emit(result)
        }
    }

    // Bundles the LiveData outputs the use case writes to with a snapshot of the current domain
    // data. Items must be loaded, while the basket and override may still be null.
    private fun showItemSelector(
        event: UiEvent,
        hasBogofOffer: Boolean = false,
        hasBogohpOffer: Boolean = false,
        selectedVariationId: String? = null,
        tracking: BasketActionOriginTracking = BasketActionOriginTracking.Other
    ) {
        val display = ShowItemSelectorUseCase.Display(
            basketSync = basketSync,
            itemSelectorItemData = displayItemSelectorItemData,
            navigationEvent = navigationEvents
        )
        val domain = ShowItemSelectorUseCase.Domain(
            domainItems = domainItemsData.value!!,
            basket = basket.value,
            menuOverride = menuOverride.value,
            selectedVariationId = selectedVariationId
        )
        val params = ShowItemSelectorUseCase.Params(
            event = event,
            hasBogofOffer = hasBogofOffer,
            hasBogohpOffer = hasBogohpOffer,
            basketActionOriginTracking = tracking,
            display = display,
            domain = domain
        )

        showItemSelectorUseCase(params)
    }
    //endregion

    //region Log event methods
    private fun logItemSelectorOpen(
        productId: String,
        productName: String,
        variations: List<DisplayItemSelectorVariation>,
        price: Double,
        startQuantity: Int,
        isComplex: Boolean,
        isDeal: Boolean,
        isEditing: Boolean,
        hasDishImage: Boolean,
        tracking: BasketActionOriginTracking
    ) {
        // The tracked product id and price come from the variations helper, not straight from the
        // event.
        val (trackingProductId, trackingPrice) = getCartInteractionAttemptProductIdAndPrice(
                productId, price, variations
        )

        // Edits log an update attempt without price; new adds log an add attempt with price, dish
        // image and origin tracking.
        if (isEditing) {
            eventLogger.logEvent(
                    getCartInteractionUpdateAttemptEvent(
                            basket.value,
                            trackingProductId,
                            productName,
                            startQuantity,
                            isComplex,
                            isDeal
                    )
            )
        } else {
            eventLogger.logEvent(
                    getCartInteractionAddAttemptEvent(
                            basket.value,
                            trackingProductId,
                            productName,
                            trackingPrice,
                            startQuantity,
                            isComplex,
                            isDeal,
                            hasDishImage,
                            tracking
                    )
            )
        }
    }

    // postValue lets this be called from the coroutine handlers. A non-retryable error means the
    // user was editing the basket, and missing query or menu data falls back to defaults for the
    // mapper.
    private fun postBasketError(basketError: BasketError, isRetryable: Boolean) {
        errorMessage.postValue(ErrorLiveEvent(
                displayErrorMapper.map(
                        basketError = basketError,
                        editingBasket = !isRetryable,
                        areaId = menuQuery.value?.locationInfo?.areaId ?: "",
                        serviceTypesAvailable = domainMenuData.value?.supportedServiceTypes ?: emptyList()
                )
        ))
    }

    // Menu errors are mapped without basket or location context.
    private fun postMenuError(error: MenuError) {
        postError(displayErrorMapper.map(error))
    }

    // Shared by menu errors and the invalid-product refresh prompt.
    private fun postError(error: DisplayError) {
        errorMessage.postValue(ErrorLiveEvent(error))
    }

    // True only while no basket is held and the cached metadata matches the restaurant,
    // case-insensitively, and the exact menu group; once a basket is loaded, later menus do not
    // reload it.
    private fun isBasketForMenu(restaurantSeoName: String, menuGroupId: String) : Boolean {
        return basket.value == null && basketCache.basketMetaData.let {
            it.restaurantSeoName.equals(restaurantSeoName, ignoreCase = true) && it.menuGroupId == menuGroupId
        }
    }

    // True once the user has moved past the initial prompts.
    private fun isNotInitial(): Boolean {
        return !displayViewItemsUserPrompt
    }
    //endregion

    //region Used by mappers methods
    private fun findCategory(id: String): DisplayCategory? = displayMenuData.value!!.categories.find { it.id == id }

    // Chooses the schedule for the current service type; dine-in has no schedule here and throws
    // IllegalArgumentException.
    private fun getScheduleFor(displayServiceInfo: DisplayServiceInfo): DisplaySchedule =
            when (displayServiceInfo.serviceType) {
                ServiceType.DELIVERY -> displayServiceInfo.schedules.delivery
                ServiceType.COLLECTION -> displayServiceInfo.schedules.collection
                ServiceType.DINE_IN -> throw IllegalArgumentException("Dine in is not supported")
            }
    //endregion

    private fun showCrossSellIfFeatureIsOn() {
        // With either feature on, every crossSellInput emission triggers a load; otherwise
        // crossSellData gets EMPTY, and only if it has no value yet.
        if (crossSellUseCase.isFeatureOn() || brandedCrossSellUseCase.isFeatureOn()) {
            crossSellData.addSource(crossSellInput, ::loadCrossSellItems)
        } else if (crossSellData.value == null) {
            // The display basket combines this data, so it needs a value to publish
            crossSellData.value = DomainCrossSells.EMPTY
        }
    }
}
