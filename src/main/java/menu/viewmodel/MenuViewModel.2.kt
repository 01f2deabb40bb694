/*
 * Turns a MenuQuery held in saved state into a loaded Menu for the menu screen. The query LiveData
 * feeds a switchMap, so each new query starts a fresh liveData coroutine. That coroutine resets
 * the BasketStatus LiveData, fetches the manifest, emits the menu, then loads its override and
 * dishes. A failed manifest goes to handleMenuError instead. Errors collect in a StateFlow of
 * DisplayError, and getDomainItems reads the current saved query for its refresh time.
 */
package menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import app.basket.ui.BasketUiMapper
import app.deeplink.DeepLinkRestaurantVisitedUseCase
import app.favourites.FavouritesTracker
import app.features.RemoteConfigTag
import app.grocery.menu.MenuDisplayMerger
import app.grocery.menu.MenuItemsMerger
import app.logging.CrashLogger
import app.menu.AllergenRouter
import app.menu.BasketErrorHandler
import app.menu.MenuItemNavigationDispatcher
import app.menu.MenuNavigationDispatcher
import app.menu.analytics.MenuSummaryAnalyticsMapper
import app.menu.data.MenuError
import app.menu.data.MenuRepository
import app.menu.dialogs.TimerResult
import app.menu.dialogs.TimerWrapper
import app.menu.domain.AddToBasketUseCase
import app.menu.domain.BasketItemChangedUseCase
import app.menu.domain.BasketRoleRemovalUseCase
import app.menu.domain.CrossSellUseCase
import app.menu.domain.GetDishesUseCase
import app.menu.domain.GetDishesUseCase.DishesParams
import app.menu.domain.GetMenuManifestUseCase
import app.menu.domain.GetMenuManifestUseCase.GetMenuManifestParams
import app.menu.domain.GetMenuOverrideUseCase
import app.menu.domain.ItemSelectorEvents
import app.menu.domain.MenuQueryServiceTypeUpdater
import app.menu.domain.RemoveFromBasketUseCase
import app.menu.domain.ShowDishesUseCase
import app.menu.domain.SwitchServiceTypeForTempOfflineUseCase
import app.menu.domain.SwitchServiceTypeUseCase
import app.menu.domain.UpdateBasketUseCase
import app.menu.domain.UpdateLocationUseCase
import app.menu.freeitem.CompleteFreeItem
import app.menu.freeitem.SetupFreeItemDataUpdate
import app.menu.mapper.MenuItemMapper
import app.menu.model.DomainItem
import app.menu.model.Menu
import app.menu.util.ServiceTypeHintResolver
import app.routing.EventLogger
import app.tracking.CarouselComposeTracker
import app.tracking.EventTracker
import menu.display.DisplayBasketMapper
import menu.display.DisplayBasketTrayMapper
import menu.display.ErrorStateMapper
import menu.display.MenuSummaryMapper
import menu.display.ReorderMapper
import menu.stampcard.StampCardStatusUseCase
import menu.stampcard.StampCardSubscriptionCheckUseCase
import menu.stampcard.toggle.StampCardDiscountToggleInvertUseCase
import menu.stampcard.toggle.StampCardDiscountToggleStateUseCase
import search.mediator.DisplaySearchItemsSelector

import com.renvalio.menu.model.DisplayError
import com.renvalio.menu.model.MenuQuery

import d7.a_2

import java.time.Clock

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every collaborator arrives through this constructor, and MenuViewModelFactory.create passes them
 * positionally. Adding, removing or reordering a parameter here therefore needs the same change in
 * create.
 */
class MenuViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val menuRepository: MenuRepository,
    private val getMenuManifestUseCaseFor: GetMenuManifestUseCase,
    private val addToBasketUseCaseFor: AddToBasketUseCase,
    private val updateBasketUseCaseFor: UpdateBasketUseCase,
    private val removeFromBasketUseCaseFor: RemoveFromBasketUseCase,
    private val switchServiceTypeUseCaseFor: SwitchServiceTypeUseCase,
    private val switchMenuUseCaseFor: MenuQueryServiceTypeUpdater,
    private val crossSellUseCaseFor: CrossSellUseCase,
    private val deepLinkRestaurantVisitedUseCaseFor: DeepLinkRestaurantVisitedUseCase,
    private val displayBasketTrayMapper: DisplayBasketTrayMapper,
    private val displayBasketMapper: DisplayBasketMapper,
    private val menuSummaryMapper: MenuSummaryMapper,
    private val errorStateMapper: ErrorStateMapper,
    private val crashLogger: CrashLogger,
    private val eventLogger: EventLogger,
    private val displayFavouriteItemsMapper: ReorderMapper,
    private val timerWrapper: TimerWrapper,
    private val eventTracker: EventTracker,
    private val displayItemsMediator: MenuItemsMerger,
    private val displaySearchMediatorFactory: DisplaySearchItemsSelector,
    private val basketChangesMapper: MenuItemMapper,
    private val updateOfferNotifications: DeliveryInfoTextMapper,
    private val getItemAndCategoryOfferMessagesDelegate: ItemAndCategoryOfferMessagesDelegate,
    private val displayMenuMediator: MenuDisplayMerger,
    private val showDishesUseCaseFor: ShowDishesUseCase,
    private val showItemSelector: ItemSelectorEvents,
    private val checkoutNavigator: MenuNavigationDispatcher,
    private val allergensNavigator: AllergenRouter,
    private val setupFreeItemDataUpdate: SetupFreeItemDataUpdate,
    private val completeFreeItem: CompleteFreeItem,
    private val getDishesUseCaseFor: GetDishesUseCase,
    private val clock: Clock,
    private val featureManagement: RemoteConfigTag,
    private val utmParameter: String,
    private val mobileServiceTypeUpdate: ServiceTypeHintResolver,
    private val getPrioritisedBasket: BasketLoader,
    private val menuItemNavigator: MenuItemNavigationDispatcher,
    private val basketErrorHandler: BasketErrorHandler,
    private val menuUpdateLocationUseCase: UpdateLocationUseCase,
    private val stampCardSubscriptionCheckUseCase: StampCardSubscriptionCheckUseCase,
    private val stampCardStatusUseCase: StampCardStatusUseCase,
    private val stampCardDiscountToggleStateUseCase: StampCardDiscountToggleStateUseCase,
    private val stampCardDiscountToggleInvertUseCase: StampCardDiscountToggleInvertUseCase,
    private val loadAndApplyMenuOverride: GetMenuOverrideUseCase,
    private val menuSummaryAnalyticsDisplayMapper: MenuSummaryAnalyticsMapper,
    private val switchServiceTypeForTempOfflineUseCase: SwitchServiceTypeForTempOfflineUseCase,
    private val carouselComposeTracker: CarouselComposeTracker,
    private val favouritesTracker: FavouritesTracker,
    private val valviVanBasketUiModelFactory: BasketUiMapper,
    private val leaveValviVanBasketUseCase: BasketRoleRemovalUseCase,
    private val basketItemChangedUseCase: BasketItemChangedUseCase,
): ViewModel() {

    // Starts as an empty list, so collectors see no errors until errorHandler is first called.
    private val errorStateFlow = MutableStateFlow<List<DisplayError>>(emptyList())
    // Backed by SavedStateHandle under MENU_QUERY_KEY, so the query survives process recreation,
    // and any write to that key drives domainMenuData. While no value is stored the LiveData stays
    // unset, and switchMap's block does not run.
    private val menuQuery = savedStateHandle.getLiveData<MenuQuery>(MENU_QUERY_KEY)
    // Public and mutable: it starts at NONE, is reset to NONE when each query's load begins, and
    // is handed to loadMenuOverrideFor for that load.
    val analyticsViewExtrasStateData = MutableLiveData(BasketStatus.NONE)

    // Loads the menu manifest for every new query, then its override and dishes
    private val domainMenuData: LiveData<Menu> = menuQuery.switchMap { menuQuery ->
        liveData {
            // Clears a status left by an earlier query. postValue queues the write for the main
            // thread rather than setting it in place.
            analyticsViewExtrasStateData.postValue(BasketStatus.NONE)
            // Each query is wrapped in GetMenuManifestParams. The c_2 branch emits to
            // domainMenuData, while the b_2 branch hands result.d() to handleMenuError.
            when (val result = getMenuManifestUseCaseFor.execute(GetMenuManifestParams(menuQuery))) {
                is a_2.c_2 -> {
                    val menu = result.d()
                    // Emitting before the override and dishes loads lets observers show the
                    // manifest menu at once. Once switchMap has moved to a newer query, emissions
                    // from this older block no longer reach domainMenuData.
                    emit(menu)
                    // Runs only after the emit, with this query's locationInfo and the shared
                    // BasketStatus LiveData.
                    loadMenuOverrideFor(menu, menuQuery.locationInfo, analyticsViewExtrasStateData)
                    // The dishes request takes restaurantId, serviceType and timeZone from the
                    // manifest menu, not from the query.
                    getDishesUseCaseFor.invoke(DishesParams(menu.restaurantId, menu.serviceType, menu.timeZone))
                }
                is a_2.b_2 -> handleMenuError(result.d())
            }
        }
    }

    // Loads the items of the menu, timed from before the query is read
    private suspend fun getDomainItems(
        domainMenu: Menu
    ): a_2<MenuError, List<DomainItem>> {
        // Start time handed to trace, read from System.currentTimeMillis, so the injected clock
        // has no effect on it.
        val currentTimeMillis = System.currentTimeMillis()
        // Null when no query is stored or the query has no refreshMenuAsOf, and that null goes
        // straight to the repository call.
        val refreshMenuAsOf = menuQuery.value?.refreshMenuAsOf
        // Fixed label that identifies this measurement to timerWrapper.
        val uniqueTraceKey = "Global Menu Items Loading"
        // trace receives the label, the start time and a block, and its result is returned
        // unchanged as this function's a_2<MenuError, List<DomainItem>>.
        return timerWrapper.trace(uniqueTraceKey, currentTimeMillis) {
            // The repository result is wrapped in TimerResult for trace. The lookup uses the
            // menu's items URL, item details URL and menu group id, plus the refresh time read
            // above.
            TimerResult(
                menuRepository.getDomainItems(
                    domainMenu.itemsUrl,
                    domainMenu.itemDetailsUrl,
                    domainMenu.menuGroupId,
                    refreshMenuAsOf
                )
            )
        }
    }

    // Passes each reported DisplayError to errorStateFlow through mutate, whose block calls add
    // with it.
    private fun errorHandler(displayError: DisplayError) {
        errorStateFlow.mutate { add(displayError) }
    }
}
