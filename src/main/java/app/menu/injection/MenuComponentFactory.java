/*
 * Builds the menu object graph for one Activity and injects it into the menu screens, bottom
 * sheets, the item selector, a dialog and MenuActivity. A caller gets a builder from builder(),
 * sets the Activity and the AppGraph, and build() creates MenuComponentImpl, whose constructor
 * stores both and then wires a small set of providers in initialize. Each inject overload passes
 * its target to a populate method, which fills it through static inject calls with objects taken
 * from appModule or made by private create methods. The create methods cache nothing, so every
 * call constructs a fresh object tree. Only recommendationsServiceProvider,
 * recommendationCacheProvider (DoubleCheck) and viewModelFactoryProvider (SingleCheck) keep one
 * value for the life of a component.
 */
package app.menu.injection;

import android.app.Activity;
import android.app.Application;

import menubinders.AgeVerificationBinder;
import menubinders.ItemSelectorBinder;
import menubinders.MenuCategoryBinder;
import menubinders.MenuLandingBinder;
import menubinders.MenuSearchBinder;
import menubinders.ServiceFeeBinder;

import menumapping.CurrencyFormatter;
import menu.display.FilteredMenuMapBuilder;
import menumapping.GetBogofBogohpOffersForCategories;
import menumapping.ItemDetailsMapper;
import menumapping.ItemImageMapper;
import menumapping.ItemLabelMapper;
import menumapping.ItemNameMapper;
import menumapping.ItemPriceMapper;
import menumapping.ItemTagMapper;
import menumapping.ItemsDisplayMapper;
import app.format.PriceFormatter;
import menumapping.ServiceTypeResolver;
import menu.display.StampCardStateMapper;

import com.privomex.tellenia.api.network.TelleNiaService;
import com.renvalio.basketapi.network.api.BasketService;
import com.renvalio.menu.valvivan.ValviVanFragment;
import com.renvalio.menu.network.api.MenuSearchService;
import com.renvalio.menu.network.api.MenuService;
import com.renvalio.menu.network.api.OfferNotificationsService;
import com.renvalio.menu.network.api.RecommendationsService;
import com.renvalio.menu.productinfo.network.api.ProductInfoService;
import com.renvalio.menu.productinfo.ui.ProductInfoFragment;
import com.renvalio.menu.ui.AllCategoriesBottomSheetFragment;
import com.renvalio.menu.ui.BasketFragment;
import com.renvalio.menu.ui.DeliveryFeeInfoBottomSheetFragment;
import com.renvalio.menu.ui.DepositInfoBottomSheetFragment;
import com.renvalio.menu.ui.FavouritesFragment;
import com.renvalio.menu.ui.FeesAndChargesBottomSheetFragment;
import com.renvalio.menu.ui.ItemSelector;
import com.renvalio.menu.ui.MenuActivity;
import com.renvalio.menu.ui.MenuAgeVerificationFragment;
import com.renvalio.menu.ui.MenuAlcoholLicenseFragment;
import com.renvalio.menu.ui.MenuCategoryFragment;
import com.renvalio.menu.ui.MenuLandingPageFragment;
import com.renvalio.menu.ui.MenuSearchFragment;
import com.renvalio.menu.ui.ServiceFeeInfoBottomSheetFragment;
import com.renvalio.menu.ui.widget.DeliveryFeeInfoDialog;

import core.AppGraph;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.menu.display.BasketSummaryBinder;
import app.menu.display.MenuOverrideBinder;
import app.menu.display.OffersPresenter;
import app.menu.display.StampCardActionDispatcher;

import itemselection.AllergenInfoBinder;
import itemselection.CategoryOfferBinder;

import client.ServiceClient;

import app.menu.domain.GetBasketUseCase;
import app.menu.domain.ItemSelectorEvents;
import app.menu.domain.MenuOfferNotificationsUseCase;
import menudomain.ServiceTypeResolverUseCase;

import app.menu.display.DeliveryFeesPresenter;
import menupresentation.DynamicServiceFeeMapper;
import app.menu.display2.ServiceInfoPresenter;

import app.menu.features.MenuDisplayAllergensFromItemSelectorFeature;
import app.menu.features.MenuOneAppHeaderFlag;
import app.menu.features.MenuOneAppQuickAddFlag;
import app.menu.features.MenuTempOfflineServiceTypeFlag;
import menuflags.StampCardLimitFlag;

import app.featureflags.BusyBannerFlag;
import app.featureflags.Feature;
import app.featureflags.MenuMultiLanguageFeature;
import app.featureflags.MenuRestaurantReviewsLimitFeature;

/**
 * Holds only the static builder() entry point. The component and builder types are private nested
 * classes, so callers reach them only through the MenuComponent and
 * MenuComponent.MenuComponentBuilder interfaces.
 */
public final class MenuComponentFactory {

  /**
   * Returns a new, empty builder on every call. Builders are never shared, so two callers can
   * build independent components for two activities without seeing each other's inputs.
   */
  public static MenuComponent.MenuComponentBuilder builder() {
    return new MenuComponentBuilderImpl();
  }

  /**
   * Collects the two required inputs. The setters may be called in any order, and calling one
   * again replaces the earlier value; nothing is constructed until build() runs.
   */
  private static final class MenuComponentBuilderImpl implements MenuComponent.MenuComponentBuilder {

    /**
     * Stays null until setActivity is called, and build() refuses to continue while it is still
     * null.
     */
    private Activity activity;
    /**
     * Stays null until setAppModule is called. The finished component reads every app-wide service
     * through this graph.
     */
    private AppGraph appModule;

    @Override
    public MenuComponent build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException naming the missing type. For
      // example, calling build() after only setActivity(a) passes this check and then fails on the
      // AppGraph check, before any object is created.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appModule, AppGraph.class);
      // The AppGraph comes first and the Activity second, matching the MenuComponentImpl
      // constructor. Each build() call makes a separate component with its own cached providers,
      // so two components share only what appModule itself returns.
      return new MenuComponentImpl(appModule, activity);
    }

    @Override
    public MenuComponentBuilderImpl setActivity(Activity activity) {
      // checkNotNull throws NullPointerException at once on a null argument. A null therefore
      // never reaches the field, and the failure points at the caller instead of surfacing later
      // in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MenuComponentBuilderImpl setAppModule(AppGraph appModule) {
      // Uses the same eager null check as setActivity, and returns this so the calls can be
      // chained before build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Holds the graph for one Activity. Its fields are either providers assigned once in initialize
   * or the two constructor inputs that every create method reads.
   */
  private static final class MenuComponentImpl implements MenuComponent {

    /**
     * Assigned in initialize from the chain that receives ValviVanMenuViewModel and its provider.
     * Its value is the input passed to ViewModelFactoryCreator.
     */
    private Provider viewModelMapProvider;
    /**
     * Wrapped in SingleCheck. The first get() builds the ViewModelFactory, and every later get()
     * on this component returns that same instance.
     */
    private Provider<viewmodels.ViewModelFactory> viewModelFactoryProvider;
    /**
     * Wraps the constructor's Activity through InstanceFactory, so every get() returns that same
     * object. activityKeyProvider derives its key from this provider.
     */
    private Provider<Activity> activityProvider;
    /**
     * Used only by the MenuStateUseCase wiring. The private provideActivityKey() method computes
     * its key separately by calling ActivityKeyFactory.provideKey on each use.
     */
    private Provider<String> activityKeyProvider;
    /**
     * Built over basketRepositoryProvider and activityKeyProvider. Inside this class, the ValviVan
     * view model creator is its only consumer.
     */
    private Provider<menudomain.MenuStateUseCase> menuStateUseCaseProvider;
    private groupviewmodels.ValviVanViewModelCreator valviVanViewModelCreator;
    private Provider<com.renvalio.menu.valvivan.ValviVanViewModel.Factory> valviVanViewModelFactoryProvider;
    /**
     * Wraps a GroupMemberFormatter factory. It is passed only to the ValviVan status view model
     * creator.
     */
    private Provider<cyneza.GroupMemberMapper> groupMemberMapperProvider;
    /**
     * Built over basketRepositoryProvider. Besides this field, it is handed to the status view
     * model creator through a local that keeps its concrete type.
     */
    private Provider<ServiceTypeResolverUseCase> serviceTypeResolverUseCaseProvider;
    private groupviewmodels.ValviVanStatusViewModelCreator valviVanStatusViewModelCreator;
    private Provider<com.renvalio.menu.valvivan.ValviVanStatusViewModel.Factory> valviVanStatusViewModelFactoryProvider;
    /**
     * The providers from here to orderStoreProvider are assigned in initialize. The plain bridge
     * providers read appModule afresh on every get(), so a null from appModule only surfaces as a
     * NullPointerException when a dependent object is first built.
     */
    private Provider<ServiceClient> serviceClientProvider;
    private Provider<servicesettings.ServiceSettings> serviceSettingsProvider;
    /**
     * Wrapped in DoubleCheck. Every OfferNotificationsDataSource built in this component, in any
     * screen's view model factory, therefore receives the same RecommendationsService.
     */
    private Provider<RecommendationsService> recommendationsServiceProvider;
    /**
     * Wrapped in DoubleCheck. Every MenuOfferNotificationsUseCase built here gets this one memory
     * cache, so recommendation sets cached by one screen's factory are visible to the others in
     * the same component.
     */
    private Provider<caching.MemoryCache<menumodels.RecommendationSet>> recommendationCacheProvider;
    /**
     * Wraps BasketServiceFactory without caching. It feeds basketRepositoryProvider only;
     * createBasketService builds its services through a separate static call.
     */
    private Provider<BasketService> basketServiceProvider;
    private Provider<Application> applicationProvider;
    private Provider<device.DeviceInfo> deviceInfoProvider;
    /**
     * Combines applicationProvider and deviceInfoProvider. It is wired only into
     * basketRepositoryProvider.
     */
    private Provider<basketdata.BasketStorage> basketStorageProvider;
    private Provider<session.UserSession> userSessionProvider;
    private Provider<country.CountryConfig> countryConfigProvider;
    private Provider<basketdata.BasketCountryRules> basketCountryRulesProvider;
    private Provider<logging.TraceLogger> traceLoggerProvider;
    private Provider<tracing.BasketTracer> basketTracerProvider;
    private Provider<Feature.Source> featureSourceProvider;
    private Provider<MenuMultiLanguageFeature> multiLanguageFeatureProvider;
    private Provider<orders.OrderStore> orderStoreProvider;
    private Provider<ordertracking.OrderTracker> orderTrackerProvider;
    /**
     * Not wrapped in DoubleCheck or SingleCheck, so this class keeps no single BasketRepository.
     * LoadMenuUseCase, RefreshMenuUseCase, ItemSelectorEvents, MenuStateUseCase and
     * ServiceTypeResolverUseCase each receive this provider, not an instance.
     */
    private Provider<basket.repository.BasketRepository> basketRepositoryProvider;
    private Provider<menudomain.LoadMenuUseCase> loadMenuUseCaseProvider;
    private Provider<menudomain.RefreshMenuUseCase> refreshMenuUseCaseProvider;
    private Provider<ItemSelectorEvents> itemSelectorEventsProvider;
    private Provider<strings.StringProvider> stringProviderProvider;
    /**
     * Built from the load, refresh and item-selector-event use case providers plus the strings
     * provider. ValviVanMenuViewModel is the only view model class passed into the chain that
     * feeds viewModelFactoryProvider.
     */
    private Provider<groupviewmodels.ValviVanMenuViewModel> valviVanMenuViewModelProvider;
    private final MenuComponentImpl menuComponentImpl = this;
    /**
     * Read by most create methods to reach app-wide services. The constructor sets it before
     * initialize runs, so it is non-null whenever any create method executes.
     */
    private final AppGraph appModule;
    /**
     * The Activity passed to setActivity. Binders such as PriceBinder, QuantityBinder and
     * SelectorImageBinder receive it directly, and the activity label, key and tag are recomputed
     * from it on each call.
     */
    private final Activity activity;

    /**
     * PromoHelper gets its own MenuLanguageMapper. createMenuViewModelFactory also passes a
     * separate MenuLanguageMapper directly, so each factory holds two of them, each with its own
     * MenuHeaderFeature.
     */
    private menusearch.PromoHelper createPromoHelper() {
      return new menusearch.PromoHelper(createMenuLanguageMapper());
    }

    /**
     * Combines the context from MenuContextFactory, a new MenuSession, the app's menu navigator
     * and event tracker, and new PaymentOptions. It is reached only through
     * createStampCardSectionMapper, so each offer section items mapper gets its own.
     */
    private StampCardStateMapper createStampCardStateMapper() {
      return new StampCardStateMapper(MenuContextFactory.provideContext(), createMenuSession(),
          Preconditions.checkNotNullFromComponent(appModule.menuNavigator()),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()), createPaymentOptions());
    }

    /**
     * The only injection that uses the SingleCheck ViewModelFactory, so every
     * ValviVanFragment injected from this component shares it. The group ordering and status
     * factories come from uncached providers. createMenuViewModelFactory builds a complete new
     * menu graph for this fragment.
     */
    private ValviVanFragment populateValviVan(ValviVanFragment fragment) {
      com.renvalio.menu.valvivan.ValviVanFragmentInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      com.renvalio.menu.valvivan.ValviVanFragmentInjector.injectValviVanViewModelFactory(fragment, valviVanViewModelFactoryProvider.get());
      com.renvalio.menu.valvivan.ValviVanFragmentInjector.injectValviVanStatusViewModelFactory(fragment, valviVanStatusViewModelFactoryProvider.get());
      com.renvalio.menu.valvivan.ValviVanFragmentInjector.injectMenuViewModelFactory(fragment, createMenuViewModelFactory());
      // The remaining six dependencies come straight from appModule. If any of them returns null,
      // checkNotNullFromComponent throws NullPointerException and leaves the fragment partly
      // injected, because the four factories above are already set.
      com.renvalio.menu.valvivan.ValviVanFragmentInjector.injectImageLoader(fragment, Preconditions.checkNotNullFromComponent(appModule.imageLoader()));
      com.renvalio.menu.valvivan.ValviVanFragmentInjector.injectCurrencyFormatter(fragment, Preconditions.checkNotNullFromComponent(appModule.currencyFormatter()));
      com.renvalio.menu.valvivan.ValviVanFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appModule.analytics()));
      com.renvalio.menu.valvivan.ValviVanFragmentInjector.injectMenuNavigator(fragment, Preconditions.checkNotNullFromComponent(appModule.menuNavigator()));
      com.renvalio.menu.valvivan.ValviVanFragmentInjector.injectFeatureToggles(fragment, Preconditions.checkNotNullFromComponent(appModule.featureToggles()));
      com.renvalio.menu.valvivan.ValviVanFragmentInjector.injectExperimentTracker(fragment, Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
      return fragment;
    }

    /**
     * Built directly for createBasketRepository and createMenuLoadUseCase, and each of them gets
     * its own instance. The MenuMultiLanguageFeature provider wired in initialize is a separate
     * path over featureSourceProvider.
     */
    private MenuMultiLanguageFeature createMultiLanguageFeature() {
      return new MenuMultiLanguageFeature(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Gets its own tracker and event repositories over appModule.storage(). createDealEligibility
     * builds a second pair, so these two objects share state only through whatever storage()
     * returns.
     */
    private feemapping.BasketCollector createBasketCollector() {
      return new feemapping.BasketCollector(createValviVanTrackerRepo(), createValviVanEventRepo());
    }

    /**
     * Combines strings, a BasketIconBinder over the Activity, a new BasketItemComparator and a
     * PriceBinder. It is used only by populateBasket.
     */
    private menubinding.BasketHeaderBinder createBasketHeaderBinder() {
      return new menubinding.BasketHeaderBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createBasketIconBinder(), new basketmapping.BasketItemComparator(), createPriceBinder());
    }

    /**
     * Pulls in a MenuOfferMapper, and through it a RatingsRepository holding two ReviewsStore
     * objects. It is created only inside createApiSessionProvider.
     */
    private menusupport.RatingSummaryMapper createRatingSummaryMapper() {
      return new menusupport.RatingSummaryMapper(Preconditions.checkNotNullFromComponent(appModule.eventTracker()),
          createMenuOfferMapper());
    }

    /**
     * The selector receives two factories, an ItemSelectorViewModelFactory and a full
     * MenuViewModelFactory, both built fresh here. Apart from appModule objects and the cached
     * recommendation service and cache, nothing the selector holds is shared with other screens.
     */
    private ItemSelector populateItemSelector(ItemSelector selector) {
      ItemSelectorBinder.injectItemSelectorViewModelFactory(selector, createItemSelectorViewModelFactory());
      ItemSelectorBinder.injectMenuViewModelFactory(selector, createMenuViewModelFactory());
      // SelectorSectionsBinder alone creates eleven section binders, and most of them build their
      // own ItemBadgesBinder, so this step allocates the bulk of the selector's view binders.
      ItemSelectorBinder.injectSelectorSectionsBinder(selector, createSelectorSectionsBinder());
      ItemSelectorBinder.injectSelectorHeaderBinder(selector, createSelectorHeaderBinder());
      ItemSelectorBinder.injectAnalytics(selector, Preconditions.checkNotNullFromComponent(appModule.analytics()));
      ItemSelectorBinder.injectBasketNavigator(selector, Preconditions.checkNotNullFromComponent(appModule.basketNavigator()));
      ItemSelectorBinder.injectDispatchers(selector, Preconditions.checkNotNullFromComponent(appModule.dispatchers()));
      ItemSelectorBinder.injectBadgeHelper(selector, createBadgeHelper());
      return selector;
    }

    /**
     * Each call makes a new flag wrapper over appModule.featureSource(). populateMenuLanding,
     * createLandingScrollPresenter and createRestaurantInfoBinder each build one, so one landing
     * injection creates three.
     */
    private MenuDisplayAllergensFromItemSelectorFeature createMenuDisplayAllergensFeature() {
      return new MenuDisplayAllergensFromItemSelectorFeature(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Wraps a new MenuHeaderFeature. It is used by the MenuActivity injection and inside
     * createOffersUseCase.
     */
    private menuanalytics.HeaderTracker createHeaderTracker() {
      return new menuanalytics.HeaderTracker(createMenuHeaderFeature());
    }

    /**
     * Depends only on a MenuRatingMapper, which builds its own MenuSession. This is separate from
     * createMenuAvailability, which depends on a TimeAndDayResolver instead.
     */
    private menudomain.MenuAvailabilityUseCase createMenuAvailabilityUseCase() {
      return new menudomain.MenuAvailabilityUseCase(createMenuRatingMapper());
    }

    /**
     * Pairs a RatingSummaryMapper with a new MenuSession. Its only caller is
     * createOfferNotificationsDataSource, so each of the two data sources per menu view model
     * factory gets its own.
     */
    private menusupport.ApiSessionProvider createApiSessionProvider() {
      return new menusupport.ApiSessionProvider(createRatingSummaryMapper(), createMenuSession());
    }

    /**
     * The activity receives only its navigator, a header tracker and analytics. No view model
     * factory is built here, so this injection is much lighter than any fragment that takes a
     * MenuViewModelFactory.
     */
    private MenuActivity populateMenuActivity(MenuActivity menuActivity) {
      menubinders.MenuActivityBinder.injectMenuNavigator(menuActivity, Preconditions.checkNotNullFromComponent(appModule.menuNavigator()));
      menubinders.MenuActivityBinder.injectHeaderTracker(menuActivity, createHeaderTracker());
      menubinders.MenuActivityBinder.injectAnalytics(menuActivity, Preconditions.checkNotNullFromComponent(appModule.analytics()));
      return menuActivity;
    }

    /**
     * Used by the category, landing and search injections and by every MenuItemBinder, and each
     * use gets a separate wrapper over featureSource().
     */
    private menuflags.CategoryStampCardFlag createCategoryStampCardFlag() {
      return new menuflags.CategoryStampCardFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Wraps experimentTracker. The service fee sheet and the fees-and-charges sheet each receive
     * their own instance.
     */
    private menuanalytics.ServiceFeeTracker createServiceFeeTracker() {
      return new menuanalytics.ServiceFeeTracker(Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
    }

    private menubinding.BasketFooterBinder createBasketFooterBinder() {
      return new menubinding.BasketFooterBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
    }

    /**
     * Takes a new MenuSession. Its only consumer is createMenuDataSource.
     */
    private menusupport.RatingVisibility createRatingVisibility() {
      return new menusupport.RatingVisibility(createMenuSession());
    }

    /**
     * Builds a full MenuViewModelFactory even though the fragment receives only that factory and
     * analytics, so this injection pays for the whole menu graph.
     */
    private MenuAgeVerificationFragment populateAgeVerification(MenuAgeVerificationFragment fragment) {
      AgeVerificationBinder.injectMenuViewModelFactory(fragment, createMenuViewModelFactory());
      AgeVerificationBinder.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appModule.analytics()));
      return fragment;
    }

    /**
     * The landing fragment and LandingOfferBinder each call this, so one landing injection holds
     * two separate flag wrappers.
     */
    private menuflags.LandingOfferFlag createLandingOfferFlag() {
      return new menuflags.LandingOfferFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Receives the Activity, a ServiceInfoFlag and an allergens feature that are separate from the
     * instances the landing fragment gets directly.
     */
    private menupresentation.LandingScrollPresenter createLandingScrollPresenter() {
      return new menupresentation.LandingScrollPresenter(activity, createServiceInfoFlag(), createMenuDisplayAllergensFeature());
    }

    /**
     * The RefreshMenuUseCase here wraps a BasketRepository with its own BasketStorage, and the
     * holder also takes a second BasketStorage directly. One holder therefore reaches two storage
     * objects.
     */
    private menuviewmodels.BasketStateHolder createBasketStateHolder() {
      return new menuviewmodels.BasketStateHolder(createRefreshMenuUseCase(), new menusupport.MenuClock(), createBasketStorage());
    }

    /**
     * Combines a new FeeMapper with the calculator. It is called only from
     * createValviVanBasketFactory.
     */
    private feecalculation.FeeCalculator createFeeCalculator() {
      return new feecalculation.FeeCalculator(new feemapping.FeeMapper());
    }

    /**
     * Injects only analytics and the menu navigator; no view model factory is built for this
     * fragment.
     */
    private MenuAlcoholLicenseFragment populateAlcoholLicense(MenuAlcoholLicenseFragment fragment) {
      menubinders.AlcoholLicenseBinder.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appModule.analytics()));
      menubinders.AlcoholLicenseBinder.injectMenuNavigator(fragment, Preconditions.checkNotNullFromComponent(appModule.menuNavigator()));
      return fragment;
    }

    private MenuOneAppHeaderFlag createMenuOneAppHeaderFlag() {
      return new MenuOneAppHeaderFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Passes a new BasketStorage, a new PriceRounding, the activity key and label recomputed from
     * the Activity on this call, and an ActivityHelper built from the same Activity.
     */
    private grouppresentation.ValviVanPresenter createValviVanPresenter() {
      return new grouppresentation.ValviVanPresenter(createBasketStorage(), new menusupport.PriceRounding(),
          provideActivityKey(), provideActivityLabel(), createActivityHelper());
    }

    /**
     * Used only by createBasketRepository. The rules built through basketCountryRulesProvider in
     * initialize are a separate path over the same appModule.countryConfig().
     */
    private basketdata.BasketCountryRules createBasketCountryRules() {
      return new basketdata.BasketCountryRules(Preconditions.checkNotNullFromComponent(appModule.countryConfig()));
    }

    /**
     * ScheduleMatcher and OpeningHoursMatcher each build their own TimeAndDayResolver, so one
     * mapper holds two resolvers, plus a MenuClock and a MenuSession of its own.
     */
    private menusupport.MenuScheduleMapper createMenuScheduleMapper() {
      return new menusupport.MenuScheduleMapper(createScheduleMatcher(), createOpeningHoursMatcher(),
          MenuContextFactory.provideContext(), new menusupport.MenuClock(), createMenuSession());
    }

    /**
     * Injects eighteen members. MenuItemBinder, CategoryItemRowBinder and CategoryItemBinder each
     * build their own OffersPresenter and ItemBadgesBinder, so the three item binders share no
     * presenter or badge state.
     */
    private MenuCategoryFragment populateMenuCategory(MenuCategoryFragment fragment) {
      MenuCategoryBinder.injectEventTracker(fragment, Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
      MenuCategoryBinder.injectMenuViewModelFactory(fragment, createMenuViewModelFactory());
      MenuCategoryBinder.injectMenuItemBinder(fragment, createMenuItemBinder());
      MenuCategoryBinder.injectCategoryItemRowBinder(fragment, createCategoryItemRowBinder());
      MenuCategoryBinder.injectCategoryItemBinder(fragment, createCategoryItemBinder());
      MenuCategoryBinder.injectStringProvider(fragment, Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
      MenuCategoryBinder.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appModule.analytics()));
      MenuCategoryBinder.injectMenuNavigator(fragment, Preconditions.checkNotNullFromComponent(appModule.menuNavigator()));
      MenuCategoryBinder.injectImageLoader(fragment, Preconditions.checkNotNullFromComponent(appModule.imageLoader()));
      MenuCategoryBinder.injectBasketNavigator(fragment, Preconditions.checkNotNullFromComponent(appModule.basketNavigator()));
      MenuCategoryBinder.injectExperimentTracker(fragment, Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
      MenuCategoryBinder.injectOffersTracker(fragment, createOffersTracker());
      // This MenuSession is a separate object from the sessions inside the view model factory
      // injected earlier, although all of them derive their label and key from the same Activity.
      MenuCategoryBinder.injectMenuSession(fragment, createMenuSession());
      MenuCategoryBinder.injectDispatchers(fragment, Preconditions.checkNotNullFromComponent(appModule.dispatchers()));
      MenuCategoryBinder.injectItemPricePresenter(fragment, createItemPricePresenter());
      MenuCategoryBinder.injectCategoryStampCardFlag(fragment, createCategoryStampCardFlag());
      MenuCategoryBinder.injectAllergenNoticeFlag(fragment, createAllergenNoticeFlag());
      MenuCategoryBinder.injectMenuListFlag(fragment, createMenuListFlag());
      return fragment;
    }

    /**
     * Each call creates a new wrapper over featureSource(). The layout state factory, list, grid,
     * section and offer section mappers each request their own.
     */
    private MenuOneAppQuickAddFlag createMenuOneAppQuickAddFlag() {
      return new MenuOneAppQuickAddFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Receives its own ServiceInfoFlag. It is used only by populateBasket.
     */
    private ServiceInfoPresenter createServiceInfoPresenter() {
      return new ServiceInfoPresenter(createServiceInfoFlag());
    }

    /**
     * Uses the same argument order as basketRepositoryProvider in initialize, but builds every
     * argument here. Each call therefore yields a repository with its own BasketService,
     * BasketStorage, country rules, tracer, DeviceClock and order tracker.
     */
    private basket.repository.BasketRepository createBasketRepository() {
      return new basket.repository.BasketRepository(createBasketService(), createBasketStorage(),
          Preconditions.checkNotNullFromComponent(appModule.userSession()), MenuContextFactory.provideContext(),
          new device.DeviceClock(), createBasketCountryRules(), createBasketTracer(),
          Preconditions.checkNotNullFromComponent(appModule.deviceInfo()), createMultiLanguageFeature(),
          createOrderTracker());
    }

    /**
     * Wraps appModule.traceLogger(). Each BasketRepository built here gets its own tracer.
     */
    private tracing.BasketTracer createBasketTracer() {
      return new tracing.BasketTracer(Preconditions.checkNotNullFromComponent(appModule.traceLogger()));
    }

    /**
     * The largest injection, with thirty-three members. OffersCarouselPresenter is built three
     * times for one fragment, once injected directly and twice inside LandingHeaderBinder
     * (directly and through InfoBannerBinder). ItemPricePresenter is also built three times:
     * directly, in BasketSummaryBinder and in ReviewsBinder.
     */
    private MenuLandingPageFragment populateMenuLanding(MenuLandingPageFragment fragment) {
      MenuLandingBinder.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appModule.analytics()));
      MenuLandingBinder.injectFeatureToggles(fragment, Preconditions.checkNotNullFromComponent(appModule.featureToggles()));
      MenuLandingBinder.injectMenuNavigator(fragment, Preconditions.checkNotNullFromComponent(appModule.menuNavigator()));
      MenuLandingBinder.injectImageLoader(fragment, Preconditions.checkNotNullFromComponent(appModule.imageLoader()));
      MenuLandingBinder.injectLandingOfferBinder(fragment, createLandingOfferBinder());
      MenuLandingBinder.injectLandingHeaderBinder(fragment, createLandingHeaderBinder());
      MenuLandingBinder.injectLandingScrollPresenter(fragment, createLandingScrollPresenter());
      // SpacingBinder and DividerBinder take no arguments and are constructed in place.
      MenuLandingBinder.injectSpacingBinder(fragment, new menubinding.SpacingBinder());
      MenuLandingBinder.injectBasketSummaryBinder(fragment, createBasketSummaryBinder());
      MenuLandingBinder.injectDividerBinder(fragment, new menubinding.DividerBinder());
      MenuLandingBinder.injectOffersCarouselPresenter(fragment, createOffersCarouselPresenter());
      MenuLandingBinder.injectMenuItemBinder(fragment, createMenuItemBinder());
      MenuLandingBinder.injectRestaurantNavigator(fragment, Preconditions.checkNotNullFromComponent(appModule.restaurantNavigator()));
      MenuLandingBinder.injectBasketNavigator(fragment, Preconditions.checkNotNullFromComponent(appModule.basketNavigator()));
      MenuLandingBinder.injectMenuViewModelFactory(fragment, createMenuViewModelFactory());
      MenuLandingBinder.injectAllergyTracker(fragment, createAllergyTracker());
      MenuLandingBinder.injectStringProvider(fragment, Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
      MenuLandingBinder.injectBusyBannerFlag(fragment, createBusyBannerFlag());
      MenuLandingBinder.injectEventTracker(fragment, Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
      MenuLandingBinder.injectExperimentTracker(fragment, Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
      MenuLandingBinder.injectServiceInfoFlag(fragment, createServiceInfoFlag());
      MenuLandingBinder.injectOverrideFlag(fragment, createOverrideFlag());
      MenuLandingBinder.injectMenuSession(fragment, createMenuSession());
      MenuLandingBinder.injectLogSettings(fragment, createLogSettings());
      MenuLandingBinder.injectItemPricePresenter(fragment, createItemPricePresenter());
      MenuLandingBinder.injectMenuDisplayAllergensFeature(fragment, createMenuDisplayAllergensFeature());
      MenuLandingBinder.injectCategoryStampCardFlag(fragment, createCategoryStampCardFlag());
      MenuLandingBinder.injectLandingOfferFlag(fragment, createLandingOfferFlag());
      // The tag is recomputed from the Activity here and again inside the view model factory
      // injected above.
      MenuLandingBinder.injectActivityTag(fragment, provideActivityTag());
      MenuLandingBinder.injectDispatchers(fragment, Preconditions.checkNotNullFromComponent(appModule.dispatchers()));
      MenuLandingBinder.injectFeatureHelper(fragment, createFeatureHelper());
      MenuLandingBinder.injectReviewsBinder(fragment, createReviewsBinder());
      MenuLandingBinder.injectMenuListFlag(fragment, createMenuListFlag());
      return fragment;
    }

    /**
     * Used by the search injection and by createSectionListProvider, each getting its own wrapper.
     */
    private MenuTempOfflineServiceTypeFlag createMenuTempOfflineServiceTypeFlag() {
      return new MenuTempOfflineServiceTypeFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Builds a fee calculator, session fee mapper, deal eligibility, fee repo, checkout
     * orchestrator and basket mapper. createCheckoutInfoFactory builds its own fee repo,
     * orchestrator and mapper, so the two factories share none of these objects.
     */
    private groupcheckout.ValviVanBasketFactory createValviVanBasketFactory() {
      return new groupcheckout.ValviVanBasketFactory(createFeeCalculator(), createSessionFeeMapper(),
          createDealEligibility(), createFeeRepo(), createValviVanCheckoutOrchestrator(),
          new groupcheckout.ValviVanBasketMapper());
    }

    /**
     * Builds the service through the static provide method on each call and keeps no reference for
     * reuse. basketServiceProvider in initialize is a separate path over the same two appModule
     * objects.
     */
    private BasketService createBasketService() {
      return basketnetwork.BasketServiceFactory.provideBasketService(
          Preconditions.checkNotNullFromComponent(appModule.serviceClient()),
          Preconditions.checkNotNullFromComponent(appModule.serviceSettings()));
    }

    /**
     * createReviewsStore runs twice per call, once directly and once inside createReviewsSummary.
     * The repository and its summary therefore hold different ReviewsStore objects over whatever
     * appModule.reviewsCache() returns.
     */
    private ratings.RatingsRepository createRatingsRepository() {
      return new ratings.RatingsRepository(createReviewsStore(), createReviewsSummary());
    }

    /**
     * Injects sixteen members, using the same trio of item binders as the category screen plus
     * searchTracker from appModule. The search screen's own MenuSession is separate from the
     * sessions inside its factory.
     */
    private MenuSearchFragment populateMenuSearch(MenuSearchFragment fragment) {
      MenuSearchBinder.injectEventTracker(fragment, Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
      MenuSearchBinder.injectMenuViewModelFactory(fragment, createMenuViewModelFactory());
      MenuSearchBinder.injectSearchTracker(fragment, Preconditions.checkNotNullFromComponent(appModule.searchTracker()));
      MenuSearchBinder.injectMenuItemBinder(fragment, createMenuItemBinder());
      MenuSearchBinder.injectCategoryItemRowBinder(fragment, createCategoryItemRowBinder());
      MenuSearchBinder.injectCategoryItemBinder(fragment, createCategoryItemBinder());
      MenuSearchBinder.injectStringProvider(fragment, Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
      MenuSearchBinder.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appModule.analytics()));
      MenuSearchBinder.injectMenuNavigator(fragment, Preconditions.checkNotNullFromComponent(appModule.menuNavigator()));
      MenuSearchBinder.injectBasketNavigator(fragment, Preconditions.checkNotNullFromComponent(appModule.basketNavigator()));
      MenuSearchBinder.injectImageLoader(fragment, Preconditions.checkNotNullFromComponent(appModule.imageLoader()));
      MenuSearchBinder.injectMenuSession(fragment, createMenuSession());
      MenuSearchBinder.injectMenuTempOfflineServiceTypeFlag(fragment, createMenuTempOfflineServiceTypeFlag());
      MenuSearchBinder.injectCategoryStampCardFlag(fragment, createCategoryStampCardFlag());
      MenuSearchBinder.injectDispatchers(fragment, Preconditions.checkNotNullFromComponent(appModule.dispatchers()));
      MenuSearchBinder.injectMenuListFlag(fragment, createMenuListFlag());
      return fragment;
    }

    /**
     * Built three times per menu view model factory: directly, inside MenuLoadUseCase and inside
     * MenuReloadUseCase. Each one has its own MenuService and three MenuSessions (direct, in
     * RatingVisibility and in MenuScheduleMapper).
     */
    private menurepository.MenuDataSource createMenuDataSource() {
      return new menurepository.MenuDataSource(createMenuService(), createMenuScheduleMapper(), createRatingVisibility(),
          Preconditions.checkNotNullFromComponent(appModule.userSession()),
          Preconditions.checkNotNullFromComponent(appModule.serviceSettings()),
          Preconditions.checkNotNullFromComponent(appModule.experimentTracker()),
          Preconditions.checkNotNullFromComponent(appModule.traceLogger()),
          createMenuSession());
    }

    private MenuOfferNotificationsUseCase createMenuOfferNotificationsUseCase() {
      // recommendationCacheProvider.get() returns the single DoubleCheck cache. The use case
      // passed directly to the view model factory and the one inside OfferNotificationsLoader are
      // separate objects that still share this cache.
      return new MenuOfferNotificationsUseCase(recommendationCacheProvider.get(), createRecommendationMapper());
    }

    /**
     * Combines strings, analytics, a new TextFormatter, a DepositFormatter and two service fee
     * flags. It is used only by populateBasket.
     */
    private menubinding.BasketTotalsBinder createBasketTotalsBinder() {
      return new menubinding.BasketTotalsBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          Preconditions.checkNotNullFromComponent(appModule.analytics()), new strings.TextFormatter(),
          createDepositFormatter(), createServiceFeeTextFlag(), createServiceFeeFlag());
    }

    /**
     * Wraps a new ItemDisplayFlag. The header, card, name and image layout settings each build
     * their own ItemLayoutSettings.
     */
    private menulayout.ItemLayoutSettings createItemLayoutSettings() {
      return new menulayout.ItemLayoutSettings(createItemDisplayFlag());
    }

    /**
     * Product info uses its own ProductInfoViewModelFactory, not MenuViewModelFactory, so this
     * injection avoids building the menu graph.
     */
    private ProductInfoFragment populateProductInfo(ProductInfoFragment fragment) {
      productinfoinjection.ProductInfoFragmentInjector.injectProductInfoViewModelFactory(fragment, createProductInfoViewModelFactory());
      productinfoinjection.ProductInfoFragmentInjector.injectImageLoader(fragment, Preconditions.checkNotNullFromComponent(appModule.imageLoader()));
      productinfoinjection.ProductInfoFragmentInjector.injectRatingFeature(fragment, createRatingFeature());
      productinfoinjection.ProductInfoFragmentInjector.injectBadgeHelper(fragment, createBadgeHelper());
      return fragment;
    }

    /**
     * Its only consumer is createNoticeBinder.
     */
    private MenuRestaurantReviewsLimitFeature createReviewsLimitFeature() {
      return new MenuRestaurantReviewsLimitFeature(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Combines a grid mapper, a list mapper and the menu navigator. Each mapper builds its own
     * display, details, price and variation mappers and its own consent helper.
     */
    private GetBasketUseCase createGetBasketUseCase() {
      return new GetBasketUseCase(createItemGridMapper(), createItemListMapper(),
          Preconditions.checkNotNullFromComponent(appModule.menuNavigator()));
    }

    /**
     * Combines strings with a new BasketFeeTextBuilder. It is used only by populateBasket.
     */
    private menupresentation.BasketFeesPresenter createBasketFeesPresenter() {
      return new menupresentation.BasketFeesPresenter(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          new menubinding.BasketFeeTextBuilder());
    }

    /**
     * Takes only strings. It is used only by populateFavourites.
     */
    private DeliveryFeesPresenter createDeliveryFeesPresenter() {
      return new DeliveryFeesPresenter(Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
    }

    /**
     * Injects only a ServiceFeeTracker; this sheet gets no view model factory.
     */
    private ServiceFeeInfoBottomSheetFragment populateServiceFeeSheet(ServiceFeeInfoBottomSheetFragment fragment) {
      ServiceFeeBinder.injectServiceFeeTracker(fragment, createServiceFeeTracker());
      return fragment;
    }

    /**
     * Receives its own TimeAndDayResolver. It is used only by createMenuScheduleMapper.
     */
    private app.schedule.ScheduleMatcher createScheduleMatcher() {
      return new app.schedule.ScheduleMatcher(createTimeAndDayResolver());
    }

    /**
     * Passed as the last of the eleven binders in SelectorSectionsBinder, and it takes its own
     * ItemBadgesBinder.
     */
    private CategoryOfferBinder createCategoryOfferBinder() {
      return new CategoryOfferBinder(activity, createItemBadgesBinder(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    /**
     * Combines the Activity, strings, a new ItemBadgesBinder and appModule's currency formatter.
     */
    private menubinding.BasketItemBinder createBasketItemBinder() {
      return new menubinding.BasketItemBinder(activity, Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createItemBadgesBinder(), Preconditions.checkNotNullFromComponent(appModule.currencyFormatter()));
    }

    /**
     * Wraps analytics. The favourites fragment and its view model factory each receive a separate
     * instance.
     */
    private fees.FallbackHelper createFallbackHelper() {
      return new fees.FallbackHelper(Preconditions.checkNotNullFromComponent(appModule.analytics()));
    }

    /**
     * Takes a NoticeBinder and its own OffersCarouselPresenter. It is used only by
     * createLandingHeaderBinder.
     */
    private menubinding.InfoBannerBinder createInfoBannerBinder() {
      return new menubinding.InfoBannerBinder(createNoticeBinder(), createOffersCarouselPresenter());
    }

    /**
     * Only the full section list mapper receives this. It brings its own MenuSearchService and
     * RatingsRepository, so each full mapper reaches two more ReviewsStore objects.
     */
    private menurepository.DiscountFeature createDiscountFeature() {
      return new menurepository.DiscountFeature(new menusupport.SearchQueryNormalizer(),
          Preconditions.checkNotNullFromComponent(appModule.userSession()), createMenuSearchService(),
          Preconditions.checkNotNullFromComponent(appModule.experimentTracker()), createRatingsRepository());
    }

    /**
     * Wraps analytics. Its only consumer is createStampCardRepository.
     */
    private allergeninfo.MenuAllergenHelper createMenuAllergenHelper() {
      return new allergeninfo.MenuAllergenHelper(Preconditions.checkNotNullFromComponent(appModule.analytics()));
    }

    /**
     * Combines strings with a SelectorHeaderFlag that is built only here.
     */
    private itemselection.SelectorHeaderBinder createSelectorHeaderBinder() {
      return new itemselection.SelectorHeaderBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createSelectorHeaderFlag());
    }

    /**
     * Combines strings with a new ItemBadgesBinder. It is used only by populateFavourites.
     */
    private DynamicServiceFeeMapper createDynamicServiceFeeMapper() {
      return new DynamicServiceFeeMapper(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createItemBadgesBinder());
    }

    /**
     * Wraps whatever appModule.reviewsCache() returns, together with a new ReviewsFeature.
     */
    private ratingsdata.ReviewsStore createReviewsStore() {
      return new ratingsdata.ReviewsStore(Preconditions.checkNotNullFromComponent(appModule.reviewsCache()),
          createReviewsFeature());
    }

    /**
     * Built through the static factory from the service client and settings. Its only consumer is
     * createDiscountFeature.
     */
    private MenuSearchService createMenuSearchService() {
      return menunetwork.MenuSearchServiceFactory.provideMenuSearchService(
          Preconditions.checkNotNullFromComponent(appModule.serviceClient()),
          Preconditions.checkNotNullFromComponent(appModule.serviceSettings()));
    }

    /**
     * Combines a new FeatureHelper and a new HeaderStyleBinder. It is used only by
     * createLandingHeaderBinder.
     */
    private StampCardActionDispatcher createStampCardActionDispatcher() {
      return new StampCardActionDispatcher(createFeatureHelper(), new menubinding.HeaderStyleBinder());
    }

    /**
     * Combines a BadgePriceFlag with experimentTracker. Each ItemBadgesBinder gets its own.
     */
    private badges.MenuInfoBinder createMenuInfoBinder() {
      return new badges.MenuInfoBinder(createBadgePriceFlag(),
          Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
    }

    /**
     * Takes only strings. SelectorItemBinder, OffersPresenter and ItemPricePresenter each build
     * one.
     */
    private menupresentation.ItemDiscountFormatter createItemDiscountFormatter() {
      return new menupresentation.ItemDiscountFormatter(Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
    }

    /**
     * Each call brings a new RatingsRepository. SectionMapper, RatingSummaryMapper and
     * RecommendationMapper all call this, so each of them reaches separate review stores.
     */
    private menumapping.MenuOfferMapper createMenuOfferMapper() {
      return new menumapping.MenuOfferMapper(createRatingsRepository());
    }

    /**
     * Built through the static factory on each call. One MenuService exists per MenuDataSource, so
     * three per menu view model factory.
     */
    private MenuService createMenuService() {
      return menunetwork.MenuServiceFactory.provideMenuService(
          Preconditions.checkNotNullFromComponent(appModule.serviceClient()),
          Preconditions.checkNotNullFromComponent(appModule.serviceSettings()));
    }

    /**
     * Wraps analytics. It is used only by populateBasket.
     */
    private experiments.BasketExperiment createBasketExperiment() {
      return new experiments.BasketExperiment(Preconditions.checkNotNullFromComponent(appModule.analytics()));
    }

    /**
     * Uses a new PriceFormatter and CurrencyFormatter. createPriceCalculator builds the same pair
     * separately, and DiscountPriceFormatter gets an ItemPriceFormatter of its own.
     */
    private pricedisplay.ItemPriceFormatter createItemPriceFormatter() {
      return new pricedisplay.ItemPriceFormatter(new PriceFormatter(), new CurrencyFormatter());
    }

    /**
     * Takes a new MenuSession. It is used only by createValviVanBasketFactory.
     */
    private feemapping.SessionFeeMapper createSessionFeeMapper() {
      return new feemapping.SessionFeeMapper(createMenuSession());
    }

    /**
     * Nine dependencies, including a new OffersPresenter, RegionFormatter, ItemBadgesBinder and
     * PriceBinder. The category, landing and search injections each build one.
     */
    private menubinding.MenuItemBinder createMenuItemBinder() {
      return new menubinding.MenuItemBinder(Preconditions.checkNotNullFromComponent(appModule.dispatchers()),
          Preconditions.checkNotNullFromComponent(appModule.stringProvider()), activity, createItemBadgesBinder(),
          createPriceBinder(), Preconditions.checkNotNullFromComponent(appModule.eventTracker()), createOffersPresenter(),
          createRegionFormatter(), createCategoryStampCardFlag());
    }

    /**
     * BasketTotalsBinder and CyneZaBinder each request their own wrapper.
     */
    private menuflags.ServiceFeeTextFlag createServiceFeeTextFlag() {
      return new menuflags.ServiceFeeTextFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Its only consumer is createStampCardLimitCase.
     */
    private StampCardLimitFlag createStampCardLimitFlag() {
      return new StampCardLimitFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Uses the same kind of formatter pair as ItemPriceFormatter, but as new objects. It is used
     * only by PriceDisplayMapper.
     */
    private pricedisplay.PriceCalculator createPriceCalculator() {
      return new pricedisplay.PriceCalculator(new PriceFormatter(), new CurrencyFormatter());
    }

    /**
     * Wraps appModule.storage(). It is built once for BasketCollector and once for
     * DealEligibility.
     */
    private grouptracking.ValviVanTrackerRepo createValviVanTrackerRepo() {
      return new grouptracking.ValviVanTrackerRepo(Preconditions.checkNotNullFromComponent(appModule.storage()));
    }

    /**
     * Wraps a new AllergenMapper. It is used only by the item selector view model factory.
     */
    private menusupport.AllergenInfoHelper createAllergenInfoHelper() {
      return new menusupport.AllergenInfoHelper(new menumapping.AllergenMapper());
    }

    /**
     * Wraps featureSource(). The stamp card reward and progress use cases each get their own.
     */
    private crosssell.CartNavigator createCartNavigator() {
      return new crosssell.CartNavigator(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Both limit paths read appModule.telleNiaStore(), so store state is shared through the app
     * graph even though the mappers differ.
     */
    private tellenia.StampCardLimitUseCase createStampCardLimitUseCase() {
      // The mapper chain builds one TelleNiaService here. One menu view model factory creates four
      // TelleNiaService instances in total: this one, one in StampCardLimitCase, and one in each
      // StampCardRepository for reward and progress.
      return new tellenia.StampCardLimitUseCase(createStampCardDiscountMapper(),
          Preconditions.checkNotNullFromComponent(appModule.telleNiaStore()));
    }

    /**
     * Combines experimentTracker and eventTracker. The category injection and each
     * RestaurantInfoBinder build their own.
     */
    private menuanalytics.OffersTracker createOffersTracker() {
      return new menuanalytics.OffersTracker(Preconditions.checkNotNullFromComponent(appModule.experimentTracker()),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    /**
     * Wraps appModule.storage(), paired with a tracker repo everywhere it is used.
     */
    private grouptracking.ValviVanEventRepo createValviVanEventRepo() {
      return new grouptracking.ValviVanEventRepo(Preconditions.checkNotNullFromComponent(appModule.storage()));
    }

    /**
     * VariationBinder, OptionBinder, ChoiceBinder, ModifierBinder and ExtraBinder each build their
     * own SelectorBadgeBinder, AllergenInfoBinder and SelectorOptionsFlag. The divider and footer
     * binders take no arguments.
     */
    private itemselection.SelectorSectionsBinder createSelectorSectionsBinder() {
      return new itemselection.SelectorSectionsBinder(createSelectorItemBinder(), createQuantityBinder(),
          createVariationBinder(), createOptionBinder(), createChoiceBinder(), createSelectorOfferBinder(),
          createModifierBinder(), createExtraBinder(), new itemselection.SelectorDividerBinder(),
          new itemselection.SelectorFooterBinder(), createCategoryOfferBinder());
    }

    /**
     * Its only consumer is createServiceTypeResolver, so each resolver reads the flag through its
     * own wrapper.
     */
    private menuflags.ServiceTypeFlag createServiceTypeFlag() {
      return new menuflags.ServiceTypeFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    /**
     * Combines a new TelleNiaService with the user session. It is built for both stamp card limit
     * paths.
     */
    private stampcardsdata.StampCardDiscountMapper createStampCardDiscountMapper() {
      return new stampcardsdata.StampCardDiscountMapper(createTelleNiaService(),
          Preconditions.checkNotNullFromComponent(appModule.userSession()));
    }

    /**
     * Wraps eventTracker. Each ItemBadgesBinder builds one.
     */
    private badges.BadgeTracker createBadgeTracker() {
      return new badges.BadgeTracker(Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    /**
     * Combines analytics with a new FeePresenter. Each ValviVan basket factory and each checkout
     * info factory builds its own.
     */
    private fees.FeeRepo createFeeRepo() {
      return new fees.FeeRepo(Preconditions.checkNotNullFromComponent(appModule.analytics()), new fees.FeePresenter());
    }

    /**
     * Takes only the Activity. It is used only by createVariationBinder.
     */
    private itemselection.SelectorImageBinder createSelectorImageBinder() {
      return new itemselection.SelectorImageBinder(activity);
    }

    private menu.viewmodel.MenuViewModelFactory createMenuViewModelFactory() {
      // Every call constructs the whole menu graph again. That means three MenuDataSource objects,
      // six BasketRepository objects (items, schedule, clear, update, sync, and the one under
      // BasketStateHolder's refresh use case) and four TelleNiaService instances. Nine populate
      // methods call this, so each injected screen has its own factory and repositories, and
      // screens share state only through the cached providers and appModule.
      return new menu.viewmodel.MenuViewModelFactory(createMenuDataSource(), createMenuLoadUseCase(),
          createBasketItemsUseCase(), createBasketScheduleUseCase(), createBasketClearUseCase(),
          createBasketUpdateUseCase(), createMenuTimeUseCase(), createOfferDismissUseCase(),
          createCategoryDescriptionMapper(), createCategoryMapper(), new menumapping.CategoryFilter(),
          createMenuLanguageMapper(), Preconditions.checkNotNullFromComponent(appModule.menuNavigator()),
          Preconditions.checkNotNullFromComponent(appModule.analytics()), createMenuDisplayMapper(),
          createLocaleTracker(), Preconditions.checkNotNullFromComponent(appModule.featureToggles()),
          createSectionItemsMapper(), createSectionListProvider(), createMenuRatingMapper(),
          createOfferSubscriptionState(), createMenuLayoutStateFactory(), createOfferSectionItemsMapper(),
          createMenuOfferNotificationsUseCase(), createGetBasketUseCase(), createImageUrlBuilder(), createSearchHelper(),
          createSearchEventTracker(), createValviVanBasketFactory(), createCheckoutInfoFactory(),
          createOfferNotificationsLoader(), MenuContextFactory.provideContext(),
          Preconditions.checkNotNullFromComponent(appModule.searchHistory()), provideActivityTag(),
          createValviVanPresenter(), createBasketStateHolder(), new menusearch.SearchResultsMapper(),
          createPromoHelper(), createOffersUseCase(), createStampCardRewardUseCase(), createStampCardProgressUseCase(),
          createStampCardLimitCase(), createStampCardLimitUseCase(), createMenuReloadUseCase(),
          new menuevents.MenuEventBus(), createServiceTypeCheckUseCase(), new formatting.NumberFormatter(),
          createFallbackHelper(), createCyneZaBinder(), createBasketSyncUseCase(), createMenuAvailabilityUseCase());
    }

    /**
     * Builds its own StampCardDiscountMapper, and with it its own TelleNiaService. This is
     * separate from the mapper inside createStampCardLimitUseCase, although both go into the same
     * view model factory.
     */
    private tellenia.StampCardLimitCase createStampCardLimitCase() {
      // StampCardLimitFlag is built only here. The reviews cache and TelleNia store are re-read
      // from appModule on each call.
      return new tellenia.StampCardLimitCase(createStampCardLimitFlag(),
          Preconditions.checkNotNullFromComponent(appModule.reviewsCache()), createStampCardDiscountMapper(),
          Preconditions.checkNotNullFromComponent(appModule.telleNiaStore()));
    }

    /**
     * Takes only the Activity. Each OffersPresenter builds one.
     */
    private headers.HeaderViewBinder createHeaderViewBinder() {
      return new headers.HeaderViewBinder(activity);
    }

    /**
     * Wraps a new ServiceTypeResolver, which has its own MenuClock and ServiceTypeFlag.
     */
    private menudomain.ServiceTypeUseCase createServiceTypeUseCase() {
      return new menudomain.ServiceTypeUseCase(createServiceTypeResolver());
    }

    private menuviewmodels.ItemSelectorViewModelFactory createItemSelectorViewModelFactory() {
      // Independent of MenuViewModelFactory. It receives its own MenuRatingMapper, and therefore
      // its own MenuSession, plus new modifier, selector item and offer collector objects.
      return new menuviewmodels.ItemSelectorViewModelFactory(createModifierGroupMapper(), createSelectorTracker(),
          createMenuRatingMapper(), createAllergenModifierMapper(), new menumapping.ModifierMapper(),
          Preconditions.checkNotNullFromComponent(appModule.analytics()), new itemmapping.SelectorItemMapper(),
          new feemapping.OfferCollector(), createAllergenInfoHelper());
    }

    private itemselection.SelectorOfferBinder createSelectorOfferBinder() {
      // Combines strings, the Activity and a new ItemBadgesBinder.
      return new itemselection.SelectorOfferBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          activity, createItemBadgesBinder());
    }

    private payments.PaymentOptions createPaymentOptions() {
      // Wraps experimentTracker. Its only consumer is createStampCardStateMapper.
      return new payments.PaymentOptions(Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
    }

    private menusearch.SearchHelper createSearchHelper() {
      // Combines a new SearchQueryMapper with eventTracker. It is passed only to the menu view
      // model factory.
      return new menusearch.SearchHelper(new menumapping.SearchQueryMapper(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private menudomain.RefreshMenuUseCase createRefreshMenuUseCase() {
      // The only place this class builds a RefreshMenuUseCase directly. The provider version in
      // initialize feeds the ValviVan menu view model instead.
      return new menudomain.RefreshMenuUseCase(createBasketRepository());
    }

    private BasketSummaryBinder createBasketSummaryBinder() {
      // Wraps its own ItemPricePresenter. It is used only by the landing injection.
      return new BasketSummaryBinder(createItemPricePresenter());
    }

    private itemselection.ChoiceBinder createChoiceBinder() {
      // Uses the same six kinds of dependency as OptionBinder, ModifierBinder and ExtraBinder,
      // with ChoiceBinder additionally receiving the Activity.
      return new itemselection.ChoiceBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createSelectorBadgeBinder(), activity, createAllergenInfoBinder(), createSelectorOptionsFlag(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private stampcardsdata.StampCardRepository createStampCardRepository() {
      // Combines a new TelleNiaService, user session, experiment tracker, order tracker and
      // allergen helper. The reward and progress use cases each build one.
      return new stampcardsdata.StampCardRepository(createTelleNiaService(),
          Preconditions.checkNotNullFromComponent(appModule.userSession()),
          Preconditions.checkNotNullFromComponent(appModule.experimentTracker()), createOrderTracker(),
          createMenuAllergenHelper());
    }

    private groupcheckout.CheckoutInfoFactory createCheckoutInfoFactory() {
      // Builds a new FeeTotals, a BasketCollector, a fee repo, a checkout orchestrator and a
      // basket mapper, none of them shared with the ValviVan basket factory.
      return new groupcheckout.CheckoutInfoFactory(new feecalculation.FeeTotals(), createBasketCollector(), createFeeRepo(),
          createValviVanCheckoutOrchestrator(), new groupcheckout.ValviVanBasketMapper());
    }

    private ItemsDisplayMapper createItemsDisplayMapper() {
      // Combines a new FilteredMenuMapBuilder with an ItemDisplayFlag. List, grid and section
      // mappers each build one.
      return new ItemsDisplayMapper(new FilteredMenuMapBuilder(), createItemDisplayFlag());
    }

    private menubinding.LandingHeaderBinder createLandingHeaderBinder() {
      // Eight child binders and presenters, each built fresh, so one landing header holds its own
      // restaurant info, override, info banner, allergy notice, stamp card, delivery note, offers
      // carousel and reviews objects.
      return new menubinding.LandingHeaderBinder(createRestaurantInfoBinder(), createMenuOverrideBinder(),
          createInfoBannerBinder(), createAllergyNoticeBinder(), createStampCardActionDispatcher(),
          createDeliveryNoteBinder(), createOffersCarouselPresenter(), createReviewsPresenter());
    }

    private itemselection.OptionBinder createOptionBinder() {
      // Follows the same pattern as ChoiceBinder without the Activity argument.
      return new itemselection.OptionBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createSelectorBadgeBinder(), createAllergenInfoBinder(), createSelectorOptionsFlag(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private stampcardusecases.StampCardProgressUseCase createStampCardProgressUseCase() {
      // Combines a StampCardRepository, the reviews cache and a CartNavigator. The reward use case
      // builds a separate repository and navigator.
      return new stampcardusecases.StampCardProgressUseCase(createStampCardRepository(),
          Preconditions.checkNotNullFromComponent(appModule.reviewsCache()), createCartNavigator());
    }

    private itemselection.SelectorRatingBinder createSelectorRatingBinder() {
      // Combines eventTracker with a new RatingFeature. Its only consumer is
      // createSelectorItemBinder.
      return new itemselection.SelectorRatingBinder(Preconditions.checkNotNullFromComponent(appModule.eventTracker()),
          createRatingFeature());
    }

    private ItemPriceMapper createItemPriceMapper() {
      // Combines an ItemDisplayFlag, a new price and currency formatter pair and the locale
      // provider.
      return new ItemPriceMapper(createItemDisplayFlag(), new PriceFormatter(), new CurrencyFormatter(),
          Preconditions.checkNotNullFromComponent(appModule.localeProvider()));
    }

    private menubinding.ReviewsBinder createReviewsBinder() {
      // Wraps its own ItemPricePresenter. It is used only by the landing injection.
      return new menubinding.ReviewsBinder(createItemPricePresenter());
    }

    private AllergenInfoBinder createAllergenInfoBinder() {
      // Combines eventTracker with a SelectorOptionsFlag and an AllergenNoticeFlag. Six selector
      // binders each build one.
      return new AllergenInfoBinder(Preconditions.checkNotNullFromComponent(appModule.eventTracker()),
          createSelectorOptionsFlag(), createAllergenNoticeFlag());
    }

    private stampcardusecases.StampCardRewardUseCase createStampCardRewardUseCase() {
      // Like the progress use case, but also takes eventTracker. It builds its own
      // StampCardRepository and therefore its own TelleNiaService.
      return new stampcardusecases.StampCardRewardUseCase(createStampCardRepository(),
          Preconditions.checkNotNullFromComponent(appModule.reviewsCache()),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()), createCartNavigator());
    }

    private consent.ConsentChecker createConsentChecker() {
      // Combines experimentTracker and serviceSettings. It is used only by
      // createBadgeConsentHelper.
      return new consent.ConsentChecker(Preconditions.checkNotNullFromComponent(appModule.experimentTracker()),
          Preconditions.checkNotNullFromComponent(appModule.serviceSettings()));
    }

    private menumapping.VariationDisplayMapper createVariationDisplayMapper() {
      // Built with the same argument kinds as ItemsDisplayMapper. The details, list, grid, section
      // and offer section mappers each build one.
      return new menumapping.VariationDisplayMapper(new FilteredMenuMapBuilder(), createItemDisplayFlag());
    }

    private badgehelpers.BadgeHelper createBadgeHelper() {
      // Wraps the menu navigator. The item selector and product info injections each get their
      // own.
      return new badgehelpers.BadgeHelper(Preconditions.checkNotNullFromComponent(appModule.menuNavigator()));
    }

    private menusections.SectionListMapper createFullSectionListMapper() {
      // Built through a static factory instead of a constructor. Unlike the compact mapper, it
      // also takes a DiscountFeature.
      return menusections.FullSectionListMapperFactory.provideSectionListMapper(createSectionMapper(),
          createItemCardMapper(), createDiscountFeature());
    }

    private experiments.FeatureHelper createFeatureHelper() {
      // Wraps analytics. The landing injection and StampCardActionDispatcher each build one.
      return new experiments.FeatureHelper(Preconditions.checkNotNullFromComponent(appModule.analytics()));
    }

    private menubinding.BasketOfferBinder createBasketOfferBinder() {
      // Combines the Activity, strings and a new ItemBadgesBinder. It is used only by
      // populateBasket.
      return new menubinding.BasketOfferBinder(activity, Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createItemBadgesBinder());
    }

    private menudomain.OfferNotificationsLoader createOfferNotificationsLoader() {
      // Takes its own OfferNotificationsDataSource and MenuOfferNotificationsUseCase. Through the
      // DoubleCheck providers, these still share the recommendation service and cache with the
      // factory's other instances.
      return new menudomain.OfferNotificationsLoader(createOfferNotificationsDataSource(),
          createMenuOfferNotificationsUseCase(), Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private app.menu.domain.BasketSyncUseCase createBasketSyncUseCase() {
      // Wraps a new BasketRepository, one of the six per menu view model factory.
      return new app.menu.domain.BasketSyncUseCase(createBasketRepository());
    }

    private menusections.SectionListMapper createCompactSectionListMapper() {
      // Takes a SectionMapper and ItemCardMapper but no DiscountFeature.
      return menusections.CompactSectionListMapperFactory.provideSectionListMapper(createSectionMapper(),
          createItemCardMapper());
    }

    private TelleNiaService createTelleNiaService() {
      // Built through the static factory from the service client and settings on every call; this
      // class keeps no instance for reuse.
      return stampcardsnetwork.TelleNiaServiceFactory.provideTelleNiaService(
          Preconditions.checkNotNullFromComponent(appModule.serviceClient()),
          Preconditions.checkNotNullFromComponent(appModule.serviceSettings()));
    }

    private menudomain.OfferDismissUseCase createOfferDismissUseCase() {
      // Builds the second OfferNotificationsDataSource of each menu view model factory. The first
      // is inside OfferNotificationsLoader.
      return new menudomain.OfferDismissUseCase(createOfferNotificationsDataSource(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private ItemDetailsMapper createItemDetailsMapper() {
      // Combines a VariationDisplayMapper with a new ItemNameMapper.
      return new ItemDetailsMapper(createVariationDisplayMapper(), new ItemNameMapper());
    }

    private groupcheckout.ValviVanCheckoutOrchestrator createValviVanCheckoutOrchestrator() {
      // Takes a new MenuSession. The ValviVan basket factory and the checkout info factory each
      // build one.
      return new groupcheckout.ValviVanCheckoutOrchestrator(createMenuSession());
    }

    private activityhelpers.ActivityHelper createActivityHelper() {
      // Obtained through the Kotlin companion object of MenuActivityModule, with the Activity as
      // its only input.
      return MenuActivityModule.Companion.provideActivityHelper(activity);
    }

    private menudomain.MenuTimeUseCase createMenuTimeUseCase() {
      // Wraps a new MenuClock. Several objects in this class build their own MenuClock instead of
      // sharing one.
      return new menudomain.MenuTimeUseCase(new menusupport.MenuClock());
    }

    private menupresentation.OffersCarouselPresenter createOffersCarouselPresenter() {
      // Takes only the Activity and keeps no shared state, so building it three times for one
      // landing injection leaves three independent presenters.
      return new menupresentation.OffersCarouselPresenter(activity);
    }

    private ratingsdata.ReviewsSummary createReviewsSummary() {
      // Wraps a second ReviewsStore, separate from the one its RatingsRepository takes directly.
      return new ratingsdata.ReviewsSummary(createReviewsStore());
    }

    private regions.RegionFormatter createRegionFormatter() {
      // Combines countryConfig with the activity label recomputed here. Six binders and presenters
      // each build their own.
      return new regions.RegionFormatter(Preconditions.checkNotNullFromComponent(appModule.countryConfig()),
          provideActivityLabel());
    }

    private String provideActivityLabel() {
      // Recomputed from the Activity on every call instead of being stored. Each MenuSession,
      // RegionFormatter and ValviVanPresenter triggers its own lookup.
      return ActivityLabelFactory.provideLabel(activity);
    }

    private menudomain.ServiceTypeCheckUseCase createServiceTypeCheckUseCase() {
      // Wraps a ServiceTypeUseCase, which in turn wraps a new ServiceTypeResolver.
      return new menudomain.ServiceTypeCheckUseCase(createServiceTypeUseCase());
    }

    private itemselection.ModifierBinder createModifierBinder() {
      // Follows the same six-argument pattern as OptionBinder and ExtraBinder.
      return new itemselection.ModifierBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createSelectorBadgeBinder(), createAllergenInfoBinder(), createSelectorOptionsFlag(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private menuviewmodels.MenuLayoutState createMenuLayoutState() {
      // Combines list and grid layout builders, a PriceDisplayMapper and a new LayoutSpacing. Each
      // builder brings its own nested layout settings.
      return new menuviewmodels.MenuLayoutState(createListLayoutBuilder(), createGridLayoutBuilder(),
          createPriceDisplayMapper(), new menulayout.LayoutSpacing());
    }

    private menulayout.HeaderLayoutSettings createHeaderLayoutSettings() {
      // Wraps its own ItemLayoutSettings. It is used only by createFullLayoutBuilder.
      return new menulayout.HeaderLayoutSettings(createItemLayoutSettings());
    }

    private String provideActivityKey() {
      // Recomputed from the Activity on every call, separately from activityKeyProvider.
      // MenuSession, ValviVanPresenter and BasketItemsUseCase each trigger a lookup.
      return ActivityKeyFactory.provideKey(activity);
    }

    private menudomain.BasketUpdateUseCase createBasketUpdateUseCase() {
      // Combines a new BasketRepository with a new ClockSource.
      return new menudomain.BasketUpdateUseCase(createBasketRepository(), new clock.ClockSource());
    }

    private itemselection.ExtraBinder createExtraBinder() {
      // Follows the same six-argument pattern as OptionBinder and ModifierBinder.
      return new itemselection.ExtraBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createSelectorBadgeBinder(), createAllergenInfoBinder(), createSelectorOptionsFlag(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private menuviewmodels.MenuLayoutStateFactory createMenuLayoutStateFactory() {
      // Combines a quick-add flag, a MenuLayoutState, the user session and the locale provider.
      return new menuviewmodels.MenuLayoutStateFactory(createMenuOneAppQuickAddFlag(), createMenuLayoutState(),
          Preconditions.checkNotNullFromComponent(appModule.userSession()),
          Preconditions.checkNotNullFromComponent(appModule.localeProvider()));
    }

    private menulayout.CardLayoutSettings createCardLayoutSettings() {
      // Wraps its own ItemLayoutSettings. It is used only by createCompactLayoutBuilder.
      return new menulayout.CardLayoutSettings(createItemLayoutSettings());
    }

    private String provideActivityTag() {
      // Recomputed from the Activity on each call. The landing injection and each menu view model
      // factory request it.
      return ActivityTagFactory.provideTag(activity);
    }

    private ServiceTypeResolver createServiceTypeResolver() {
      // Combines a new MenuClock and a ServiceTypeFlag. ServiceTypeUseCase, CategoryMapper,
      // SectionMapper and OfferItemsMapper each build their own.
      return new ServiceTypeResolver(new menusupport.MenuClock(), createServiceTypeFlag());
    }

    private images.ImageSettings createImageSettings() {
      // Combines appModule.storage() with the defaults from ImageDefaultsFactory.
      return new images.ImageSettings(Preconditions.checkNotNullFromComponent(appModule.storage()),
          ImageDefaultsFactory.provideDefaults());
    }

    private menudomain.MenuLoadUseCase createMenuLoadUseCase() {
      // Takes one of the three MenuDataSource objects per factory, plus its own multi-language
      // feature and LocaleTracker.
      return new menudomain.MenuLoadUseCase(createMenuDataSource(),
          Preconditions.checkNotNullFromComponent(appModule.userSession()),
          Preconditions.checkNotNullFromComponent(appModule.orderStore()), createMultiLanguageFeature(),
          createLocaleTracker());
    }

    private menulayout.NameLayoutSettings createNameLayoutSettings() {
      // Combines a new ItemNameMapper with its own ItemLayoutSettings. The compact and full layout
      // builders each build one.
      return new menulayout.NameLayoutSettings(new ItemNameMapper(), createItemLayoutSettings());
    }

    private badges.NewBadgeBinder createNewBadgeBinder() {
      // Combines a BadgeNewFlag with experimentTracker. Each ItemBadgesBinder builds one.
      return new badges.NewBadgeBinder(createBadgeNewFlag(),
          Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
    }

    private app.schedule.TimeAndDayResolver createTimeAndDayResolver() {
      // Takes only the context from MenuContextFactory. ScheduleMatcher, OpeningHoursMatcher and
      // MenuAvailability each build their own.
      return new app.schedule.TimeAndDayResolver(MenuContextFactory.provideContext());
    }

    private images.ImageUrlBuilder createImageUrlBuilder() {
      // ImageDefaultsFactory.provideDefaults() is called twice per builder, once for ImageSettings
      // and once here.
      return new images.ImageUrlBuilder(createImageSettings(), ImageDefaultsFactory.provideDefaults());
    }

    private menudomain.MenuReloadUseCase createMenuReloadUseCase() {
      // Takes the third MenuDataSource of its factory and its own LocaleTracker.
      return new menudomain.MenuReloadUseCase(createMenuDataSource(), createLocaleTracker());
    }

    private menulayout.ImageLayoutSettings createImageLayoutSettings() {
      // Wraps its own ItemLayoutSettings. It is used only by createFullLayoutBuilder.
      return new menulayout.ImageLayoutSettings(createItemLayoutSettings());
    }

    private badges.PopularBadgeBinder createPopularBadgeBinder() {
      // Combines a BadgePopularFlag with experimentTracker. Each ItemBadgesBinder builds one.
      return new badges.PopularBadgeBinder(createBadgePopularFlag(),
          Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
    }

    private menuanalytics.LocaleTracker createLocaleTracker() {
      // Wraps the locale provider. One menu view model factory holds three: direct, in
      // MenuLoadUseCase and in MenuReloadUseCase.
      return new menuanalytics.LocaleTracker(Preconditions.checkNotNullFromComponent(appModule.localeProvider()));
    }

    private menubinding.DeliveryNoteBinder createDeliveryNoteBinder() {
      // Wraps its own ServiceFeeFlag. It is used only by the landing header.
      return new menubinding.DeliveryNoteBinder(createServiceFeeFlag());
    }

    private offers.OffersLoader createOffersLoader() {
      // Wraps appModule.offersStore(). It is used only by createOffersUseCase.
      return new offers.OffersLoader(Preconditions.checkNotNullFromComponent(appModule.offersStore()));
    }

    private menulayout.GridLayoutBuilder createGridLayoutBuilder() {
      // Combines a compact layout builder with a new LayoutColumns and LayoutSpacing. The list
      // builder uses the full layout builder instead.
      return new menulayout.GridLayoutBuilder(createCompactLayoutBuilder(), new menulayout.LayoutColumns(),
          new menulayout.LayoutSpacing());
    }

    private menubinding.RestaurantInfoBinder createRestaurantInfoBinder() {
      // Seven dependencies, including three flag wrappers and an allergens feature built just for
      // this binder.
      return new menubinding.RestaurantInfoBinder(activity, createOffersTracker(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()), createMenuDisplayAllergensFeature(),
          createServiceFeeFlag(), createDeliveryFeeFlag(), createAllergenNoticeFlag());
    }

    private menudomain.BasketScheduleUseCase createBasketScheduleUseCase() {
      // Combines a new BasketRepository with time and date formatters. The DateFormatter builds
      // its own DayFormatter.
      return new menudomain.BasketScheduleUseCase(createBasketRepository(), createTimeFormatter(), createDateFormatter());
    }

    private badges.DeliveryFeeBadgeBinder createDeliveryFeeBadgeBinder() {
      // Combines a DeliveryFeeFlag with strings. Each ItemBadgesBinder builds one.
      return new badges.DeliveryFeeBadgeBinder(createDeliveryFeeFlag(),
          Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
    }

    private menulayout.CompactLayoutBuilder createCompactLayoutBuilder() {
      // Combines a new LayoutSpacing with card and name layout settings, each carrying its own
      // ItemLayoutSettings.
      return new menulayout.CompactLayoutBuilder(new menulayout.LayoutSpacing(), createCardLayoutSettings(),
          createNameLayoutSettings());
    }

    private menulayout.ListLayoutBuilder createListLayoutBuilder() {
      // Combines the full layout builder with a new LayoutColumns and LayoutSpacing.
      return new menulayout.ListLayoutBuilder(createFullLayoutBuilder(), new menulayout.LayoutColumns(),
          new menulayout.LayoutSpacing());
    }

    private menuanalytics.AllergyTracker createAllergyTracker() {
      // Takes only strings. The landing injection and AllergyNoticeBinder each build one.
      return new menuanalytics.AllergyTracker(Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
    }

    private timeformatting.DateFormatter createDateFormatter() {
      // Combines the context from MenuContextFactory with its own DayFormatter.
      return new timeformatting.DateFormatter(MenuContextFactory.provideContext(), createDayFormatter());
    }

    private deposits.DepositFormatter createDepositFormatter() {
      // Wraps experimentTracker. BasketTotalsBinder, CyneZaBinder and the deposit sheet each build
      // one.
      return new deposits.DepositFormatter(Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
    }

    private menulayout.FullLayoutBuilder createFullLayoutBuilder() {
      // Builds header, name and image layout settings, so one full builder holds three
      // ItemLayoutSettings, each with its own ItemDisplayFlag.
      return new menulayout.FullLayoutBuilder(new menulayout.LayoutSpacing(), createHeaderLayoutSettings(),
          createNameLayoutSettings(), createImageLayoutSettings());
    }

    private ItemLabelMapper createItemLabelMapper() {
      // Wraps an ItemDisplayFlag. It is used only by createCategoryMapper.
      return new ItemLabelMapper(createItemDisplayFlag());
    }

    private menurepository.OfferNotificationsRepository createOfferNotificationsRepository() {
      // Combines a new OfferNotificationsService, the user session, experimentTracker and a new
      // OrderTracker.
      return new menurepository.OfferNotificationsRepository(createOfferNotificationsService(),
          Preconditions.checkNotNullFromComponent(appModule.userSession()),
          Preconditions.checkNotNullFromComponent(appModule.experimentTracker()), createOrderTracker());
    }

    private menudomain.OffersUseCase createOffersUseCase() {
      // Combines an OffersLoader, a HeaderTracker and a new MenuSession.
      return new menudomain.OffersUseCase(createOffersLoader(), createHeaderTracker(), createMenuSession());
    }

    private menubinding.LandingOfferBinder createLandingOfferBinder() {
      // Combines the Activity, strings, a new ItemBadgesBinder, its own LandingOfferFlag and
      // eventTracker.
      return new menubinding.LandingOfferBinder(activity, Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createItemBadgesBinder(), createLandingOfferFlag(), Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private pricedisplay.DiscountPriceFormatter createDiscountPriceFormatter() {
      // Combines its own ItemPriceFormatter with a new PriceRangeFormatter. PriceDisplayMapper
      // builds a second PriceRangeFormatter directly.
      return new pricedisplay.DiscountPriceFormatter(createItemPriceFormatter(), new pricedisplay.PriceRangeFormatter());
    }

    private menuflags.CategoryDescriptionFlag createCategoryDescriptionFlag() {
      return new menuflags.CategoryDescriptionFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private OfferNotificationsService createOfferNotificationsService() {
      // Built through the static factory from the service client and settings on every call.
      return menunetwork.OfferNotificationsServiceFactory.provideOfferNotificationsService(
          Preconditions.checkNotNullFromComponent(appModule.serviceClient()),
          Preconditions.checkNotNullFromComponent(appModule.serviceSettings()));
    }

    private menuviewmodels.OfferSubscriptionState createOfferSubscriptionState() {
      // Combines the offer subscription use case chain with a new MenuSession.
      return new menuviewmodels.OfferSubscriptionState(createOfferSubscriptionUseCase(), createMenuSession());
    }

    private menumapping.CategoryMapper createCategoryMapper() {
      // Combines a new MenuClock, its own ServiceTypeResolver, new header and offer mappers and an
      // ItemLabelMapper.
      return new menumapping.CategoryMapper(new menusupport.MenuClock(), createServiceTypeResolver(),
          new menumapping.CategoryHeaderMapper(), new offer.mapping.CategoryOfferMapper(), createItemLabelMapper());
    }

    private features.MenuHeaderFeature createMenuHeaderFeature() {
      return new features.MenuHeaderFeature(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private menuflags.BasketBannerFlag createBasketBannerFlag() {
      return new menuflags.BasketBannerFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private menudomain.OfferSubscriptionUseCase createOfferSubscriptionUseCase() {
      return new menudomain.OfferSubscriptionUseCase(createOfferNotificationsRepository());
    }

    private timeformatting.TimeFormatter createTimeFormatter() {
      return new timeformatting.TimeFormatter(MenuContextFactory.provideContext());
    }

    private menumapping.CategoryDescriptionMapper createCategoryDescriptionMapper() {
      // Combines strings, a new DescriptionTrimmer and a CategoryDescriptionFlag built only here.
      return new menumapping.CategoryDescriptionMapper(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          new menusupport.DescriptionTrimmer(), createCategoryDescriptionFlag());
    }

    private menubinding.CategoryItemBinder createCategoryItemBinder() {
      // Takes the same argument kinds as CategoryItemRowBinder, with its own OffersPresenter and
      // ItemBadgesBinder.
      return new menubinding.CategoryItemBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          activity, createOffersPresenter(), createItemBadgesBinder(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private BusyBannerFlag createBusyBannerFlag() {
      // The only flag in this class built from both featureSource() and experimentTracker().
      return new BusyBannerFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()),
          Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
    }

    private menubinding.AllergyNoticeBinder createAllergyNoticeBinder() {
      // Combines the Activity with its own AllergyTracker and RegionFormatter.
      return new menubinding.AllergyNoticeBinder(activity, createAllergyTracker(), createRegionFormatter());
    }

    private itemselection.VariationBinder createVariationBinder() {
      // The largest selector binder, with eight dependencies including its own PriceBinder,
      // RegionFormatter and SelectorImageBinder.
      return new itemselection.VariationBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createSelectorBadgeBinder(), createAllergenInfoBinder(), createPriceBinder(), createRegionFormatter(),
          createSelectorImageBinder(), createSelectorOptionsFlag(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private menumapping.MenuTextMapper createMenuTextMapper() {
      // Combines strings and the Activity. It is used only by createOfferItemsMapper.
      return new menumapping.MenuTextMapper(Preconditions.checkNotNullFromComponent(appModule.stringProvider()), activity);
    }

    private menuflags.ItemCardFlag createItemCardFlag() {
      return new menuflags.ItemCardFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private menuflags.MenuListFlag createMenuListFlag() {
      return new menuflags.MenuListFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private MenuOverrideBinder createMenuOverrideBinder() {
      return new MenuOverrideBinder(createNoticeBinder(), Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()), createOverrideFlag());
    }

    private itemselection.QuantityBinder createQuantityBinder() {
      return new itemselection.QuantityBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()), activity);
    }

    private menumapping.RecommendationMapper createRecommendationMapper() {
      // Combines analytics, eventTracker, a MenuOfferMapper with its own RatingsRepository, and a
      // new BadgeMapper.
      return new menumapping.RecommendationMapper(Preconditions.checkNotNullFromComponent(appModule.analytics()),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()), createMenuOfferMapper(),
          new menumapping.BadgeMapper());
    }

    private menubinding.CategoryItemRowBinder createCategoryItemRowBinder() {
      return new menubinding.CategoryItemRowBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          activity, createOffersPresenter(), createItemBadgesBinder(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private menuflags.BadgeOfferFlag createBadgeOfferFlag() {
      return new menuflags.BadgeOfferFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private logging.LogSettings createLogSettings() {
      // Obtained from LogSettingsModule with appModule.logConfig(). Only the landing injection
      // receives it.
      return LogSettingsModule.provideLogSettings(Preconditions.checkNotNullFromComponent(appModule.logConfig()));
    }

    private feemapping.DealEligibility createDealEligibility() {
      // Builds the second tracker and event repository pair over appModule.storage(); the first is
      // inside BasketCollector.
      return new feemapping.DealEligibility(createValviVanTrackerRepo(), createValviVanEventRepo());
    }

    private menumapping.MenuSessionMapper createMenuSessionMapper() {
      // Takes a new MenuSession. It is used only by createOfferItemsMapper.
      return new menumapping.MenuSessionMapper(createMenuSession());
    }

    private itemmapping.ItemCardMapper createItemCardMapper() {
      // Wraps an ItemCardFlag. The full and compact mappers, SectionItemsMapper and
      // OfferSectionItemsMapper each build one.
      return new itemmapping.ItemCardMapper(createItemCardFlag());
    }

    private menuflags.AllergenNoticeFlag createAllergenNoticeFlag() {
      return new menuflags.AllergenNoticeFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private schedules.OpeningHoursMatcher createOpeningHoursMatcher() {
      return new schedules.OpeningHoursMatcher(createTimeAndDayResolver());
    }

    private menumapping.MenuLanguageMapper createMenuLanguageMapper() {
      // Wraps a new MenuHeaderFeature. Each menu view model factory holds two: one direct and one
      // inside PromoHelper.
      return new menumapping.MenuLanguageMapper(createMenuHeaderFeature());
    }

    private cyneza.CyneZaBinder createCyneZaBinder() {
      // Takes the same formatter, deposit and service fee dependencies as BasketTotalsBinder, plus
      // the Activity, a new ItemBadgesBinder and a CyneZaItemMapper.
      return new cyneza.CyneZaBinder(activity, Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          createItemBadgesBinder(), new cyneza.CyneZaItemMapper(), new strings.TextFormatter(),
          createDepositFormatter(), createServiceFeeTextFlag(), createServiceFeeFlag());
    }

    private menuflags.BadgePriceFlag createBadgePriceFlag() {
      return new menuflags.BadgePriceFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private badges.DealBadgeBinder createDealBadgeBinder() {
      return new badges.DealBadgeBinder(createBadgeDealFlag(),
          Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
    }

    private menu.display.MenuDisplayMapper createMenuDisplayMapper() {
      // Wraps a new MenuSession. It is passed only to the menu view model factory.
      return new menu.display.MenuDisplayMapper(createMenuSession());
    }

    private menupresentation.ReviewsPresenter createReviewsPresenter() {
      // Wraps a ReviewsPreviewFeature built only here.
      return new menupresentation.ReviewsPresenter(createReviewsPreviewFeature());
    }

    private menuflags.DeliveryFeeFlag createDeliveryFeeFlag() {
      return new menuflags.DeliveryFeeFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private pricedisplay.PriceDisplayMapper createPriceDisplayMapper() {
      // Combines two flags, its own price formatter and calculator, a discount price formatter, a
      // new LayoutSpacing, a PriceRangeFormatter and the locale provider.
      return new pricedisplay.PriceDisplayMapper(createItemDisplayFlag(), createMenuOneAppHeaderFlag(),
          createItemPriceFormatter(), createPriceCalculator(), createDiscountPriceFormatter(),
          new menulayout.LayoutSpacing(), new pricedisplay.PriceRangeFormatter(),
          Preconditions.checkNotNullFromComponent(appModule.localeProvider()));
    }

    private menumapping.AllergenModifierMapper createAllergenModifierMapper() {
      // Combines a new AllergenMapper and ModifierMapper. The item selector factory also receives
      // a separate ModifierMapper directly.
      return new menumapping.AllergenModifierMapper(new menumapping.AllergenMapper(), new menumapping.ModifierMapper());
    }

    private menubinding.BasketIconBinder createBasketIconBinder() {
      return new menubinding.BasketIconBinder(activity);
    }

    private menuflags.BadgeNewFlag createBadgeNewFlag() {
      return new menuflags.BadgeNewFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private productinfodata.ProductInfoRepository createProductInfoRepository() {
      // Combines a new ProductInfoService with the user session and experimentTracker.
      return new productinfodata.ProductInfoRepository(createProductInfoService(),
          Preconditions.checkNotNullFromComponent(appModule.userSession()),
          Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
    }

    private menumapping.ItemListMapper createItemListMapper() {
      // Uses twelve dependencies and, unlike the grid mapper, a new ItemImageMapper. Each instance
      // builds its own display, details, price and variation mappers.
      return new menumapping.ItemListMapper(createMenuSession(), createItemsDisplayMapper(), createItemDetailsMapper(),
          new ItemTagMapper(), new menumapping.ItemDietaryMapper(), new menumapping.ItemAvailabilityMapper(),
          new ItemImageMapper(), createItemPriceMapper(), createVariationDisplayMapper(), createMenuOneAppQuickAddFlag(),
          createMenuOneAppHeaderFlag(), createBadgeConsentHelper());
    }

    private itemselection.SelectorItemBinder createSelectorItemBinder() {
      // Eleven dependencies, including the Activity, dispatchers, its own price binder, discount
      // formatter, allergen binder, region formatter and rating binder.
      return new itemselection.SelectorItemBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()),
          activity, Preconditions.checkNotNullFromComponent(appModule.dispatchers()), createItemBadgesBinder(),
          createPriceBinder(), createItemDiscountFormatter(), createAllergenInfoBinder(),
          Preconditions.checkNotNullFromComponent(appModule.eventTracker()), createItemSelectorFeature(),
          createRegionFormatter(), createSelectorRatingBinder());
    }

    private menuflags.BadgePopularFlag createBadgePopularFlag() {
      return new menuflags.BadgePopularFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private ProductInfoService createProductInfoService() {
      return productinfonetwork.ProductInfoServiceFactory.provideProductInfoService(
          Preconditions.checkNotNullFromComponent(appModule.serviceClient()),
          Preconditions.checkNotNullFromComponent(appModule.serviceSettings()));
    }

    private menumapping.ItemGridMapper createItemGridMapper() {
      // Takes the same arguments as the list mapper minus the ItemImageMapper.
      return new menumapping.ItemGridMapper(createMenuSession(), createItemsDisplayMapper(), createItemDetailsMapper(),
          new ItemTagMapper(), new menumapping.ItemDietaryMapper(), new menumapping.ItemAvailabilityMapper(),
          createItemPriceMapper(), createVariationDisplayMapper(), createMenuOneAppQuickAddFlag(),
          createMenuOneAppHeaderFlag(), createBadgeConsentHelper());
    }

    private itemselection.SelectorBadgeBinder createSelectorBadgeBinder() {
      // Combines a new ItemBadgesBinder with the Activity. Five selector binders each build one.
      return new itemselection.SelectorBadgeBinder(createItemBadgesBinder(), activity);
    }

    private menuflags.BadgeDealFlag createBadgeDealFlag() {
      return new menuflags.BadgeDealFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private app.productinfo.viewmodel.ProductInfoViewModelFactory createProductInfoViewModelFactory() {
      // Combines the product info repository chain with a new ProductInfoMapper, independent of
      // the menu graph.
      return new app.productinfo.viewmodel.ProductInfoViewModelFactory(createProductInfoRepository(),
          new productinfomapping.ProductInfoMapper());
    }

    private badges.OfferBadgeBinder createOfferBadgeBinder() {
      // Combines a BadgeOfferFlag with experimentTracker. Each ItemBadgesBinder builds one.
      return new badges.OfferBadgeBinder(createBadgeOfferFlag(),
          Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
    }

    private menuviewmodels.SelectorTracker createSelectorTracker() {
      // Wraps analytics. It is used only by the item selector view model factory.
      return new menuviewmodels.SelectorTracker(Preconditions.checkNotNullFromComponent(appModule.analytics()));
    }

    private badges.ItemBadgesBinder createItemBadgesBinder() {
      // Each call creates seven child binders and, through them, six flag wrappers and one
      // BadgeTracker. It is built for many binders, so one screen injection constructs dozens of
      // separate badge flag wrappers.
      return new badges.ItemBadgesBinder(createOfferBadgeBinder(), createNewBadgeBinder(), createPopularBadgeBinder(),
          createDealBadgeBinder(), createBadgeTracker(), createMenuInfoBinder(), createDeliveryFeeBadgeBinder());
    }

    private features.RatingFeature createRatingFeature() {
      // Wraps featureSource(). The product info injection and SelectorRatingBinder each build one.
      return new features.RatingFeature(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private ordertracking.OrderTracker createOrderTracker() {
      // Wraps appModule.orderStore(). BasketRepository, StampCardRepository and
      // OfferNotificationsRepository each build their own.
      return new ordertracking.OrderTracker(Preconditions.checkNotNullFromComponent(appModule.orderStore()));
    }

    private timeformatting.WeekdayFormatter createWeekdayFormatter() {
      // Combines the context from MenuContextFactory with its own DayFormatter. It is used only by
      // createBasketItemsUseCase.
      return new timeformatting.WeekdayFormatter(MenuContextFactory.provideContext(), createDayFormatter());
    }

    private menumapping.ModifierGroupMapper createModifierGroupMapper() {
      // Wraps a new ModifierMapper. It is used only by the item selector view model factory.
      return new menumapping.ModifierGroupMapper(new menumapping.ModifierMapper());
    }

    // Wires the providers that are shared across the provision methods below.
    private void initialize(AppGraph appModuleParam, Activity activityParam) {
      // The order of steps matters: each factory call below receives the provider values held at
      // that moment. A provider must be assigned before any line that passes it, and moving a
      // factory above its input would hand it null.
      serviceClientProvider = new ServiceClientProvider(appModuleParam);
      // The assignment expression stores the field and keeps the concrete ServiceSettingsProvider
      // type in a local, which the next line passes alongside serviceClientProvider.
      ServiceSettingsProvider serviceSettings = (ServiceSettingsProvider) (serviceSettingsProvider = new ServiceSettingsProvider(appModuleParam));
      // DoubleCheck builds the RecommendationsService lazily on the first get() and returns that
      // same instance, with locking, on every later call for this component.
      recommendationsServiceProvider = DoubleCheck.provider(menunetwork.RecommendationsServiceFactory.create(serviceClientProvider, serviceSettings));
      // The recommendation cache takes no inputs and is likewise created once, on first use.
      recommendationCacheProvider = DoubleCheck.provider(RecommendationCacheFactory.create());
      basketServiceProvider = basketnetwork.BasketServiceFactory.create(serviceClientProvider, serviceSettingsProvider);
      applicationProvider = new ApplicationProvider(appModuleParam);
      DeviceInfoProvider deviceInfo = (DeviceInfoProvider) (deviceInfoProvider = new DeviceInfoProvider(appModuleParam));
      // The DeviceInfoProvider local from the line above is passed here, and the field holds the
      // same object.
      basketStorageProvider = basketdata.BasketStorageFactory.create(applicationProvider, deviceInfo);
      userSessionProvider = new UserSessionProvider(appModuleParam);
      // The bridge provider is assigned inside the argument list, so the field and the factory
      // that consumes it hold the same provider object; the next three lines repeat this pattern.
      basketCountryRulesProvider = basketdata.BasketCountryRulesFactory.create(countryConfigProvider = new CountryConfigProvider(appModuleParam));
      basketTracerProvider = tracing.BasketTracerFactory.create(traceLoggerProvider = new TraceLoggerProvider(appModuleParam));
      multiLanguageFeatureProvider = features.MenuMultiLanguageFeatureFactory.create(featureSourceProvider = new FeatureSourceProvider(appModuleParam));
      orderTrackerProvider = ordertracking.OrderTrackerFactory.create(orderStoreProvider = new OrderStoreProvider(appModuleParam));
      // The ten arguments follow the order used in createBasketRepository.
      // basketRepositoryProvider is assigned inside this call so that the following lines and the
      // MenuStateUseCase and ServiceTypeResolverUseCase factories reuse the same provider.
      loadMenuUseCaseProvider = menudomain.LoadMenuUseCaseFactory.create(basketRepositoryProvider = basketdata.BasketRepositoryFactory.create(
          basketServiceProvider, basketStorageProvider, userSessionProvider, MenuContextFactory.create(),
          device.DeviceClockFactory.create(), basketCountryRulesProvider, basketTracerProvider, deviceInfoProvider,
          multiLanguageFeatureProvider, orderTrackerProvider));
      refreshMenuUseCaseProvider = menudomain.RefreshMenuUseCaseFactory.create(basketRepositoryProvider);
      itemSelectorEventsProvider = menudomain.ItemSelectorEventsFactory.create(basketRepositoryProvider);
      // The strings provider is assigned before the ValviVan menu view model creator, which needs
      // it as its fourth input.
      StringsProvider stringsSource = (StringsProvider) (stringProviderProvider = new StringsProvider(appModuleParam));
      valviVanMenuViewModelProvider = groupviewmodels.ValviVanMenuViewModelCreator.create(loadMenuUseCaseProvider,
          refreshMenuUseCaseProvider, itemSelectorEventsProvider, stringsSource);
      // ValviVanMenuViewModel.class and valviVanMenuViewModelProvider are the only pair passed
      // into the chain whose result becomes viewModelMapProvider. SingleCheck then caches the
      // first ViewModelFactory without DoubleCheck's locking.
      viewModelFactoryProvider = SingleCheck.provider(viewmodels.ViewModelFactoryCreator.create(viewModelMapProvider = mp0.g_2.b(1)
          .c(groupviewmodels.ValviVanMenuViewModel.class, valviVanMenuViewModelProvider).b()));
      // InstanceFactory wraps the Activity so that it can be passed as a provider.
      // ActivityKeyFactory derives the key from it, and the local keeps the concrete factory type
      // for the next line.
      ActivityKeyFactory activityKey = (ActivityKeyFactory) (activityKeyProvider = ActivityKeyFactory.create(activityProvider = InstanceFactory.create(activityParam)));
      // The MenuStateUseCase provider combines the uncached basket repository provider with the
      // activity key provider.
      menuStateUseCaseProvider = menudomain.MenuStateUseCaseFactory.create(basketRepositoryProvider, activityKey);
      // The view model creator is stored in a field and also wrapped by the factory impl. This
      // provider is not cached, so each populateValviVan call gets whatever a fresh get()
      // returns, unlike the shared ViewModelFactory.
      valviVanViewModelFactoryProvider = com.renvalio.menu.valvivan.ValviVanViewModelFactoryImpl.create(
          valviVanViewModelCreator = groupviewmodels.ValviVanViewModelCreator.create(
              cyneza.CyneZaMapperFactory.create(), menuStateUseCaseProvider));
      // Assigned before the status view model creator, which takes it as its first input.
      groupMemberMapperProvider = cyneza.GroupMemberMapperFactory.create(cyneza.GroupMemberFormatterFactory.create());
      // The local keeps the concrete factory type and is passed as the status creator's second
      // input.
      menudomain.ServiceTypeResolverUseCaseFactory serviceTypeResolver = (menudomain.ServiceTypeResolverUseCaseFactory) (serviceTypeResolverUseCaseProvider = menudomain.ServiceTypeResolverUseCaseFactory.create(basketRepositoryProvider));
      valviVanStatusViewModelFactoryProvider = com.renvalio.menu.valvivan.ValviVanStatusViewModelFactoryImpl.create(
          valviVanStatusViewModelCreator = groupviewmodels.ValviVanStatusViewModelCreator.create(
              groupMemberMapperProvider, serviceTypeResolver));
    }

    private menuflags.ServiceFeeFlag createServiceFeeFlag() {
      // BasketTotalsBinder, DeliveryNoteBinder, RestaurantInfoBinder and CyneZaBinder each build
      // their own wrapper.
      return new menuflags.ServiceFeeFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private menubinding.NoticeBinder createNoticeBinder() {
      // Combines the Activity with its own reviews limit feature. InfoBannerBinder and
      // MenuOverrideBinder each build one.
      return new menubinding.NoticeBinder(activity, createReviewsLimitFeature());
    }

    private timeformatting.DayFormatter createDayFormatter() {
      // Takes only the context from MenuContextFactory. DateFormatter, WeekdayFormatter and
      // BasketItemsUseCase each build one.
      return new timeformatting.DayFormatter(MenuContextFactory.provideContext());
    }

    private menumapping.SectionMapper createSectionMapper() {
      // Eleven dependencies. One menu view model factory builds three SectionMappers: in the full
      // list mapper, in the compact list mapper and in SectionItemsMapper.
      return new menumapping.SectionMapper(new menumapping.SectionHeaderMapper(), createItemsDisplayMapper(),
          createVariationDisplayMapper(), createItemPriceMapper(), new menumapping.ItemDietaryMapper(),
          new menumapping.ItemAvailabilityMapper(), createMenuOneAppQuickAddFlag(), createServiceTypeResolver(),
          createMenuOneAppHeaderFlag(), createMenuOfferMapper(), new menumapping.BadgeMapper());
    }

    private AllCategoriesBottomSheetFragment populateAllCategoriesSheet(AllCategoriesBottomSheetFragment fragment) {
      // This sheet receives only a MenuViewModelFactory, yet still triggers construction of the
      // whole menu graph.
      menubinders.AllCategoriesBinder.injectMenuViewModelFactory(fragment, createMenuViewModelFactory());
      return fragment;
    }

    private menuflags.OverrideFlag createOverrideFlag() {
      return new menuflags.OverrideFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private menurepository.OfferNotificationsDataSource createOfferNotificationsDataSource() {
      // recommendationsServiceProvider.get() returns the shared service; every other argument is
      // built new on each call.
      return new menurepository.OfferNotificationsDataSource(recommendationsServiceProvider.get(),
          Preconditions.checkNotNullFromComponent(appModule.userSession()), createMenuAvailability(),
          Preconditions.checkNotNullFromComponent(appModule.experimentTracker()), createApiSessionProvider());
    }

    private menudomain.BasketItemsUseCase createBasketItemsUseCase() {
      // Combines a new BasketRepository, day and weekday formatters, a new ClockSource and the
      // activity key recomputed here.
      return new menudomain.BasketItemsUseCase(createBasketRepository(), createDayFormatter(), createWeekdayFormatter(),
          new clock.ClockSource(), provideActivityKey());
    }

    private itemmapping.SectionItemsMapper createSectionItemsMapper() {
      // Takes a third SectionMapper of its factory and its own ItemCardMapper.
      return new itemmapping.SectionItemsMapper(createSectionMapper(), createItemCardMapper());
    }

    private BasketFragment populateBasket(BasketFragment fragment) {
      // Injects nineteen members. The view model factory is built first, so the remaining basket
      // binders do not depend on any of its objects.
      menubinders.BasketBinder.injectMenuViewModelFactory(fragment, createMenuViewModelFactory());
      menubinders.BasketBinder.injectServiceInfoPresenter(fragment, createServiceInfoPresenter());
      menubinders.BasketBinder.injectBasketTotalsBinder(fragment, createBasketTotalsBinder());
      menubinders.BasketBinder.injectBasketHeaderBinder(fragment, createBasketHeaderBinder());
      menubinders.BasketBinder.injectBasketOfferBinder(fragment, createBasketOfferBinder());
      menubinders.BasketBinder.injectBasketItemBinder(fragment, createBasketItemBinder());
      menubinders.BasketBinder.injectBasketFeesPresenter(fragment, createBasketFeesPresenter());
      menubinders.BasketBinder.injectBasketEmptyPresenter(fragment, new menupresentation.BasketEmptyPresenter());
      menubinders.BasketBinder.injectBasketFooterBinder(fragment, createBasketFooterBinder());
      menubinders.BasketBinder.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appModule.analytics()));
      menubinders.BasketBinder.injectMenuNavigator(fragment, Preconditions.checkNotNullFromComponent(appModule.menuNavigator()));
      menubinders.BasketBinder.injectFeatureToggles(fragment, Preconditions.checkNotNullFromComponent(appModule.featureToggles()));
      menubinders.BasketBinder.injectExperimentTracker(fragment, Preconditions.checkNotNullFromComponent(appModule.experimentTracker()));
      menubinders.BasketBinder.injectStringProvider(fragment, Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
      menubinders.BasketBinder.injectImageLoader(fragment, Preconditions.checkNotNullFromComponent(appModule.imageLoader()));
      // A separate MenuSession from those inside the factory injected at the start of this method.
      menubinders.BasketBinder.injectMenuSession(fragment, createMenuSession());
      menubinders.BasketBinder.injectDispatchers(fragment, Preconditions.checkNotNullFromComponent(appModule.dispatchers()));
      menubinders.BasketBinder.injectBasketExperiment(fragment, createBasketExperiment());
      menubinders.BasketBinder.injectBasketBannerFlag(fragment, createBasketBannerFlag());
      return fragment;
    }

    private menuflags.ServiceInfoFlag createServiceInfoFlag() {
      // LandingScrollPresenter, ServiceInfoPresenter and the landing injection each build their
      // own wrapper.
      return new menuflags.ServiceInfoFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private schedules.MenuAvailability createMenuAvailability() {
      // Takes its own TimeAndDayResolver. It is used only by createOfferNotificationsDataSource.
      return new schedules.MenuAvailability(createTimeAndDayResolver());
    }

    private features.ReviewsFeature createReviewsFeature() {
      return new features.ReviewsFeature(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private menumapping.OfferSectionMapper createOfferSectionMapper() {
      // Combines an OfferItemsMapper, a new GetBogofBogohpOffersForCategories, a variation mapper,
      // a new CategoryOfferMapper and a quick-add flag.
      return new menumapping.OfferSectionMapper(createOfferItemsMapper(), new GetBogofBogohpOffersForCategories(),
          createVariationDisplayMapper(), new offer.mapping.CategoryOfferMapper(), createMenuOneAppQuickAddFlag());
    }

    private DeliveryFeeInfoBottomSheetFragment populateDeliveryFeeSheet(DeliveryFeeInfoBottomSheetFragment fragment) {
      // Injects strings, a delivery fee flag and eventTracker, with no view model factory.
      menubinders.DeliveryFeeBinder.injectStringProvider(fragment, Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
      menubinders.DeliveryFeeBinder.injectDeliveryFeeFlag(fragment, createDeliveryFeeFlag());
      menubinders.DeliveryFeeBinder.injectEventTracker(fragment, Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
      return fragment;
    }

    private features.ReviewsPreviewFeature createReviewsPreviewFeature() {
      return new features.ReviewsPreviewFeature(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private menudomain.BasketClearUseCase createBasketClearUseCase() {
      // Wraps a new BasketRepository, one of six per menu view model factory.
      return new menudomain.BasketClearUseCase(createBasketRepository());
    }

    private menusearch.SearchEventTracker createSearchEventTracker() {
      return new menusearch.SearchEventTracker(Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
    }

    private itemmapping.OfferSectionItemsMapper createOfferSectionItemsMapper() {
      // Combines a new DealSectionMapper, offer and stamp card section mappers, analytics, the
      // menu navigator and its own ItemCardMapper.
      return new itemmapping.OfferSectionItemsMapper(new menumapping.DealSectionMapper(), createOfferSectionMapper(),
          createStampCardSectionMapper(), Preconditions.checkNotNullFromComponent(appModule.analytics()),
          Preconditions.checkNotNullFromComponent(appModule.menuNavigator()), createItemCardMapper());
    }

    private DeliveryFeeInfoDialog populateDeliveryFeeDialog(DeliveryFeeInfoDialog dialog) {
      // The dialog receives only the string provider from appModule.
      widgetinjection.DeliveryFeeInfoDialogInjector.injectStringProvider(dialog, Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
      return dialog;
    }

    private menuflags.ItemDisplayFlag createItemDisplayFlag() {
      // Each call creates a new flag wrapper over featureSource(). Layout settings, display,
      // variation, price, label and price display mappers each build their own.
      return new menuflags.ItemDisplayFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private badgehelpers.BadgeConsentHelper createBadgeConsentHelper() {
      // Combines a new ConsentChecker with appModule.orderStore(). The list and grid mappers each
      // build one.
      return new badgehelpers.BadgeConsentHelper(createConsentChecker(),
          Preconditions.checkNotNullFromComponent(appModule.orderStore()));
    }

    private features.ItemSelectorFeature createItemSelectorFeature() {
      return new features.ItemSelectorFeature(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private menumapping.OfferItemsMapper createOfferItemsMapper() {
      // Combines a new OfferTitleMapper with session, service type and text mappers built for this
      // mapper only.
      return new menumapping.OfferItemsMapper(new menumapping.OfferTitleMapper(), createMenuSessionMapper(),
          createServiceTypeResolver(), createMenuTextMapper());
    }

    private DepositInfoBottomSheetFragment populateDepositInfo(DepositInfoBottomSheetFragment fragment) {
      // Injects only a DepositFormatter.
      menubinders.DepositInfoBinder.injectDepositFormatter(fragment, createDepositFormatter());
      return fragment;
    }

    private menuflags.SelectorOptionsFlag createSelectorOptionsFlag() {
      return new menuflags.SelectorOptionsFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private OffersPresenter createOffersPresenter() {
      // Combines its own HeaderViewBinder, ItemDiscountFormatter and RegionFormatter.
      return new OffersPresenter(createHeaderViewBinder(), createItemDiscountFormatter(), createRegionFormatter());
    }

    /**
     * A new storage per call. BasketStateHolder, ValviVanPresenter and every repository each
     * build one.
     */
    private basketdata.BasketStorage createBasketStorage() {
      // appModule.application() and deviceInfo() are re-read on every call. basketStorageProvider
      // in initialize reaches the same two through its bridge providers.
      return new basketdata.BasketStorage(Preconditions.checkNotNullFromComponent(appModule.application()),
          Preconditions.checkNotNullFromComponent(appModule.deviceInfo()));
    }

    private menumapping.StampCardSectionMapper createStampCardSectionMapper() {
      // Wraps its own StampCardStateMapper, with that mapper's session and payment options.
      return new menumapping.StampCardSectionMapper(createStampCardStateMapper());
    }

    private FavouritesFragment populateFavourites(FavouritesFragment fragment) {
      // Injects five members, including a full MenuViewModelFactory and a FallbackHelper separate
      // from the one inside that factory.
      menubinders.FavouritesBinder.injectStringProvider(fragment, Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
      menubinders.FavouritesBinder.injectMenuViewModelFactory(fragment, createMenuViewModelFactory());
      menubinders.FavouritesBinder.injectDeliveryFeesPresenter(fragment, createDeliveryFeesPresenter());
      menubinders.FavouritesBinder.injectFallbackHelper(fragment, createFallbackHelper());
      menubinders.FavouritesBinder.injectDynamicServiceFeeMapper(fragment, createDynamicServiceFeeMapper());
      return fragment;
    }

    private menuflags.SelectorHeaderFlag createSelectorHeaderFlag() {
      return new menuflags.SelectorHeaderFlag(Preconditions.checkNotNullFromComponent(appModule.featureSource()));
    }

    private menupresentation.ItemPricePresenter createItemPricePresenter() {
      // Combines its own ItemDiscountFormatter, the Activity and its own RegionFormatter.
      return new menupresentation.ItemPricePresenter(createItemDiscountFormatter(), activity, createRegionFormatter());
    }

    private menusupport.MenuRatingMapper createMenuRatingMapper() {
      // Combines a new AllergenMapper with a new MenuSession. Each menu view model factory holds
      // two: one direct and one inside MenuAvailabilityUseCase.
      return new menusupport.MenuRatingMapper(new menumapping.AllergenMapper(), createMenuSession());
    }

    private menusections.SectionListProvider createSectionListProvider() {
      // Combines the full and compact section list mappers with a temporary-offline flag.
      return new menusections.SectionListProvider(createFullSectionListMapper(), createCompactSectionListMapper(),
          createMenuTempOfflineServiceTypeFlag());
    }

    private FeesAndChargesBottomSheetFragment populateFeesAndCharges(FeesAndChargesBottomSheetFragment fragment) {
      // Injects strings, a delivery fee flag, eventTracker and a ServiceFeeTracker, with no view
      // model factory.
      menubinders.FeesAndChargesBinder.injectStringProvider(fragment, Preconditions.checkNotNullFromComponent(appModule.stringProvider()));
      menubinders.FeesAndChargesBinder.injectDeliveryFeeFlag(fragment, createDeliveryFeeFlag());
      menubinders.FeesAndChargesBinder.injectEventTracker(fragment, Preconditions.checkNotNullFromComponent(appModule.eventTracker()));
      menubinders.FeesAndChargesBinder.injectServiceFeeTracker(fragment, createServiceFeeTracker());
      return fragment;
    }

    private menusession.MenuSession createMenuSession() {
      // Each call makes a new session from countryConfig plus the label and key recomputed from
      // the Activity. No session object is shared, so any state a session keeps stays with the
      // object that received it.
      return new menusession.MenuSession(Preconditions.checkNotNullFromComponent(appModule.countryConfig()),
          provideActivityLabel(), provideActivityKey());
    }

    private menubinding.PriceBinder createPriceBinder() {
      // Combines strings and the Activity. BasketHeaderBinder, MenuItemBinder, VariationBinder and
      // SelectorItemBinder each build one.
      return new menubinding.PriceBinder(Preconditions.checkNotNullFromComponent(appModule.stringProvider()), activity);
    }

    @Override
    public void inject(DeliveryFeeInfoBottomSheetFragment fragment) {
      // Each inject overload fills the passed object in place and drops the populate method's
      // return value. Calling inject again on the same object builds a fresh set of dependencies.
      populateDeliveryFeeSheet(fragment);
    }

    @Override
    public void inject(MenuAlcoholLicenseFragment fragment) {
      populateAlcoholLicense(fragment);
    }

    @Override
    public void inject(AllCategoriesBottomSheetFragment fragment) {
      populateAllCategoriesSheet(fragment);
    }

    @Override
    public void inject(ProductInfoFragment fragment) {
      populateProductInfo(fragment);
    }

    @Override
    public void inject(MenuAgeVerificationFragment fragment) {
      populateAgeVerification(fragment);
    }

    @Override
    public void inject(ValviVanFragment fragment) {
      // Only this injection calls viewModelFactoryProvider.get(), so the cached ViewModelFactory
      // is built on the first ValviVanFragment injection and not before.
      populateValviVan(fragment);
    }

    @Override
    public void inject(ItemSelector selector) {
      // Builds both an ItemSelectorViewModelFactory and a full MenuViewModelFactory for the one
      // selector.
      populateItemSelector(selector);
    }

    @Override
    public void inject(DeliveryFeeInfoDialog dialog) {
      populateDeliveryFeeDialog(dialog);
    }

    @Override
    public void inject(DepositInfoBottomSheetFragment fragment) {
      populateDepositInfo(fragment);
    }

    @Override
    public void inject(MenuCategoryFragment fragment) {
      // Each call builds a new MenuViewModelFactory, so two category fragments injected here hold
      // independent menu graphs.
      populateMenuCategory(fragment);
    }

    @Override
    public void inject(BasketFragment fragment) {
      populateBasket(fragment);
    }

    @Override
    public void inject(MenuLandingPageFragment fragment) {
      // The costliest inject overload, since its populate method builds thirty-three members and a
      // full menu graph.
      populateMenuLanding(fragment);
    }

    @Override
    public void inject(ServiceFeeInfoBottomSheetFragment fragment) {
      populateServiceFeeSheet(fragment);
    }

    @Override
    public void inject(FeesAndChargesBottomSheetFragment fragment) {
      populateFeesAndCharges(fragment);
    }

    @Override
    public void inject(MenuSearchFragment fragment) {
      populateMenuSearch(fragment);
    }

    @Override
    public void inject(MenuActivity menuActivity) {
      // The only inject overload for an Activity rather than a fragment or dialog.
      populateMenuActivity(menuActivity);
    }

    @Override
    public void inject(FavouritesFragment fragment) {
      populateFavourites(fragment);
    }

    /**
     * The fields are set before initialize because the create methods read appModule and activity,
     * while initialize itself works from the parameters.
     */
    private MenuComponentImpl(AppGraph appModuleParam, Activity activityParam) {
      appModule = appModuleParam;
      activity = activityParam;
      initialize(appModuleParam, activityParam);
    }

    /**
     * Each get() re-reads appModule without caching. checkNotNullFromComponent throws
     * NullPointerException when the app graph returns null, so the failure appears at first use,
     * not at construction.
     */
    private static final class ServiceClientProvider implements Provider<ServiceClient> {
      private final AppGraph appModule;

      ServiceClientProvider(AppGraph appModuleParam) {
        appModule = appModuleParam;
      }

      @Override
      public ServiceClient get() {
        return Preconditions.checkNotNullFromComponent(appModule.serviceClient());
      }
    }

    /**
     * Follows the same bridge pattern for ServiceSettings, and is passed to both the
     * recommendations and basket service wiring.
     */
    private static final class ServiceSettingsProvider implements Provider<servicesettings.ServiceSettings> {
      private final AppGraph appModule;

      ServiceSettingsProvider(AppGraph appModuleParam) {
        appModule = appModuleParam;
      }

      @Override
      public servicesettings.ServiceSettings get() {
        return Preconditions.checkNotNullFromComponent(appModule.serviceSettings());
      }
    }

    /**
     * Bridges appModule.application() for basketStorageProvider.
     */
    private static final class ApplicationProvider implements Provider<Application> {
      private final AppGraph appModule;

      ApplicationProvider(AppGraph appModuleParam) {
        appModule = appModuleParam;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(appModule.application());
      }
    }

    /**
     * Bridges appModule.deviceInfo() for both the basket storage and basket repository providers.
     */
    private static final class DeviceInfoProvider implements Provider<device.DeviceInfo> {
      private final AppGraph appModule;

      DeviceInfoProvider(AppGraph appModuleParam) {
        appModule = appModuleParam;
      }

      @Override
      public device.DeviceInfo get() {
        return Preconditions.checkNotNullFromComponent(appModule.deviceInfo());
      }
    }

    /**
     * Bridges appModule.userSession() for basketRepositoryProvider.
     */
    private static final class UserSessionProvider implements Provider<session.UserSession> {
      private final AppGraph appModule;

      UserSessionProvider(AppGraph appModuleParam) {
        appModule = appModuleParam;
      }

      @Override
      public session.UserSession get() {
        return Preconditions.checkNotNullFromComponent(appModule.userSession());
      }
    }

    /**
     * Bridges appModule.countryConfig() for basketCountryRulesProvider.
     */
    private static final class CountryConfigProvider implements Provider<country.CountryConfig> {
      private final AppGraph appModule;

      CountryConfigProvider(AppGraph appModuleParam) {
        appModule = appModuleParam;
      }

      @Override
      public country.CountryConfig get() {
        return Preconditions.checkNotNullFromComponent(appModule.countryConfig());
      }
    }

    /**
     * Bridges appModule.traceLogger() for basketTracerProvider.
     */
    private static final class TraceLoggerProvider implements Provider<logging.TraceLogger> {
      private final AppGraph appModule;

      TraceLoggerProvider(AppGraph appModuleParam) {
        appModule = appModuleParam;
      }

      @Override
      public logging.TraceLogger get() {
        return Preconditions.checkNotNullFromComponent(appModule.traceLogger());
      }
    }

    /**
     * Bridges appModule.featureSource() for the MenuMultiLanguageFeature provider.
     */
    private static final class FeatureSourceProvider implements Provider<Feature.Source> {
      private final AppGraph appModule;

      FeatureSourceProvider(AppGraph appModuleParam) {
        appModule = appModuleParam;
      }

      @Override
      public Feature.Source get() {
        return Preconditions.checkNotNullFromComponent(appModule.featureSource());
      }
    }

    /**
     * Bridges appModule.orderStore() for orderTrackerProvider.
     */
    private static final class OrderStoreProvider implements Provider<orders.OrderStore> {
      private final AppGraph appModule;

      OrderStoreProvider(AppGraph appModuleParam) {
        appModule = appModuleParam;
      }

      @Override
      public orders.OrderStore get() {
        return Preconditions.checkNotNullFromComponent(appModule.orderStore());
      }
    }

    /**
     * Bridges appModule.stringProvider() for the ValviVan menu view model creator.
     */
    private static final class StringsProvider implements Provider<strings.StringProvider> {
      private final AppGraph appModule;

      StringsProvider(AppGraph appModuleParam) {
        appModule = appModuleParam;
      }

      @Override
      public strings.StringProvider get() {
        return Preconditions.checkNotNullFromComponent(appModule.stringProvider());
      }
    }
  }
}
