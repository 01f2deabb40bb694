/*
 * Builds MenuViewModel instances. The factory is constructed once with every collaborator the view
 * model needs, and create supplies the only per-instance value, a SavedStateHandle. Each call
 * passes the same held references, so all view models from one factory share those instances,
 * including the Clock and the utmCampaign string. Several fields are named differently from the
 * view model parameters they fill, and one sits in a different position. It is create's argument
 * order, not the field order, that must match the view model constructor.
 */
package menu.viewmodel

import androidx.lifecycle.SavedStateHandle

import app.basket.ui.BasketUiMapper
import app.deeplink.DeepLinkRestaurantVisitedUseCase
import app.di.AssistedFactory
import app.favourites.FavouritesTracker
import app.features.RemoteConfigTag
import app.grocery.menu.MenuDisplayMerger
import app.grocery.menu.MenuItemsMerger
import app.logging.CrashLogger
import app.menu.analytics.MenuSummaryAnalyticsMapper
import app.menu.data.MenuRepository
import app.menu.domain.AddToBasketUseCase
import app.menu.domain.BasketItemChangedUseCase
import app.menu.domain.BasketRoleRemovalUseCase
import app.menu.domain.CrossSellUseCase
import app.menu.domain.GetDishesUseCase
import app.menu.domain.GetMenuManifestUseCase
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
import app.menu.util.ServiceTypeHintResolver
import app.menu.dialogs.TimerWrapper
import app.routing.EventLogger
import app.tracking.CarouselComposeTracker
import app.tracking.EventTracker
import app.menu.MenuItemNavigationDispatcher
import app.menu.MenuNavigationDispatcher
import app.menu.AllergenRouter
import app.menu.BasketErrorHandler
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

import java.time.Clock

/**
 * Several names differ from the view model's: displayReviewsMapper fills menuSummaryMapper,
 * displayErrorMapper fills errorStateMapper, utmCampaign fills utmParameter, and
 * serviceTypeHintResolver fills mobileServiceTypeUpdate. Likewise basketLoader fills
 * getPrioritisedBasket, itemsNavigator fills menuItemNavigator, basketErrorNavigator fills
 * basketErrorHandler, and updateLocationUseCase fills menuUpdateLocationUseCase. Also
 * getMenuOverrideUseCase fills loadAndApplyMenuOverride, analyticsCategoryHorizontalMapper fills
 * menuSummaryAnalyticsDisplayMapper, and showItemSelectorUseCase fills showItemSelector. Use cases
 * here drop the For suffix the view model adds. A new dependency has to be added both here and in
 * create.
 */
class MenuViewModelFactory(
    private val menuRepository: MenuRepository,
    private val getMenuManifestUseCase: GetMenuManifestUseCase,
    private val addToBasketUseCase: AddToBasketUseCase,
    private val updateBasketUseCase: UpdateBasketUseCase,
    private val removeFromBasketUseCase: RemoveFromBasketUseCase,
    private val switchServiceTypeUseCase: SwitchServiceTypeUseCase,
    private val switchMenuUseCase: MenuQueryServiceTypeUpdater,
    private val crossSellUseCase: CrossSellUseCase,
    private val displayBasketTrayMapper: DisplayBasketTrayMapper,
    private val displayBasketMapper: DisplayBasketMapper,
    private val displayReviewsMapper: MenuSummaryMapper,
    private val displayErrorMapper: ErrorStateMapper,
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
    private val showDishesUseCase: ShowDishesUseCase,
    private val showItemSelectorUseCase: ItemSelectorEvents,
    private val deepLinkRestaurantVisitedUseCase: DeepLinkRestaurantVisitedUseCase,
    private val checkoutNavigator: MenuNavigationDispatcher,
    private val allergensNavigator: AllergenRouter,
    private val setupFreeItemDataUpdate: SetupFreeItemDataUpdate,
    private val completeFreeItem: CompleteFreeItem,
    private val getDishesUseCase: GetDishesUseCase,
    private val clock: Clock,
    private val featureManagement: RemoteConfigTag,
    private val utmCampaign: String,
    private val serviceTypeHintResolver: ServiceTypeHintResolver,
    private val basketLoader: BasketLoader,
    private val itemsNavigator: MenuItemNavigationDispatcher,
    private val basketErrorNavigator: BasketErrorHandler,
    private val updateLocationUseCase: UpdateLocationUseCase,
    private val stampCardSubscriptionCheckUseCase: StampCardSubscriptionCheckUseCase,
    private val stampCardStatusUseCase: StampCardStatusUseCase,
    private val stampCardDiscountToggleStateUseCase: StampCardDiscountToggleStateUseCase,
    private val stampCardDiscountToggleInvertUseCase: StampCardDiscountToggleInvertUseCase,
    private val getMenuOverrideUseCase: GetMenuOverrideUseCase,
    private val analyticsCategoryHorizontalMapper: MenuSummaryAnalyticsMapper,
    private val switchServiceTypeForTempOfflineUseCase: SwitchServiceTypeForTempOfflineUseCase,
    private val carouselComposeTracker: CarouselComposeTracker,
    private val favouritesTracker: FavouritesTracker,
    private val valviVanBasketUiModelFactory: BasketUiMapper,
    private val leaveValviVanBasketUseCase: BasketRoleRemovalUseCase,
    private val basketItemChangedUseCase: BasketItemChangedUseCase,
) : AssistedFactory<MenuViewModel> {

    // Arguments are positional and follow MenuViewModel's constructor order. So
    // deepLinkRestaurantVisitedUseCase goes tenth, right after crossSellUseCase, even though it is
    // declared much later among the fields. Every parameter type is distinct except the single
    // String, so a reordering that swaps types fails to compile. utmCampaign, however, would be
    // accepted in that slot by any String. The trailing comma lets a new argument be appended
    // without editing the previous line.
    override fun create(savedStateHandle: SavedStateHandle) = MenuViewModel(
        savedStateHandle,
        menuRepository,
        getMenuManifestUseCase,
        addToBasketUseCase,
        updateBasketUseCase,
        removeFromBasketUseCase,
        switchServiceTypeUseCase,
        switchMenuUseCase,
        crossSellUseCase,
        deepLinkRestaurantVisitedUseCase,
        displayBasketTrayMapper,
        displayBasketMapper,
        displayReviewsMapper,
        displayErrorMapper,
        crashLogger,
        eventLogger,
        displayFavouriteItemsMapper,
        timerWrapper,
        eventTracker,
        displayItemsMediator,
        displaySearchMediatorFactory,
        basketChangesMapper,
        updateOfferNotifications,
        getItemAndCategoryOfferMessagesDelegate,
        displayMenuMediator,
        showDishesUseCase,
        showItemSelectorUseCase,
        checkoutNavigator,
        allergensNavigator,
        setupFreeItemDataUpdate,
        completeFreeItem,
        getDishesUseCase,
        clock,
        featureManagement,
        utmCampaign,
        serviceTypeHintResolver,
        basketLoader,
        itemsNavigator,
        basketErrorNavigator,
        updateLocationUseCase,
        stampCardSubscriptionCheckUseCase,
        stampCardStatusUseCase,
        stampCardDiscountToggleStateUseCase,
        stampCardDiscountToggleInvertUseCase,
        getMenuOverrideUseCase,
        analyticsCategoryHorizontalMapper,
        switchServiceTypeForTempOfflineUseCase,
        carouselComposeTracker,
        favouritesTracker,
        valviVanBasketUiModelFactory,
        leaveValviVanBasketUseCase,
        basketItemChangedUseCase,
    )

}
