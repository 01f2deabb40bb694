/*
 * Assembles the objects the menu screens need. A builder takes an Activity and an AppComponent,
 * the private constructor stores both, and initialize() wires a chain of Providers that ends in a
 * memoized ViewModelFactory backed by a two-entry map for MenuViewModel and ItemSelectorViewModel.
 * App-wide objects come from AppComponent, either through small Provider adapters or through
 * direct calls, and every such call is wrapped in a null check that throws NullPointerException.
 * Each inject method fills one screen's fields through its MembersInjector, building fresh binders
 * per call while sharing the component's ViewModelFactory.
 */
package com.renvalio.menu.di;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.carousel.EventTracker;
import com.renvalio.basketapi.domain.mapper.ErrorMapper;
import com.renvalio.basketapi.domain.mapper.ErrorMapper_Factory;
import com.renvalio.basketapi.domain.provider.ErrorProvider_Factory;
import com.renvalio.basketapi.network.api.BasketNetworkModule_ProvidesBasketService$basket_api_releaseFactory;
import com.renvalio.basketapi.network.api.BasketNetworkModule_ProvidesLegacyBasketService$basket_api_releaseFactory;
import com.renvalio.basketapi.network.api.BasketService;
import com.renvalio.basketapi.network.api.LegacyBasketService;
import com.renvalio.basketapi.network.mapper.GeoLocationMapper_Factory;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.basketapi.repository.BasketCache_Factory;
import com.renvalio.basketapi.repository.BasketLogger;
import com.renvalio.basketapi.repository.BasketLogger_Factory;
import com.renvalio.basketapi.repository.BasketRepository;
import com.renvalio.basketapi.repository.BasketRepository_Factory;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.dispatcher.RestaurantInfoDispatcher;
import com.renvalio.dispatcher.ReviewsDispatcher;
import com.renvalio.dispatcher.SerpDispatcher;
import com.renvalio.experiment.fullstack.BrandedCrossSellFeature;
import com.renvalio.experiment.fullstack.CrossSellFeature;
import com.renvalio.experiment.fullstack.DynamicDeliveryFeesFeature;
import com.renvalio.experiment.fullstack.GlobalBasketKongMigrationFeature;
import com.renvalio.experiment.fullstack.GlobalBasketOrchestratorFeature;
import com.renvalio.experiment.fullstack.GlobalMenuKongMigrationFeature;
import com.renvalio.experiment.fullstack.GlobalMenuKongMigrationFeature_Factory;
import com.renvalio.experiment.fullstack.McDonaldsPopupsFeature;
import com.renvalio.experiment.fullstack.McDonaldsPopupsFeature_Factory;
import com.renvalio.experiment.fullstack.MenuBusyBannerTextFeature;
import com.renvalio.experiment.fullstack.MenuDishShowcasePopularFeature;
import com.renvalio.experiment.fullstack.MenuDishShowcasePopularFeature_Factory;
import com.renvalio.experiment.fullstack.OffersTextSourceFeature;
import com.renvalio.experiment.fullstack.OffersTextSourceFeature_Factory;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.menu.analytics.FavouritesTracker;
import com.renvalio.menu.domain.AddToBasketUseCase;
import com.renvalio.menu.domain.AddToBasketUseCase_Factory;
import com.renvalio.menu.domain.BrandedCrossSellUseCase;
import com.renvalio.menu.domain.BrandedCrossSellUseCase_Factory;
import com.renvalio.menu.domain.CrossSellUseCase;
import com.renvalio.menu.domain.CrossSellUseCase_Factory;
import com.renvalio.menu.domain.GetBasketUseCase;
import com.renvalio.menu.domain.GetBasketUseCase_Factory;
import com.renvalio.menu.domain.OfferNotificationsUseCase;
import com.renvalio.menu.domain.OfferNotificationsUseCase_Factory;
import com.renvalio.menu.domain.RemoveFromBasketUseCase;
import com.renvalio.menu.domain.RemoveFromBasketUseCase_Factory;
import com.renvalio.menu.domain.ShowDishesUseCase;
import com.renvalio.menu.domain.ShowDishesUseCase_Factory;
import com.renvalio.menu.domain.ShowItemSelectorUseCase;
import com.renvalio.menu.domain.ShowItemSelectorUseCase_Factory;
import com.renvalio.menu.domain.SwitchMenuUseCase;
import com.renvalio.menu.domain.SwitchMenuUseCase_Factory;
import com.renvalio.menu.domain.SwitchServiceTypeUseCase;
import com.renvalio.menu.domain.SwitchServiceTypeUseCase_Factory;
import com.renvalio.menu.domain.UpdateBasketUseCase;
import com.renvalio.menu.domain.UpdateBasketUseCase_Factory;
import com.renvalio.menu.domain.mapper.BasketChangesMapper_Factory;
import com.renvalio.menu.domain.mapper.DomainCrossSellItemMapper_Factory;
import com.renvalio.menu.domain.mapper.DomainCrossSellMapper;
import com.renvalio.menu.domain.mapper.DomainCrossSellMapper_Factory;
import com.renvalio.menu.domain.mapper.DomainItemMapper;
import com.renvalio.menu.domain.mapper.DomainItemMapper_Factory;
import com.renvalio.menu.domain.mapper.DomainMenuMapper;
import com.renvalio.menu.domain.mapper.DomainMenuMapper_Factory;
import com.renvalio.menu.domain.mapper.ServiceTypeHintMapper_Factory;
import com.renvalio.menu.domain.mapper.ServiceTypeMapper_Factory;
import com.renvalio.menu.domain.model.DomainDishItem;
import com.renvalio.menu.domain.provider.MergeListDataProvider;
import com.renvalio.menu.domain.resolver.CrossSellTimeResolver;
import com.renvalio.menu.domain.resolver.CrossSellTimeResolver_Factory;
import com.renvalio.menu.domain.resolver.MenuScheduleResolver;
import com.renvalio.menu.domain.resolver.MenuScheduleResolver_Factory;
import com.renvalio.menu.domain.resolver.PreorderResolver;
import com.renvalio.menu.domain.resolver.PreorderResolver_Factory;
import com.renvalio.menu.domain.resolver.TimeAndDayOfWeekResolver;
import com.renvalio.menu.domain.resolver.TimeAndDayOfWeekResolver_Factory;
import com.renvalio.menu.featureflags.MenuDeliveryFeesInfoFeature;
import com.renvalio.menu.model.mapper.DisplayBasketItemDetailsMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayBasketMapper;
import com.renvalio.menu.model.mapper.DisplayBasketMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayBasketTrayMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayCategoryBasketItemDetailsMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayCategoryQuantitiesMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayCheckoutDataMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayDishItemsMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayErrorMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayFavouriteItemsMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayItemQualifiedResolver_Factory;
import com.renvalio.menu.model.mapper.DisplayItemSelectorButtonMapper;
import com.renvalio.menu.model.mapper.DisplayItemSelectorButtonMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayItemSelectorItemMapper;
import com.renvalio.menu.model.mapper.DisplayItemSelectorItemMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayItemSelectorMapper;
import com.renvalio.menu.model.mapper.DisplayItemSelectorMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayItemsMapper;
import com.renvalio.menu.model.mapper.DisplayItemsMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayMenuMapper;
import com.renvalio.menu.model.mapper.DisplayMenuMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayMenuOverrideMapper;
import com.renvalio.menu.model.mapper.DisplayMenuOverrideMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayOfferMapper;
import com.renvalio.menu.model.mapper.DisplayOfferMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayReviewsMapper_Factory;
import com.renvalio.menu.model.mapper.DisplayTagMapper_Factory;
import com.renvalio.menu.network.api.CrossSellNetworkModule_ProvidesCrossSellService$menu_renvalioReleaseFactory;
import com.renvalio.menu.network.api.CrossSellService;
import com.renvalio.menu.network.api.MenuNetworkModule_ProvidesMenuService$menu_renvalioReleaseFactory;
import com.renvalio.menu.network.api.MenuService;
import com.renvalio.menu.network.api.OfferNotificationsNetworkModule_ProvidesOfferNotificationsService$menu_renvalioReleaseFactory;
import com.renvalio.menu.network.api.OfferNotificationsService;
import com.renvalio.menu.network.mapper.AddDealMapper;
import com.renvalio.menu.network.mapper.AddDealMapper_Factory;
import com.renvalio.menu.network.mapper.AddProductMapper;
import com.renvalio.menu.network.mapper.AddProductMapper_Factory;
import com.renvalio.menu.network.mapper.UpdateDealMapper;
import com.renvalio.menu.network.mapper.UpdateDealMapper_Factory;
import com.renvalio.menu.network.mapper.UpdateProductMapper;
import com.renvalio.menu.network.mapper.UpdateProductMapper_Factory;
import com.renvalio.menu.repository.CrossSellRepository;
import com.renvalio.menu.repository.CrossSellRepository_Factory;
import com.renvalio.menu.repository.MenuLogger;
import com.renvalio.menu.repository.MenuLogger_Factory;
import com.renvalio.menu.repository.MenuRepository;
import com.renvalio.menu.repository.MenuRepository_Factory;
import com.renvalio.menu.repository.OfferNotificationsRepository;
import com.renvalio.menu.repository.OfferNotificationsRepository_Factory;
import com.renvalio.menu.ui.BasketFragment;
import com.renvalio.menu.ui.BasketFragment_MembersInjector;
import com.renvalio.menu.ui.FavouritesFragment;
import com.renvalio.menu.ui.FavouritesFragment_MembersInjector;
import com.renvalio.menu.ui.ItemSelector;
import com.renvalio.menu.ui.ItemSelector_MembersInjector;
import com.renvalio.menu.ui.MenuActivity;
import com.renvalio.menu.ui.MenuActivity_MembersInjector;
import com.renvalio.menu.ui.MenuAgeVerificationFragment;
import com.renvalio.menu.ui.MenuAgeVerificationFragment_MembersInjector;
import com.renvalio.menu.ui.MenuAlcoholLicenseFragment;
import com.renvalio.menu.ui.MenuAlcoholLicenseFragment_MembersInjector;
import com.renvalio.menu.ui.MenuCategoryFragment;
import com.renvalio.menu.ui.MenuCategoryFragment_MembersInjector;
import com.renvalio.menu.ui.MenuLandingPageFragment;
import com.renvalio.menu.ui.MenuLandingPageFragment_MembersInjector;
import com.renvalio.menu.ui.MenuSearchFragment;
import com.renvalio.menu.ui.MenuSearchFragment_MembersInjector;
import com.renvalio.menu.ui.adapter.viewbinder.BasketItemBinder;
import com.renvalio.menu.ui.adapter.viewbinder.BasketSummaryBinder;
import com.renvalio.menu.ui.adapter.viewbinder.BasketSummaryFormatter;
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellBinder;
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellItemBinder;
import com.renvalio.menu.ui.adapter.viewbinder.CrossSellBinder;
import com.renvalio.menu.ui.adapter.viewbinder.DishBinder;
import com.renvalio.menu.ui.adapter.viewbinder.ItemBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ButtonsBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.DealVariationBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.DealVariationMultipleBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.HeaderBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ItemSelectorBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.MissedItemsReminderBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ModifierHeaderBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ModifierMultipleBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ModifierSingleBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.QuantityModifierBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.RemoveItemBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.VariationBinder;
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.VariationHeaderBinder;
import com.renvalio.menu.ui.util.OfferBuilder;
import com.renvalio.menu.ui.util.SearchTypeResolver;
import com.renvalio.menu.ui.util.TimerWrapper;
import com.renvalio.menu.ui.util.TimerWrapper_Factory;
import com.renvalio.menu.ui.viewbinder.BasketProgressViewBinder;
import com.renvalio.menu.ui.viewbinder.BasketViewBinder;
import com.renvalio.menu.ui.viewbinder.FavouritesButtonBinder;
import com.renvalio.menu.ui.viewbinder.ServiceTypeSwitchBinder;
import com.renvalio.menu.ui.widget.DeliveryFeeInfoDialog;
import com.renvalio.menu.ui.widget.DeliveryFeeInfoDialog_MembersInjector;
import com.renvalio.menu.viewmodel.DisplayItemSelectorItemStateHandler;
import com.renvalio.menu.viewmodel.DisplayItemSelectorItemStateHandler_Factory;
import com.renvalio.menu.viewmodel.ItemSelectorViewModel;
import com.renvalio.menu.viewmodel.ItemSelectorViewModel_Factory;
import com.renvalio.menu.viewmodel.MenuViewModel;
import com.renvalio.menu.viewmodel.MenuViewModel_Factory;
import com.renvalio.menu.viewmodel.UpdateOfferNotificationsDelegate;
import com.renvalio.menu.viewmodel.UpdateOfferNotificationsDelegate_Factory;
import com.renvalio.menu.viewmodel.mediator.DisplayItemsMediator;
import com.renvalio.menu.viewmodel.mediator.DisplayItemsMediator_Factory;
import com.renvalio.menu.viewmodel.mediator.DisplayMenuMediator;
import com.renvalio.menu.viewmodel.mediator.DisplayMenuMediator_Factory;
import com.renvalio.menu.viewmodel.mediator.DisplaySearchItemsMediator;
import com.renvalio.menu.viewmodel.mediator.DisplaySearchItemsMediator_Factory;
import com.renvalio.menu.viewmodel.navigator.CheckoutNavigator;
import com.renvalio.menu.viewmodel.navigator.CheckoutNavigator_Factory;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.language.LanguageFactory_Factory;
import com.renvalio.utilities.language.QualifyAcceptLanguageHeaderValue;
import com.renvalio.utilities.language.QualifyAcceptLanguageHeaderValue_Factory;
import com.renvalio.utilities.viewmodel.ViewModelFactory;
import com.renvalio.utilities.viewmodel.ViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * One instance serves one Activity. The DoubleCheck and SingleCheck caches built in initialize()
 * belong to this instance, so a second component built for another activity gets its own
 * cross-sell service, dishes data and ViewModelFactory.
 */
public final class DaggerMenuComponent implements MenuComponent {
  /**
   * Shared input of the menu, basket, legacy basket and offer-notification service factories. The
   * cross-sell service is the exception: it is built from baseOkHttpClientProvider instead.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Its only consumer in this component is BasketCache_Factory, which needs the Application.
   */
  private Provider<Application> applicationProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  /**
   * Read only by the cross-sell service factory, which does not go through the Retrofit instance
   * the other network bindings share.
   */
  private Provider<OkHttpClient> baseOkHttpClientProvider;

  private Provider<ExperimentManager> experimentManagerProvider;

  private Provider<FeatureFlagManager> featureFlagManagerProvider;

  private Provider<CountryCode> countryCodeProvider;

  /**
   * Built inside this component from the experiment manager, flag manager and country code, while
   * the basket counterpart is fetched ready-made from AppComponent. It is an input of the menu
   * service binding.
   */
  private Provider<GlobalMenuKongMigrationFeature> globalMenuKongMigrationFeatureProvider;

  private Provider<MenuService> provideMenuServiceProvider;

  /**
   * Feeds the schedule, preorder and cross-sell time resolvers and the offer display mapper. Each
   * of them is handed this same provider object.
   */
  private Provider<TimeAndDayOfWeekResolver> timeAndDayOfWeekResolverProvider;

  private Provider<MenuScheduleResolver> menuScheduleResolverProvider;

  private Provider<PreorderResolver> preorderResolverProvider;

  private Provider<Kirk> kirkProvider;

  /**
   * Wraps the activity given to the builder, so bindings that expect a Provider, such as the
   * restaurant SEO name, can receive it. Every get returns that same activity object.
   */
  private Provider<Activity> activityProvider;

  private Provider<String> restaurantSeoNameProvider;

  /**
   * Passed to the domain menu, item and cross-sell mappers, the item-selector item mapper and the
   * menu repository. It is not cached here, so each consumer that resolves it gets a logger built
   * from Kirk and the SEO name at that moment.
   */
  private Provider<MenuLogger> menuLoggerProvider;

  private Provider<DomainMenuMapper> domainMenuMapperProvider;

  private Provider<DomainItemMapper> domainItemMapperProvider;

  private Provider<CoroutineContexts> coroutineContextsProvider;

  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  private Provider<DynamicDeliveryFeesFeature> dynamicDeliveryFeesFeatureProvider;

  /**
   * Has no caching wrapper, so every MenuViewModel built by the map gets a repository constructed
   * on that get.
   */
  private Provider<MenuRepository> menuRepositoryProvider;

  private Provider<BasketCache> basketCacheProvider;

  private Provider<GlobalBasketKongMigrationFeature> globalBasketKongMigrationFeatureProvider;

  private Provider<BasketService> provideBasketServiceProvider;

  private Provider<LegacyBasketService> provideLegacyBasketServiceProvider;

  private Provider<BasketLogger> basketLoggerProvider;

  private Provider<ErrorMapper> errorMapperProvider;

  private Provider<GlobalBasketOrchestratorFeature> globalBasketOrchestratorFeatureProvider;

  /**
   * Passed to the get, add, update, remove and switch-service-type use cases. No caching wrapper
   * is applied, so each get constructs a new repository.
   */
  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<GetBasketUseCase> getBasketUseCaseProvider;

  private Provider<AddProductMapper> addProductMapperProvider;

  private Provider<AddDealMapper> addDealMapperProvider;

  private Provider<AddToBasketUseCase> addToBasketUseCaseProvider;

  private Provider<UpdateProductMapper> updateProductMapperProvider;

  private Provider<UpdateDealMapper> updateDealMapperProvider;

  private Provider<UpdateBasketUseCase> updateBasketUseCaseProvider;

  private Provider<RemoveFromBasketUseCase> removeFromBasketUseCaseProvider;

  private Provider<SwitchServiceTypeUseCase> switchServiceTypeUseCaseProvider;

  private Provider<SwitchMenuUseCase> switchMenuUseCaseProvider;

  private Provider<CrossSellFeature> crossSellFeatureProvider;

  /**
   * The cross-sell service provider stored here is DoubleCheck-wrapped, so within one component
   * the service is created once and reused by every CrossSellRepository built here.
   */
  private Provider<CrossSellService> provideCrossSellServiceProvider;

  private Provider<CrossSellTimeResolver> crossSellTimeResolverProvider;

  private Provider<DomainCrossSellMapper> domainCrossSellMapperProvider;

  private Provider<CrossSellRepository> crossSellRepositoryProvider;

  private Provider<CrossSellUseCase> crossSellUseCaseProvider;

  private Provider<BrandedCrossSellFeature> brandedCrossSellFeatureProvider;

  private Provider<BrandedCrossSellUseCase> brandedCrossSellUseCaseProvider;

  private Provider<DisplayBasketMapper> displayBasketMapperProvider;

  private Provider<CrashLogger> crashLoggerProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<PerformanceLogger> performanceLoggerProvider;

  private Provider<TimerWrapper> timerWrapperProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<McDonaldsPopupsFeature> mcDonaldsPopupsFeatureProvider;

  private Provider<DisplayItemsMapper> displayItemsMapperProvider;

  private Provider<DisplayItemsMediator> displayItemsMediatorProvider;

  private Provider<DisplaySearchItemsMediator> displaySearchItemsMediatorProvider;

  private Provider<OffersTextSourceFeature> offersTextSourceFeatureProvider;

  private Provider<OfferNotificationsService> offerNotificationsServiceProvider;

  private Provider<QualifyAcceptLanguageHeaderValue> qualifyAcceptLanguageHeaderValueProvider;

  private Provider<OfferNotificationsRepository> offerNotificationsRepositoryProvider;

  private Provider<OfferNotificationsUseCase> offerNotificationsUseCaseProvider;

  private Provider<UpdateOfferNotificationsDelegate> updateOfferNotificationsDelegateProvider;

  private Provider<DisplayOfferMapper> displayOfferMapperProvider;

  private Provider<DisplayMenuOverrideMapper> displayMenuOverrideMapperProvider;

  private Provider<DisplayMenuMapper> displayMenuMapperProvider;

  /**
   * The single MergeListDataProvider held here is shared by every ShowDishesUseCase this component
   * builds. That includes the use case MenuViewModel receives directly and the one reached through
   * DisplayMenuMediator, so both see the same dishes data object.
   */
  private Provider<MergeListDataProvider<DomainDishItem>> dishesDataProvider;

  private Provider<ShowDishesUseCase> showDishesUseCaseProvider;

  private Provider<MenuDishShowcasePopularFeature> menuDishShowcasePopularFeatureProvider;

  private Provider<DisplayMenuMediator> displayMenuMediatorProvider;

  private Provider<DisplayItemSelectorItemMapper> displayItemSelectorItemMapperProvider;

  private Provider<ShowItemSelectorUseCase> showItemSelectorUseCaseProvider;

  private Provider<CheckoutNavigator> checkoutNavigatorProvider;

  /**
   * Each get builds a new MenuViewModel with freshly resolved dependencies. The ViewModelFactory
   * reaches it only through the class-keyed map.
   */
  private Provider<MenuViewModel> menuViewModelProvider;

  private Provider<DisplayItemSelectorMapper> displayItemSelectorMapperProvider;

  private Provider<DisplayItemSelectorItemStateHandler> displayItemSelectorItemStateHandlerProvider;

  private Provider<DisplayItemSelectorButtonMapper> displayItemSelectorButtonMapperProvider;

  private Provider<ItemSelectorViewModel> itemSelectorViewModelProvider;

  /**
   * Keys are view-model classes and values are the providers themselves. Building the map
   * therefore constructs no view model; one is built only when a value's get is called.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized with SingleCheck, so the screens injected by this component receive the factory
   * instance created on the first get.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Queried by the helper and inject methods on every call; nothing returned from it is cached in
   * this class apart from what the providers built in initialize() hold.
   */
  private final AppComponent appComponent;

  /**
   * Passed straight into binders that take the activity and into the module functions that derive
   * strings from it. It is never null here, because the builder checks it before construction.
   */
  private final Activity activity;

  /**
   * Built fresh for each MenuActivity injection. If AppComponent returns a null flag manager,
   * checkNotNull throws NullPointerException with the message below rather than storing null.
   */
  private SearchTypeResolver searchTypeResolver() {
    return new SearchTypeResolver(
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Separate from timerWrapperProvider: ItemSelector receives an instance from this method, while
   * MenuViewModel gets its own through the provider, so the two never share a TimerWrapper object.
   */
  private TimerWrapper timerWrapper() {
    return new TimerWrapper(
        Preconditions.checkNotNull(
            appComponent.performanceLogger(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs four inputs, the money formatter, the activity, the iconography format factory and the
   * global menu feature. It is called once each time itemSelectorBinder() assembles a new
   * composite.
   */
  private HeaderBinder headerBinder() {
    return new HeaderBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"),
        activity,
        Preconditions.checkNotNull(
            appComponent.iconographyFormatFactory(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.globalMenuFeature(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the formatter and the activity, the same shape as modifierHeaderBinder(). The two header
   * binders take the activity; the row binders take only the formatter.
   */
  private VariationHeaderBinder variationHeaderBinder() {
    return new VariationHeaderBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  /**
   * Depends only on the money formatter. A new binder is returned on every call, so an
   * ItemSelector never shares it with another screen.
   */
  private VariationBinder variationBinder() {
    return new VariationBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single-choice modifier row binder. Its multiple-choice counterpart below is built the same
   * way, from the formatter alone.
   */
  private ModifierSingleBinder modifierSingleBinder() {
    return new ModifierSingleBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like variationHeaderBinder(), it needs the activity in addition to the formatter.
   */
  private ModifierHeaderBinder modifierHeaderBinder() {
    return new ModifierHeaderBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  private ModifierMultipleBinder modifierMultipleBinder() {
    return new ModifierMultipleBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Deal variations come in a single and a multiple variant. Both are built from the money
   * formatter only, one method each.
   */
  private DealVariationBinder dealVariationBinder() {
    return new DealVariationBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DealVariationMultipleBinder dealVariationMultipleBinder() {
    return new DealVariationMultipleBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines eleven child binders into one ItemSelectorBinder, in the order the constructor
   * expects: header, variation header, variation, single modifier, multiple modifier, modifier
   * header, deal variation, deal variation multiple, quantity, missed-items reminder and remove
   * item. The last three need nothing and are created with new.
   */
  private ItemSelectorBinder itemSelectorBinder() {
    return new ItemSelectorBinder(
        headerBinder(),
        variationHeaderBinder(),
        variationBinder(),
        modifierSingleBinder(),
        modifierMultipleBinder(),
        modifierHeaderBinder(),
        dealVariationBinder(),
        dealVariationMultipleBinder(),
        new QuantityModifierBinder(),
        new MissedItemsReminderBinder(),
        new RemoveItemBinder());
  }

  /**
   * Paired with itemSelectorBinder() in injectItemSelector and built from the money formatter
   * alone.
   */
  private ButtonsBinder buttonsBinder() {
    return new ButtonsBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built on each landing-page injection from the experiment manager and flag manager. Nothing
   * caches it, so every injected fragment holds its own instance.
   */
  private MenuDeliveryFeesInfoFeature menuDeliveryFeesInfoFeature() {
    return new MenuDeliveryFeesInfoFeature(
        Preconditions.checkNotNull(
            appComponent.experimentManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern as menuDeliveryFeesInfoFeature(), with the country code as a third input. It is
   * used only by the landing-page injection.
   */
  private MenuBusyBannerTextFeature menuBusyBannerTextFeature() {
    return new MenuBusyBannerTextFeature(
        Preconditions.checkNotNull(
            appComponent.experimentManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.countryCode(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the activity first and the formatter second, the reverse of BasketItemBinder's order.
   * Its only caller is the landing-page injection.
   */
  private DishBinder dishBinder() {
    return new DishBinder(
        activity,
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only for the landing page and built from the money formatter.
   */
  private OfferBuilder offerBuilder() {
    return new OfferBuilder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The string comes from a module function given the activity and is recomputed on every call.
   * crossSellBinder() calls it once per basket-fragment injection.
   */
  private String defaultCrossSell() {
    return MenuModule_Companion_ProvidesDefaultCrossSell$menu_renvalioReleaseFactory
        .providesDefaultCrossSell$menu_renvalioRelease(activity);
  }

  /**
   * Same pattern for the branded variant. Its only caller is brandedCrossSellBinder().
   */
  private String defaultBrandedCrossSell() {
    return MenuModule_Companion_ProvidesDefaultBrandedCrossSell$menu_renvalioReleaseFactory
        .providesDefaultBrandedCrossSell$menu_renvalioRelease(activity);
  }

  /**
   * Combines the formatter with two strings derived from the activity, fromFormat() and
   * defaultCrossSell(), in that argument order.
   */
  private CrossSellBinder crossSellBinder() {
    return new CrossSellBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"),
        fromFormat(),
        defaultCrossSell());
  }

  /**
   * Needs nothing but the activity-derived default string.
   */
  private BrandedCrossSellBinder brandedCrossSellBinder() {
    return new BrandedCrossSellBinder(defaultBrandedCrossSell());
  }

  /**
   * Takes the money formatter and the image loader from AppComponent, each null-checked on the way
   * in.
   */
  private BrandedCrossSellItemBinder brandedCrossSellItemBinder() {
    return new BrandedCrossSellItemBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from the iconography format factory only. It goes to BasketFragment.
   */
  private ServiceTypeSwitchBinder serviceTypeSwitchBinder() {
    return new ServiceTypeSwitchBinder(
        Preconditions.checkNotNull(
            appComponent.iconographyFormatFactory(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only as a nested dependency of checkoutDispatcher().
   */
  private AccountDispatcher accountDispatcher() {
    return new AccountDispatcher(
        Preconditions.checkNotNull(
            appComponent.authStateProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * CheckoutDispatcher receives the auth state provider twice: directly, and inside the
   * AccountDispatcher built by accountDispatcher(). Both copies come from the same AppComponent
   * method.
   */
  private CheckoutDispatcher checkoutDispatcher() {
    return new CheckoutDispatcher(
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.countryCode(),
            "Cannot return null from a non-@Nullable component method"),
        accountDispatcher(),
        Preconditions.checkNotNull(
            appComponent.authStateProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from the money formatter. Used only by FavouritesFragment.
   */
  private FavouritesButtonBinder favouritesButtonBinder() {
    return new FavouritesButtonBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps the event logger. Used only by FavouritesFragment.
   */
  private FavouritesTracker favouritesTracker() {
    return new FavouritesTracker(
        Preconditions.checkNotNull(
            appComponent.eventLogger(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates its own BasketSummaryFormatter with new. basketViewBinder() creates another one, so
   * the two binders never share a formatter instance.
   */
  private BasketSummaryBinder basketSummaryBinder() {
    return new BasketSummaryBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"),
        new BasketSummaryFormatter(),
        Preconditions.checkNotNull(
            appComponent.eventLogger(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity first, then formatter. It goes only to BasketFragment.
   */
  private BasketItemBinder basketItemBinder() {
    return new BasketItemBinder(
        activity,
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Money formatter plus a fresh BasketSummaryFormatter, separate from the one
   * basketSummaryBinder() makes.
   */
  private BasketViewBinder basketViewBinder() {
    return new BasketViewBinder(
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"),
        new BasketSummaryFormatter());
  }

  /**
   * The fields are set in the order written. If the event logger is null, NullPointerException is
   * thrown after the ViewModelFactory has already been assigned, leaving the fragment partly
   * injected.
   */
  private MenuAgeVerificationFragment injectMenuAgeVerificationFragment(
      MenuAgeVerificationFragment instance) {
    MenuAgeVerificationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MenuAgeVerificationFragment_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The activity gets loggers and a new SearchTypeResolver but no ViewModelFactory. Screens that
   * need view models get the factory through their own inject methods.
   */
  private MenuActivity injectMenuActivity(MenuActivity instance) {
    MenuActivity_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    MenuActivity_MembersInjector.injectSearchTypeResolver(instance, searchTypeResolver());
    MenuActivity_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The landing page receives the most fields of any screen. Four dispatchers are created with new
   * on every injection. The dynamic delivery fees feature is fetched straight from AppComponent,
   * while the busy-banner and delivery-fees-info features are built by helper methods.
   */
  private MenuLandingPageFragment injectMenuLandingPageFragment(
      MenuLandingPageFragment instance) {
    MenuLandingPageFragment_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    MenuLandingPageFragment_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    MenuLandingPageFragment_MembersInjector.injectInfoDispatcher(instance, new RestaurantInfoDispatcher());
    MenuLandingPageFragment_MembersInjector.injectReviewsDispatcher(instance, new ReviewsDispatcher());
    MenuLandingPageFragment_MembersInjector.injectSerpDispatcher(instance, new SerpDispatcher());
    MenuLandingPageFragment_MembersInjector.injectHomeDispatcher(instance, new HomeDispatcher());
    MenuLandingPageFragment_MembersInjector.injectDishBinder(instance, dishBinder());
    MenuLandingPageFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    MenuLandingPageFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    MenuLandingPageFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MenuLandingPageFragment_MembersInjector.injectOfferBuilder(instance, offerBuilder());
    MenuLandingPageFragment_MembersInjector.injectMoneyFormatter(instance, Preconditions.checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
    MenuLandingPageFragment_MembersInjector.injectDynamicDeliveryFeesFeature(instance, Preconditions.checkNotNull(appComponent.dynamicDeliveryFeesFeature(), "Cannot return null from a non-@Nullable component method"));
    MenuLandingPageFragment_MembersInjector.injectMenuBusyBannerTextFeature(instance, menuBusyBannerTextFeature());
    MenuLandingPageFragment_MembersInjector.injectMenuDeliveryFeesInfoFeature(instance, menuDeliveryFeesInfoFeature());
    MenuLandingPageFragment_MembersInjector.injectFeatureFlagManager(instance, Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    MenuLandingPageFragment_MembersInjector.injectCountryCode(instance, Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets nearly the same set as the search fragment, plus SERP and home dispatchers and the
   * country code. itemBinder() gives it its own ItemBinder.
   */
  private MenuCategoryFragment injectMenuCategoryFragment(MenuCategoryFragment instance) {
    MenuCategoryFragment_MembersInjector.injectFeatureFlagManager(instance, Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    MenuCategoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MenuCategoryFragment_MembersInjector.injectScreenUtils(instance, Preconditions.checkNotNull(appComponent.screenUtils(), "Cannot return null from a non-@Nullable component method"));
    MenuCategoryFragment_MembersInjector.injectItemBinder(instance, itemBinder());
    MenuCategoryFragment_MembersInjector.injectMoneyFormatter(instance, Preconditions.checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
    MenuCategoryFragment_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    MenuCategoryFragment_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    MenuCategoryFragment_MembersInjector.injectSerpDispatcher(instance, new SerpDispatcher());
    MenuCategoryFragment_MembersInjector.injectHomeDispatcher(instance, new HomeDispatcher());
    MenuCategoryFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    MenuCategoryFragment_MembersInjector.injectCountryCode(instance, Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the event and crash loggers are injected; this fragment gets no ViewModelFactory.
   */
  private MenuAlcoholLicenseFragment injectMenuAlcoholLicenseFragment(
      MenuAlcoholLicenseFragment instance) {
    MenuAlcoholLicenseFragment_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    MenuAlcoholLicenseFragment_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mirrors the category injection without the dispatchers and the country code. Each call creates
   * a separate ItemBinder.
   */
  private MenuSearchFragment injectMenuSearchFragment(MenuSearchFragment instance) {
    MenuSearchFragment_MembersInjector.injectFeatureFlagManager(instance, Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    MenuSearchFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MenuSearchFragment_MembersInjector.injectScreenUtils(instance, Preconditions.checkNotNull(appComponent.screenUtils(), "Cannot return null from a non-@Nullable component method"));
    MenuSearchFragment_MembersInjector.injectItemBinder(instance, itemBinder());
    MenuSearchFragment_MembersInjector.injectMoneyFormatter(instance, Preconditions.checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
    MenuSearchFragment_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    MenuSearchFragment_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    MenuSearchFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ItemSelector gets the shared ViewModelFactory, the composite binder and the buttons binder,
   * and a TimerWrapper of its own from timerWrapper() rather than from timerWrapperProvider.
   */
  private ItemSelector injectItemSelector(ItemSelector instance) {
    ItemSelector_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ItemSelector_MembersInjector.injectItemSelectorBinder(instance, itemSelectorBinder());
    ItemSelector_MembersInjector.injectButtonsBinder(instance, buttonsBinder());
    ItemSelector_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    ItemSelector_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    ItemSelector_MembersInjector.injectTimerWrapper(instance, timerWrapper());
    return instance;
  }

  /**
   * Fills fourteen fields. The checkout dispatcher, the six binders built by helpers and a new
   * BasketProgressViewBinder are created on each call. The event tracker, loggers and country code
   * come from AppComponent.
   */
  private BasketFragment injectBasketFragment(BasketFragment instance) {
    BasketFragment_MembersInjector.injectCheckoutDispatcher(instance, checkoutDispatcher());
    BasketFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BasketFragment_MembersInjector.injectServiceTypeSwitchBinder(instance, serviceTypeSwitchBinder());
    BasketFragment_MembersInjector.injectBasketSummaryBinder(instance, basketSummaryBinder());
    BasketFragment_MembersInjector.injectBasketItemBinder(instance, basketItemBinder());
    BasketFragment_MembersInjector.injectCrossSellBinder(instance, crossSellBinder());
    BasketFragment_MembersInjector.injectBrandedCrossSellBinder(instance, brandedCrossSellBinder());
    BasketFragment_MembersInjector.injectBrandedCrossSellItemBinder(instance, brandedCrossSellItemBinder());
    BasketFragment_MembersInjector.injectBasketViewBinder(instance, basketViewBinder());
    BasketFragment_MembersInjector.injectBasketProgressViewBinder(instance, new BasketProgressViewBinder());
    BasketFragment_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    BasketFragment_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    BasketFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(appComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
    BasketFragment_MembersInjector.injectCountryCode(instance, Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Favourites uses the shared ViewModelFactory together with its own button binder and tracker.
   */
  private FavouritesFragment injectFavouritesFragment(FavouritesFragment instance) {
    FavouritesFragment_MembersInjector.injectMoneyFormatter(instance, Preconditions.checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
    FavouritesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FavouritesFragment_MembersInjector.injectButtonBinder(instance, favouritesButtonBinder());
    FavouritesFragment_MembersInjector.injectFavouritesTracker(instance, favouritesTracker());
    return instance;
  }

  /**
   * The dialog needs only the money formatter; nothing else in the graph reaches it.
   */
  private DeliveryFeeInfoDialog injectDeliveryFeeInfoDialog(DeliveryFeeInfoDialog instance) {
    DeliveryFeeInfoDialog_MembersInjector.injectMoneyFormatter(instance, Preconditions.checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Used by both the category and search fragments, each getting its own instance. The argument
   * order here is iconography, formatter, activity, global menu feature, which differs from
   * HeaderBinder's order.
   */
  private ItemBinder itemBinder() {
    return new ItemBinder(
        Preconditions.checkNotNull(
            appComponent.iconographyFormatFactory(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.moneyFormatter(),
            "Cannot return null from a non-@Nullable component method"),
        activity,
        Preconditions.checkNotNull(
            appComponent.globalMenuFeature(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity-derived string consumed only by crossSellBinder(), recomputed on each call.
   */
  private String fromFormat() {
    return MenuModule_Companion_ProvidesFromFormat$menu_renvalioReleaseFactory
        .providesFromFormat$menu_renvalioRelease(activity);
  }

  /**
   * Both fields are stored before initialize runs, because the helper methods read appComponent
   * and activity. initialize also receives the same two values as parameters for the provider
   * adapters.
   */
  private DaggerMenuComponent(AppComponent appComponentParam, Activity activityParam) {
    this.appComponent = appComponentParam;
    this.activity = activityParam;
    initialize(appComponentParam, activityParam);
  }

  // Builds the provider graph backing the view model factory.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final Activity activityParam) {
    // Assignment order matters: each create call reads the provider fields passed to it at that
    // moment, so any field used as an argument must be assigned on an earlier line or the factory
    // would be handed null. The AppComponent adapters therefore come first.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.networkConfigurationProvider = new NetworkConfigurationProvider(appComponentParam);
    this.baseOkHttpClientProvider = new BaseOkHttpClientProvider(appComponentParam);
    this.experimentManagerProvider = new ExperimentManagerProvider(appComponentParam);
    this.featureFlagManagerProvider = new FeatureFlagManagerProvider(appComponentParam);
    this.countryCodeProvider = new CountryCodeProvider(appComponentParam);
    // Must be assigned before the menu service binding below, which captures it.
    this.globalMenuKongMigrationFeatureProvider =
        GlobalMenuKongMigrationFeature_Factory.create(
            experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
    // Depends on Retrofit, the network configuration and the migration feature. It is not cached,
    // so each repository construction resolves the service again.
    this.provideMenuServiceProvider =
        MenuNetworkModule_ProvidesMenuService$menu_renvalioReleaseFactory.create(
            retrofitProvider,
            networkConfigurationProvider,
            globalMenuKongMigrationFeatureProvider);
    // The ClockModule factory is obtained with create() every time a clock is needed, here and in
    // several mappers below, rather than being kept in a field.
    this.timeAndDayOfWeekResolverProvider =
        TimeAndDayOfWeekResolver_Factory.create(
            ClockModule_ProvidesClock$menu_renvalioReleaseFactory.create());
    // The schedule and preorder resolvers both take the same timeAndDayOfWeekResolverProvider.
    this.menuScheduleResolverProvider =
        MenuScheduleResolver_Factory.create(timeAndDayOfWeekResolverProvider);
    this.preorderResolverProvider = PreorderResolver_Factory.create(timeAndDayOfWeekResolverProvider);
    this.kirkProvider = new KirkProvider(appComponentParam);
    // InstanceFactory hands back the stored activity on every get, with no AppComponent lookup.
    this.activityProvider = InstanceFactory.create(activityParam);
    // The SEO name is derived from the activity by a module function; being unwrapped, it is
    // computed again on each get.
    this.restaurantSeoNameProvider =
        MenuModule_Companion_ProvidesRestaurantSeoName$menu_renvalioReleaseFactory.create(
            activityProvider);
    // Combines Kirk with the SEO name. It is assigned before the domain mappers and repository
    // because they capture it.
    this.menuLoggerProvider =
        MenuLogger_Factory.create(kirkProvider, restaurantSeoNameProvider);
    // Takes both resolvers, a clock, a ServiceTypeMapper and the logger, in the order the factory
    // expects.
    this.domainMenuMapperProvider =
        DomainMenuMapper_Factory.create(
            menuScheduleResolverProvider,
            preorderResolverProvider,
            ClockModule_ProvidesClock$menu_renvalioReleaseFactory.create(),
            ServiceTypeMapper_Factory.create(),
            menuLoggerProvider);
    this.domainItemMapperProvider = DomainItemMapper_Factory.create(menuLoggerProvider);
    this.coroutineContextsProvider = new CoroutineContextsProvider(appComponentParam);
    this.connectivityCheckerProvider = new ConnectivityCheckerProvider(appComponentParam);
    this.dynamicDeliveryFeesFeatureProvider =
        new DynamicDeliveryFeesFeatureProvider(appComponentParam);
    // Nine inputs, ending with the dynamic delivery fees feature taken from AppComponent.
    // MenuViewModel is the only consumer wired here.
    this.menuRepositoryProvider =
        MenuRepository_Factory.create(
            provideMenuServiceProvider,
            domainMenuMapperProvider,
            domainItemMapperProvider,
            coroutineContextsProvider,
            networkConfigurationProvider,
            countryCodeProvider,
            connectivityCheckerProvider,
            menuLoggerProvider,
            dynamicDeliveryFeesFeatureProvider);
    // Also passed directly to MenuViewModel. Since it is not cached, the cache the view model
    // receives and the one inside BasketRepository are distinct objects.
    this.basketCacheProvider = BasketCache_Factory.create(applicationProvider);
    this.globalBasketKongMigrationFeatureProvider =
        new GlobalBasketKongMigrationFeatureProvider(appComponentParam);
    // The current and legacy basket services are built from the same three providers, including
    // the basket migration feature from AppComponent, and the repository receives both.
    this.provideBasketServiceProvider =
        BasketNetworkModule_ProvidesBasketService$basket_api_releaseFactory.create(
            retrofitProvider,
            networkConfigurationProvider,
            globalBasketKongMigrationFeatureProvider);
    this.provideLegacyBasketServiceProvider =
        BasketNetworkModule_ProvidesLegacyBasketService$basket_api_releaseFactory.create(
            retrofitProvider,
            networkConfigurationProvider,
            globalBasketKongMigrationFeatureProvider);
    this.basketLoggerProvider = BasketLogger_Factory.create(kirkProvider);
    // Turns failures into errors using the connectivity checker. Only BasketRepository receives
    // it.
    this.errorMapperProvider = ErrorMapper_Factory.create(connectivityCheckerProvider);
    this.globalBasketOrchestratorFeatureProvider =
        new GlobalBasketOrchestratorFeatureProvider(appComponentParam);
    // Combines both services, the cache, coroutine contexts, a clock, an ErrorProvider, the
    // logger, the error mapper and the orchestrator feature.
    this.basketRepositoryProvider =
        BasketRepository_Factory.create(
            provideBasketServiceProvider,
            provideLegacyBasketServiceProvider,
            basketCacheProvider,
            coroutineContextsProvider,
            ClockModule_ProvidesClock$menu_renvalioReleaseFactory.create(),
            ErrorProvider_Factory.create(),
            basketLoggerProvider,
            errorMapperProvider,
            globalBasketOrchestratorFeatureProvider);
    // This and the next four basket use cases all take basketRepositoryProvider.
    // SwitchMenuUseCase, further down, takes only a ServiceTypeMapper.
    this.getBasketUseCaseProvider = GetBasketUseCase_Factory.create(basketRepositoryProvider);
    this.addProductMapperProvider =
        AddProductMapper_Factory.create(
            ClockModule_ProvidesClock$menu_renvalioReleaseFactory.create());
    // Reuses addProductMapperProvider, so it must come after that assignment. UpdateDealMapper
    // further down is also given addProductMapperProvider, not updateProductMapperProvider.
    this.addDealMapperProvider =
        AddDealMapper_Factory.create(
            ClockModule_ProvidesClock$menu_renvalioReleaseFactory.create(),
            addProductMapperProvider);
    // Besides the repository and both add mappers, it takes a GeoLocationMapper from the basket
    // API module.
    this.addToBasketUseCaseProvider =
        AddToBasketUseCase_Factory.create(
            basketRepositoryProvider,
            addProductMapperProvider,
            addDealMapperProvider,
            GeoLocationMapper_Factory.create());
    this.updateProductMapperProvider =
        UpdateProductMapper_Factory.create(
            ClockModule_ProvidesClock$menu_renvalioReleaseFactory.create());
    this.updateDealMapperProvider =
        UpdateDealMapper_Factory.create(
            ClockModule_ProvidesClock$menu_renvalioReleaseFactory.create(),
            addProductMapperProvider);
    this.updateBasketUseCaseProvider =
        UpdateBasketUseCase_Factory.create(
            basketRepositoryProvider, updateProductMapperProvider, updateDealMapperProvider);
    this.removeFromBasketUseCaseProvider =
        RemoveFromBasketUseCase_Factory.create(basketRepositoryProvider);
    this.switchServiceTypeUseCaseProvider =
        SwitchServiceTypeUseCase_Factory.create(basketRepositoryProvider);
    this.switchMenuUseCaseProvider =
        SwitchMenuUseCase_Factory.create(ServiceTypeMapper_Factory.create());
    this.crossSellFeatureProvider = new CrossSellFeatureProvider(appComponentParam);
    // The only network binding cached with DoubleCheck, and the only one built from the base
    // OkHttpClient rather than the shared Retrofit provider.
    this.provideCrossSellServiceProvider =
        DoubleCheck.provider(
            CrossSellNetworkModule_ProvidesCrossSellService$menu_renvalioReleaseFactory.create(
                baseOkHttpClientProvider, networkConfigurationProvider));
    this.crossSellTimeResolverProvider =
        CrossSellTimeResolver_Factory.create(timeAndDayOfWeekResolverProvider);
    this.domainCrossSellMapperProvider =
        DomainCrossSellMapper_Factory.create(
            DomainCrossSellItemMapper_Factory.create(), menuLoggerProvider);
    this.crossSellRepositoryProvider =
        CrossSellRepository_Factory.create(
            provideCrossSellServiceProvider,
            coroutineContextsProvider,
            crossSellTimeResolverProvider,
            countryCodeProvider,
            domainCrossSellMapperProvider);
    // Pairs the cross-sell feature from AppComponent with the repository. The branded use case
    // below takes only its feature.
    this.crossSellUseCaseProvider =
        CrossSellUseCase_Factory.create(crossSellFeatureProvider, crossSellRepositoryProvider);
    this.brandedCrossSellFeatureProvider =
        new BrandedCrossSellFeatureProvider(appComponentParam);
    this.brandedCrossSellUseCaseProvider =
        BrandedCrossSellUseCase_Factory.create(brandedCrossSellFeatureProvider);
    // Takes a ServiceTypeMapper and an item-details mapper, both created inline.
    this.displayBasketMapperProvider =
        DisplayBasketMapper_Factory.create(
            ServiceTypeMapper_Factory.create(), DisplayBasketItemDetailsMapper_Factory.create());
    this.crashLoggerProvider = new CrashLoggerProvider(appComponentParam);
    this.eventLoggerProvider = new EventLoggerProvider(appComponentParam);
    this.performanceLoggerProvider = new PerformanceLoggerProvider(appComponentParam);
    // Supplies the TimerWrapper that MenuViewModel uses, distinct from the one timerWrapper()
    // gives ItemSelector.
    this.timerWrapperProvider = TimerWrapper_Factory.create(performanceLoggerProvider);
    this.eventTrackerProvider = new EventTrackerProvider(appComponentParam);
    // Built here from the experiment manager and flag manager. It feeds both CheckoutNavigator and
    // MenuViewModel.
    this.mcDonaldsPopupsFeatureProvider =
        McDonaldsPopupsFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    // One provider feeds both the category mediator and the search mediator, each resolving its
    // own mapper.
    this.displayItemsMapperProvider =
        DisplayItemsMapper_Factory.create(DisplayCategoryBasketItemDetailsMapper_Factory.create());
    this.displayItemsMediatorProvider =
        DisplayItemsMediator_Factory.create(displayItemsMapperProvider);
    this.displaySearchItemsMediatorProvider =
        DisplaySearchItemsMediator_Factory.create(displayItemsMapperProvider);
    this.offersTextSourceFeatureProvider =
        OffersTextSourceFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    // The offer-notification service uses Retrofit and the network configuration.
    this.offerNotificationsServiceProvider =
        OfferNotificationsNetworkModule_ProvidesOfferNotificationsService$menu_renvalioReleaseFactory
            .create(retrofitProvider, networkConfigurationProvider);
    // Builds the Accept-Language header value from the country code and a LanguageFactory; the
    // offer repository is its only consumer.
    this.qualifyAcceptLanguageHeaderValueProvider =
        QualifyAcceptLanguageHeaderValue_Factory.create(
            countryCodeProvider, LanguageFactory_Factory.create());
    this.offerNotificationsRepositoryProvider =
        OfferNotificationsRepository_Factory.create(
            offerNotificationsServiceProvider,
            coroutineContextsProvider,
            countryCodeProvider,
            qualifyAcceptLanguageHeaderValueProvider);
    // Consumed by both UpdateOfferNotificationsDelegate and DisplayMenuOverrideMapper.
    this.offerNotificationsUseCaseProvider =
        OfferNotificationsUseCase_Factory.create(
            offersTextSourceFeatureProvider, offerNotificationsRepositoryProvider);
    this.updateOfferNotificationsDelegateProvider =
        UpdateOfferNotificationsDelegate_Factory.create(offerNotificationsUseCaseProvider);
    this.displayOfferMapperProvider =
        DisplayOfferMapper_Factory.create(timeAndDayOfWeekResolverProvider);
    // Combines the offer display mapper, a tag mapper and the offer-notification use case;
    // DisplayMenuMapper below wraps it.
    this.displayMenuOverrideMapperProvider =
        DisplayMenuOverrideMapper_Factory.create(
            displayOfferMapperProvider,
            DisplayTagMapper_Factory.create(),
            offerNotificationsUseCaseProvider);
    this.displayMenuMapperProvider =
        DisplayMenuMapper_Factory.create(displayMenuOverrideMapperProvider);
    // DoubleCheck means one MergeListDataProvider per component, shared by every ShowDishesUseCase
    // built below.
    this.dishesDataProvider =
        DoubleCheck.provider(MenuModule_Companion_ProvideDishesData$menu_renvalioReleaseFactory.create());
    this.showDishesUseCaseProvider =
        ShowDishesUseCase_Factory.create(dishesDataProvider, DisplayDishItemsMapper_Factory.create());
    this.menuDishShowcasePopularFeatureProvider =
        MenuDishShowcasePopularFeature_Factory.create(
            experimentManagerProvider, featureFlagManagerProvider);
    // Mediator inputs: category quantities mapper, menu mapper, dishes use case, both loggers and
    // the popular-dish showcase feature.
    this.displayMenuMediatorProvider =
        DisplayMenuMediator_Factory.create(
            DisplayCategoryQuantitiesMapper_Factory.create(),
            displayMenuMapperProvider,
            showDishesUseCaseProvider,
            eventLoggerProvider,
            crashLoggerProvider,
            menuDishShowcasePopularFeatureProvider);
    this.displayItemSelectorItemMapperProvider =
        DisplayItemSelectorItemMapper_Factory.create(menuLoggerProvider);
    this.showItemSelectorUseCaseProvider =
        ShowItemSelectorUseCase_Factory.create(
            displayItemSelectorItemMapperProvider, crashLoggerProvider);
    // Navigation to checkout depends on a checkout data mapper, the popups feature and the flag
    // manager.
    this.checkoutNavigatorProvider =
        CheckoutNavigator_Factory.create(
            DisplayCheckoutDataMapper_Factory.create(),
            mcDonaldsPopupsFeatureProvider,
            featureFlagManagerProvider);
    // Twenty-nine providers in the exact order the factory expects. Some are created inline by
    // their own factories, and several shared providers, such as showDishesUseCaseProvider, reach
    // the view model both directly and through a mediator.
    this.menuViewModelProvider =
        MenuViewModel_Factory.create(
            menuRepositoryProvider,
            basketCacheProvider,
            getBasketUseCaseProvider,
            addToBasketUseCaseProvider,
            updateBasketUseCaseProvider,
            removeFromBasketUseCaseProvider,
            switchServiceTypeUseCaseProvider,
            switchMenuUseCaseProvider,
            crossSellUseCaseProvider,
            brandedCrossSellUseCaseProvider,
            DisplayBasketTrayMapper_Factory.create(),
            displayBasketMapperProvider,
            DisplayReviewsMapper_Factory.create(),
            DisplayErrorMapper_Factory.create(),
            crashLoggerProvider,
            eventLoggerProvider,
            ServiceTypeHintMapper_Factory.create(),
            DisplayFavouriteItemsMapper_Factory.create(),
            timerWrapperProvider,
            eventTrackerProvider,
            mcDonaldsPopupsFeatureProvider,
            displayItemsMediatorProvider,
            displaySearchItemsMediatorProvider,
            BasketChangesMapper_Factory.create(),
            updateOfferNotificationsDelegateProvider,
            displayMenuMediatorProvider,
            showDishesUseCaseProvider,
            showItemSelectorUseCaseProvider,
            checkoutNavigatorProvider);
    // DisplayItemQualifiedResolver's factory is created three times for the item selector: once
    // for this mapper, once for the button mapper and once directly for the view model.
    this.displayItemSelectorMapperProvider =
        DisplayItemSelectorMapper_Factory.create(DisplayItemQualifiedResolver_Factory.create());
    this.displayItemSelectorItemStateHandlerProvider =
        DisplayItemSelectorItemStateHandler_Factory.create(eventLoggerProvider);
    this.displayItemSelectorButtonMapperProvider =
        DisplayItemSelectorButtonMapper_Factory.create(
            DisplayItemQualifiedResolver_Factory.create());
    // Six inputs; BasketChangesMapper is also used by MenuViewModel, created separately for each.
    this.itemSelectorViewModelProvider =
        ItemSelectorViewModel_Factory.create(
            displayItemSelectorMapperProvider,
            displayItemSelectorItemStateHandlerProvider,
            BasketChangesMapper_Factory.create(),
            displayItemSelectorButtonMapperProvider,
            DisplayItemQualifiedResolver_Factory.create(),
            eventLoggerProvider);
    // The 2 is the expected entry count, matching the two puts. The raw double cast turns
    // Provider<MenuViewModel> into Provider<ViewModel>, which generics would not allow directly;
    // the unchecked warning is suppressed on initialize.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(MenuViewModel.class, (Provider) ((Provider) menuViewModelProvider))
            .put(ItemSelectorViewModel.class, (Provider) ((Provider) itemSelectorViewModelProvider))
            .build();
    // SingleCheck memoizes without the locking that DoubleCheck uses. It is assigned last because
    // it captures the map provider.
    this.viewModelFactoryProvider =
        SingleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * The inject overrides all delegate to the private inject methods and discard the returned
   * instance.
   */
  @Override
  public void inject(MenuAgeVerificationFragment menuAgeVerificationFragment) {
    injectMenuAgeVerificationFragment(menuAgeVerificationFragment);
  }

  @Override
  public void inject(MenuActivity menuActivity) {
    injectMenuActivity(menuActivity);
  }

  @Override
  public void inject(MenuLandingPageFragment menuLandingPageFragment) {
    injectMenuLandingPageFragment(menuLandingPageFragment);
  }

  @Override
  public void inject(MenuCategoryFragment menuCategoryFragment) {
    injectMenuCategoryFragment(menuCategoryFragment);
  }

  @Override
  public void inject(MenuAlcoholLicenseFragment menuAlcoholLicenseFragment) {
    injectMenuAlcoholLicenseFragment(menuAlcoholLicenseFragment);
  }

  @Override
  public void inject(MenuSearchFragment menuSearchFragment) {
    injectMenuSearchFragment(menuSearchFragment);
  }

  @Override
  public void inject(ItemSelector itemSelector) {
    injectItemSelector(itemSelector);
  }

  @Override
  public void inject(BasketFragment basketFragment) {
    injectBasketFragment(basketFragment);
  }

  @Override
  public void inject(FavouritesFragment favouritesFragment) {
    injectFavouritesFragment(favouritesFragment);
  }

  @Override
  public void inject(DeliveryFeeInfoDialog deliveryFeeInfoDialog) {
    injectDeliveryFeeInfoDialog(deliveryFeeInfoDialog);
  }

  /**
   * Entry point for callers, for example builder().activity(a).container(app).build().
   */
  public static MenuComponent.Builder builder() {
    return new DaggerMenuComponent.Builder();
  }

  /**
   * Both fields start null; each setter stores its argument only after a null check, and build()
   * refuses to run until both are set.
   */
  private static final class Builder implements MenuComponent.Builder {
    private Activity activity;

    private AppComponent appComponent;

    /**
     * Passing null throws NullPointerException at once, before the builder stores anything.
     */
    public Builder setActivity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    /**
     * Interface method that delegates to setActivity.
     */
    @Override
    public MenuComponent.Builder activity(Activity activityParam) {
      return setActivity(activityParam);
    }

    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Interface method that delegates to setAppComponent.
     */
    @Override
    public MenuComponent.Builder container(AppComponent appComponentParam) {
      return setAppComponent(appComponentParam);
    }

    /**
     * Example: if activity() was called but container() never was, the first check passes, the
     * second throws IllegalStateException naming AppComponent, and no component is constructed.
     */
    @Override
    public MenuComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMenuComponent(appComponent, activity);
    }
  }

  /**
   * Calls appComponent.retrofit() on every get and keeps nothing, so any caching belongs to
   * AppComponent. A null result throws NullPointerException.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the menu, basket, cross-sell and offer-notification service bindings and by the menu
   * repository.
   */
  private static class NetworkConfigurationProvider implements Provider<NetworkConfiguration> {
    private final AppComponent appComponent;

    NetworkConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkConfiguration get() {
      return Preconditions.checkNotNull(
          appComponent.networkConfiguration(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consulted only when a BasketCache is built.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer is the cross-sell service, and because that binding is DoubleCheck-cached
   * this provider is read once per component.
   */
  private static class BaseOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    BaseOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.baseOkHttpClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the menu migration, popups, offers text and dish showcase features built in this
   * component.
   */
  private static class ExperimentManagerProvider implements Provider<ExperimentManager> {
    private final AppComponent appComponent;

    ExperimentManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExperimentManager get() {
      return Preconditions.checkNotNull(
          appComponent.experimentManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the same four features as the experiment manager and by CheckoutNavigator.
   */
  private static class FeatureFlagManagerProvider implements Provider<FeatureFlagManager> {
    private final AppComponent appComponent;

    FeatureFlagManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlagManager get() {
      return Preconditions.checkNotNull(
          appComponent.featureFlagManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the menu migration feature, the menu and cross-sell repositories, the
   * offer-notification repository and the Accept-Language header value.
   */
  private static class CountryCodeProvider implements Provider<CountryCode> {
    private final AppComponent appComponent;

    CountryCodeProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CountryCode get() {
      return Preconditions.checkNotNull(
          appComponent.countryCode(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Kirk reaches both MenuLogger and BasketLogger through this adapter.
   */
  private static class KirkProvider implements Provider<Kirk> {
    private final AppComponent appComponent;

    KirkProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Kirk get() {
      return Preconditions.checkNotNull(
          appComponent.kirk(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given to the menu, basket, cross-sell and offer-notification repositories.
   */
  private static class CoroutineContextsProvider implements Provider<CoroutineContexts> {
    private final AppComponent appComponent;

    CoroutineContextsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoroutineContexts get() {
      return Preconditions.checkNotNull(
          appComponent.coroutineContexts(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the menu repository and by ErrorMapper.
   */
  private static class ConnectivityCheckerProvider implements Provider<ConnectivityChecker> {
    private final AppComponent appComponent;

    ConnectivityCheckerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConnectivityChecker get() {
      return Preconditions.checkNotNull(
          appComponent.connectivityChecker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer here is the menu repository; the landing page fetches the same AppComponent
   * method directly.
   */
  private static class DynamicDeliveryFeesFeatureProvider
      implements Provider<DynamicDeliveryFeesFeature> {
    private final AppComponent appComponent;

    DynamicDeliveryFeesFeatureProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DynamicDeliveryFeesFeature get() {
      return Preconditions.checkNotNull(
          appComponent.dynamicDeliveryFeesFeature(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Input to both the current and legacy basket service bindings.
   */
  private static class GlobalBasketKongMigrationFeatureProvider
      implements Provider<GlobalBasketKongMigrationFeature> {
    private final AppComponent appComponent;

    GlobalBasketKongMigrationFeatureProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GlobalBasketKongMigrationFeature get() {
      return Preconditions.checkNotNull(
          appComponent.globalBasketKongMigrationFeature(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to BasketRepository.
   */
  private static class GlobalBasketOrchestratorFeatureProvider
      implements Provider<GlobalBasketOrchestratorFeature> {
    private final AppComponent appComponent;

    GlobalBasketOrchestratorFeatureProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GlobalBasketOrchestratorFeature get() {
      return Preconditions.checkNotNull(
          appComponent.globalBasketOrchestratorFeature(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to CrossSellUseCase.
   */
  private static class CrossSellFeatureProvider implements Provider<CrossSellFeature> {
    private final AppComponent appComponent;

    CrossSellFeatureProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CrossSellFeature get() {
      return Preconditions.checkNotNull(
          appComponent.crossSellFeature(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to BrandedCrossSellUseCase.
   */
  private static class BrandedCrossSellFeatureProvider
      implements Provider<BrandedCrossSellFeature> {
    private final AppComponent appComponent;

    BrandedCrossSellFeatureProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BrandedCrossSellFeature get() {
      return Preconditions.checkNotNull(
          appComponent.brandedCrossSellFeature(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the menu mediator, the item-selector use case and MenuViewModel.
   */
  private static class CrashLoggerProvider implements Provider<CrashLogger> {
    private final AppComponent appComponent;

    CrashLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CrashLogger get() {
      return Preconditions.checkNotNull(
          appComponent.crashLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the menu mediator, the item-selector state handler and both view models.
   */
  private static class EventLoggerProvider implements Provider<EventLogger> {
    private final AppComponent appComponent;

    EventLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventLogger get() {
      return Preconditions.checkNotNull(
          appComponent.eventLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read each time TimerWrapper_Factory builds a TimerWrapper for MenuViewModel.
   */
  private static class PerformanceLoggerProvider implements Provider<PerformanceLogger> {
    private final AppComponent appComponent;

    PerformanceLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PerformanceLogger get() {
      return Preconditions.checkNotNull(
          appComponent.performanceLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies MenuViewModel; BasketFragment gets its tracker by calling AppComponent directly.
   */
  private static class EventTrackerProvider implements Provider<EventTracker> {
    private final AppComponent appComponent;

    EventTrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(
          appComponent.eventTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
