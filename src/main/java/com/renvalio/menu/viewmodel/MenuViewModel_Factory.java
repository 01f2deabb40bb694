/*
 * Supplies MenuViewModel objects, which need 29 dependencies: a menu repository and basket cache,
 * and ten use cases for the basket, menu and service-type switching, cross-selling, and showing
 * dishes or the item selector. They also include seven mappers, crash and event logging, a timer,
 * an event tracker, a popups feature, three mediators, an offer-notifications delegate and a
 * checkout navigator. The constructor and create store one provider per dependency. get() queries
 * each provider and forwards the results positionally to newInstance, the only call of the
 * MenuViewModel constructor here. Every get() builds a new view model, and sharing of a dependency
 * is decided by its provider alone.
 */
package com.renvalio.menu.viewmodel;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.carousel.EventTracker;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.experiment.fullstack.McDonaldsPopupsFeature;
import com.renvalio.logging.CrashLogger;
import com.renvalio.menu.domain.AddToBasketUseCase;
import com.renvalio.menu.domain.BrandedCrossSellUseCase;
import com.renvalio.menu.domain.CrossSellUseCase;
import com.renvalio.menu.domain.GetBasketUseCase;
import com.renvalio.menu.domain.RemoveFromBasketUseCase;
import com.renvalio.menu.domain.ShowDishesUseCase;
import com.renvalio.menu.domain.ShowItemSelectorUseCase;
import com.renvalio.menu.domain.SwitchMenuUseCase;
import com.renvalio.menu.domain.SwitchServiceTypeUseCase;
import com.renvalio.menu.domain.UpdateBasketUseCase;
import com.renvalio.menu.domain.mapper.BasketChangesMapper;
import com.renvalio.menu.domain.mapper.ServiceTypeHintMapper;
import com.renvalio.menu.model.mapper.DisplayBasketMapper;
import com.renvalio.menu.model.mapper.DisplayBasketTrayMapper;
import com.renvalio.menu.model.mapper.DisplayErrorMapper;
import com.renvalio.menu.model.mapper.DisplayFavouriteItemsMapper;
import com.renvalio.menu.model.mapper.DisplayReviewsMapper;
import com.renvalio.menu.repository.MenuRepository;
import com.renvalio.menu.ui.util.TimerWrapper;
import com.renvalio.menu.viewmodel.mediator.DisplayItemsMediator;
import com.renvalio.menu.viewmodel.mediator.DisplayMenuMediator;
import com.renvalio.menu.viewmodel.mediator.DisplaySearchItemsMediator;
import com.renvalio.menu.viewmodel.navigator.CheckoutNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
    /**
     * There is one provider per MenuViewModel constructor parameter, in the same order as the
     * parameter lists of the constructor, create and newInstance and the argument lists in get()
     * and create. A dependency added or removed must be changed at the same position in all of
     * them.
     */
    private final Provider<MenuRepository> repositoryProvider;
    private final Provider<BasketCache> cacheProvider;
    /**
     * The four basket use cases (get, add, update, remove) are arguments three to six, in this
     * order.
     */
    private final Provider<GetBasketUseCase> getBasketProvider;
    private final Provider<AddToBasketUseCase> addToBasketProvider;
    private final Provider<UpdateBasketUseCase> updateBasketProvider;
    private final Provider<RemoveFromBasketUseCase> removeFromBasketProvider;
    /**
     * The service-type and menu switching use cases follow as arguments seven and eight.
     */
    private final Provider<SwitchServiceTypeUseCase> switchServiceTypeProvider;
    private final Provider<SwitchMenuUseCase> switchMenuProvider;
    /**
     * CrossSellUseCase and BrandedCrossSellUseCase are distinct types, so swapping them in any
     * positional list is caught at compile time.
     */
    private final Provider<CrossSellUseCase> crossSellProvider;
    private final Provider<BrandedCrossSellUseCase> brandedCrossSellProvider;
    /**
     * The display mappers for the basket tray, basket, reviews and errors occupy arguments eleven
     * to fourteen.
     */
    private final Provider<DisplayBasketTrayMapper> basketTrayMapperProvider;
    private final Provider<DisplayBasketMapper> basketMapperProvider;
    private final Provider<DisplayReviewsMapper> reviewsMapperProvider;
    private final Provider<DisplayErrorMapper> errorMapperProvider;
    /**
     * Crash logging and event logging are separate dependencies of distinct types. The EventLogger
     * type is also used by ItemSelectorViewModel_Factory and
     * DisplayItemSelectorItemStateHandler_Factory.
     */
    private final Provider<CrashLogger> crashLoggerProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    /**
     * ServiceTypeHintMapper and DisplayFavouriteItemsMapper sit at arguments 17 and 18, after the
     * two loggers rather than beside the other display mappers.
     */
    private final Provider<ServiceTypeHintMapper> serviceTypeHintMapperProvider;
    private final Provider<DisplayFavouriteItemsMapper> favouriteItemsMapperProvider;
    /**
     * TimerWrapper_Factory can serve this provider, since a dagger Factory is itself a Provider.
     */
    private final Provider<TimerWrapper> timerProvider;
    private final Provider<EventTracker> eventTrackerProvider;
    /**
     * The popups feature object is fetched like every other dependency on each get() call; this
     * factory applies no condition to it.
     */
    private final Provider<McDonaldsPopupsFeature> popupsFeatureProvider;
    /**
     * The three mediators are not adjacent. Items and search items are arguments 22 and 23, while
     * the menu mediator comes after the changes mapper and offer-notifications delegate, as
     * argument 26.
     */
    private final Provider<DisplayItemsMediator> itemsMediatorProvider;
    private final Provider<DisplaySearchItemsMediator> searchItemsMediatorProvider;
    /**
     * The same BasketChangesMapper type is a dependency of ItemSelectorViewModel_Factory. Each
     * factory reads its own provider, so they share an instance only if the providers do.
     */
    private final Provider<BasketChangesMapper> changesMapperProvider;
    /**
     * UpdateOfferNotificationsDelegate is in this package and has its own factory, which builds it
     * from an OfferNotificationsUseCase.
     */
    private final Provider<UpdateOfferNotificationsDelegate> offerNotificationsDelegateProvider;
    private final Provider<DisplayMenuMediator> menuMediatorProvider;
    /**
     * The dish and item-selector use cases are arguments 27 and 28, and the checkout navigator is
     * last everywhere.
     */
    private final Provider<ShowDishesUseCase> showDishesProvider;
    private final Provider<ShowItemSelectorUseCase> showItemSelectorProvider;
    private final Provider<CheckoutNavigator> navigatorProvider;

    /**
     * Stores the providers without calling them, so building the factory resolves no dependency. A
     * null provider is only detected at get(), as a NullPointerException.
     */
    public MenuViewModel_Factory(Provider<MenuRepository> repositoryProvider, Provider<BasketCache> cacheProvider, Provider<GetBasketUseCase> getBasketProvider, Provider<AddToBasketUseCase> addToBasketProvider, Provider<UpdateBasketUseCase> updateBasketProvider, Provider<RemoveFromBasketUseCase> removeFromBasketProvider, Provider<SwitchServiceTypeUseCase> switchServiceTypeProvider, Provider<SwitchMenuUseCase> switchMenuProvider, Provider<CrossSellUseCase> crossSellProvider, Provider<BrandedCrossSellUseCase> brandedCrossSellProvider, Provider<DisplayBasketTrayMapper> basketTrayMapperProvider, Provider<DisplayBasketMapper> basketMapperProvider, Provider<DisplayReviewsMapper> reviewsMapperProvider, Provider<DisplayErrorMapper> errorMapperProvider, Provider<CrashLogger> crashLoggerProvider, Provider<EventLogger> eventLoggerProvider, Provider<ServiceTypeHintMapper> serviceTypeHintMapperProvider, Provider<DisplayFavouriteItemsMapper> favouriteItemsMapperProvider, Provider<TimerWrapper> timerProvider, Provider<EventTracker> eventTrackerProvider, Provider<McDonaldsPopupsFeature> popupsFeatureProvider, Provider<DisplayItemsMediator> itemsMediatorProvider, Provider<DisplaySearchItemsMediator> searchItemsMediatorProvider, Provider<BasketChangesMapper> changesMapperProvider, Provider<UpdateOfferNotificationsDelegate> offerNotificationsDelegateProvider, Provider<DisplayMenuMediator> menuMediatorProvider, Provider<ShowDishesUseCase> showDishesProvider, Provider<ShowItemSelectorUseCase> showItemSelectorProvider, Provider<CheckoutNavigator> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.getBasketProvider = getBasketProvider;
        this.addToBasketProvider = addToBasketProvider;
        this.updateBasketProvider = updateBasketProvider;
        this.removeFromBasketProvider = removeFromBasketProvider;
        this.switchServiceTypeProvider = switchServiceTypeProvider;
        this.switchMenuProvider = switchMenuProvider;
        this.crossSellProvider = crossSellProvider;
        this.brandedCrossSellProvider = brandedCrossSellProvider;
        this.basketTrayMapperProvider = basketTrayMapperProvider;
        this.basketMapperProvider = basketMapperProvider;
        this.reviewsMapperProvider = reviewsMapperProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.crashLoggerProvider = crashLoggerProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.serviceTypeHintMapperProvider = serviceTypeHintMapperProvider;
        this.favouriteItemsMapperProvider = favouriteItemsMapperProvider;
        this.timerProvider = timerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.popupsFeatureProvider = popupsFeatureProvider;
        this.itemsMediatorProvider = itemsMediatorProvider;
        this.searchItemsMediatorProvider = searchItemsMediatorProvider;
        this.changesMapperProvider = changesMapperProvider;
        this.offerNotificationsDelegateProvider = offerNotificationsDelegateProvider;
        this.menuMediatorProvider = menuMediatorProvider;
        this.showDishesProvider = showDishesProvider;
        this.showItemSelectorProvider = showItemSelectorProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public MenuViewModel get() {
        // Each of the 29 providers is queried once per call, in field order, since Java evaluates
        // arguments left to right. If one throws, the ones after it are never called and no view
        // model is built.
        return newInstance(repositoryProvider.get(), cacheProvider.get(), getBasketProvider.get(), addToBasketProvider.get(), updateBasketProvider.get(), removeFromBasketProvider.get(), switchServiceTypeProvider.get(), switchMenuProvider.get(), crossSellProvider.get(), brandedCrossSellProvider.get(), basketTrayMapperProvider.get(), basketMapperProvider.get(), reviewsMapperProvider.get(), errorMapperProvider.get(), crashLoggerProvider.get(), eventLoggerProvider.get(), serviceTypeHintMapperProvider.get(), favouriteItemsMapperProvider.get(), timerProvider.get(), eventTrackerProvider.get(), popupsFeatureProvider.get(), itemsMediatorProvider.get(), searchItemsMediatorProvider.get(), changesMapperProvider.get(), offerNotificationsDelegateProvider.get(), menuMediatorProvider.get(), showDishesProvider.get(), showItemSelectorProvider.get(), navigatorProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor. Unlike BasketProgressViewBinder_Factory
     * there is no shared instance, so each call returns a new factory.
     */
    public static MenuViewModel_Factory create(Provider<MenuRepository> repositoryProvider, Provider<BasketCache> cacheProvider, Provider<GetBasketUseCase> getBasketProvider, Provider<AddToBasketUseCase> addToBasketProvider, Provider<UpdateBasketUseCase> updateBasketProvider, Provider<RemoveFromBasketUseCase> removeFromBasketProvider, Provider<SwitchServiceTypeUseCase> switchServiceTypeProvider, Provider<SwitchMenuUseCase> switchMenuProvider, Provider<CrossSellUseCase> crossSellProvider, Provider<BrandedCrossSellUseCase> brandedCrossSellProvider, Provider<DisplayBasketTrayMapper> basketTrayMapperProvider, Provider<DisplayBasketMapper> basketMapperProvider, Provider<DisplayReviewsMapper> reviewsMapperProvider, Provider<DisplayErrorMapper> errorMapperProvider, Provider<CrashLogger> crashLoggerProvider, Provider<EventLogger> eventLoggerProvider, Provider<ServiceTypeHintMapper> serviceTypeHintMapperProvider, Provider<DisplayFavouriteItemsMapper> favouriteItemsMapperProvider, Provider<TimerWrapper> timerProvider, Provider<EventTracker> eventTrackerProvider, Provider<McDonaldsPopupsFeature> popupsFeatureProvider, Provider<DisplayItemsMediator> itemsMediatorProvider, Provider<DisplaySearchItemsMediator> searchItemsMediatorProvider, Provider<BasketChangesMapper> changesMapperProvider, Provider<UpdateOfferNotificationsDelegate> offerNotificationsDelegateProvider, Provider<DisplayMenuMediator> menuMediatorProvider, Provider<ShowDishesUseCase> showDishesProvider, Provider<ShowItemSelectorUseCase> showItemSelectorProvider, Provider<CheckoutNavigator> navigatorProvider) {
        return new MenuViewModel_Factory(repositoryProvider, cacheProvider, getBasketProvider, addToBasketProvider, updateBasketProvider, removeFromBasketProvider, switchServiceTypeProvider, switchMenuProvider, crossSellProvider, brandedCrossSellProvider, basketTrayMapperProvider, basketMapperProvider, reviewsMapperProvider, errorMapperProvider, crashLoggerProvider, eventLoggerProvider, serviceTypeHintMapperProvider, favouriteItemsMapperProvider, timerProvider, eventTrackerProvider, popupsFeatureProvider, itemsMediatorProvider, searchItemsMediatorProvider, changesMapperProvider, offerNotificationsDelegateProvider, menuMediatorProvider, showDishesProvider, showItemSelectorProvider, navigatorProvider);
    }

    /**
     * Lets code that already holds all 29 dependencies build a view model without any providers.
     * get() also routes through here, so a change to the MenuViewModel constructor signature has
     * to be mirrored only in this method's call and the lists around it.
     */
    public static MenuViewModel newInstance(MenuRepository repository, BasketCache cache, GetBasketUseCase getBasket, AddToBasketUseCase addToBasket, UpdateBasketUseCase updateBasket, RemoveFromBasketUseCase removeFromBasket, SwitchServiceTypeUseCase switchServiceType, SwitchMenuUseCase switchMenu, CrossSellUseCase crossSell, BrandedCrossSellUseCase brandedCrossSell, DisplayBasketTrayMapper basketTrayMapper, DisplayBasketMapper basketMapper, DisplayReviewsMapper reviewsMapper, DisplayErrorMapper errorMapper, CrashLogger crashLogger, EventLogger eventLogger, ServiceTypeHintMapper serviceTypeHintMapper, DisplayFavouriteItemsMapper favouriteItemsMapper, TimerWrapper timer, EventTracker eventTracker, McDonaldsPopupsFeature popupsFeature, DisplayItemsMediator itemsMediator, DisplaySearchItemsMediator searchItemsMediator, BasketChangesMapper changesMapper, UpdateOfferNotificationsDelegate offerNotificationsDelegate, DisplayMenuMediator menuMediator, ShowDishesUseCase showDishes, ShowItemSelectorUseCase showItemSelector, CheckoutNavigator navigator) {
        return new MenuViewModel(repository, cache, getBasket, addToBasket, updateBasket, removeFromBasket, switchServiceType, switchMenu, crossSell, brandedCrossSell, basketTrayMapper, basketMapper, reviewsMapper, errorMapper, crashLogger, eventLogger, serviceTypeHintMapper, favouriteItemsMapper, timer, eventTracker, popupsFeature, itemsMediator, searchItemsMediator, changesMapper, offerNotificationsDelegate, menuMediator, showDishes, showItemSelector, navigator);
    }

}
