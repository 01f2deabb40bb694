/*
 * Fills seventeen dependency fields of a MenuLandingPageFragment. These cover two loggers, four
 * dispatchers, a dish binder, a Picasso instance, an image loader, the view model factory, offer
 * and money formatting, three feature objects, the feature flag manager and the country code. The
 * providers arrive through the constructor, which create calls with the same arguments in the same
 * order, and they sit unresolved in final fields. injectMembers asks each provider for a value in
 * declaration order and hands it to a static setter that writes one field directly. The fragment
 * therefore only needs those fields to be visible from this package.
 */
package com.renvalio.menu.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.experiment.fullstack.DynamicDeliveryFeesFeature;
import com.renvalio.experiment.fullstack.MenuBusyBannerTextFeature;
import com.renvalio.logging.CrashLogger;
import com.renvalio.media.ImageLoader;
import com.renvalio.menu.featureflags.MenuDeliveryFeesInfoFeature;
import com.renvalio.menu.ui.adapter.viewbinder.DishBinder;
import com.renvalio.menu.ui.util.OfferBuilder;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.viewmodel.ViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MenuLandingPageFragment_MembersInjector implements MembersInjector<MenuLandingPageFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * The provider's type is Dispatcher.RestaurantInfo while the field and setter use the name
   * infoDispatcher. The annotation string below follows the field name, so that name is the one
   * that must match the fragment.
   */
  private final Provider<Dispatcher.RestaurantInfo> infoDispatcherProvider;

  private final Provider<Dispatcher.Reviews> reviewsDispatcherProvider;

  private final Provider<Dispatcher.Serp> serpDispatcherProvider;

  private final Provider<Dispatcher.Home> homeDispatcherProvider;

  private final Provider<DishBinder> dishBinderProvider;

  /**
   * A Picasso instance and an ImageLoader are both supplied, and each injection fills both fields.
   * Nothing in this class decides which of the two the fragment uses.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<OfferBuilder> offerBuilderProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  /**
   * The three feature objects are injected as their own types rather than looked up through the
   * feature flag manager. Each one therefore needs its own binding before this injector can be
   * created.
   */
  private final Provider<DynamicDeliveryFeesFeature> dynamicDeliveryFeesFeatureProvider;

  private final Provider<MenuBusyBannerTextFeature> menuBusyBannerTextFeatureProvider;

  private final Provider<MenuDeliveryFeesInfoFeature> menuDeliveryFeesInfoFeatureProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  /**
   * All seventeen parameter types differ, so passing them in the wrong order is a compile error
   * rather than a silent miswiring.
   */
  public MenuLandingPageFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider, Provider<Dispatcher.RestaurantInfo> infoDispatcherProvider,
      Provider<Dispatcher.Reviews> reviewsDispatcherProvider,
      Provider<Dispatcher.Serp> serpDispatcherProvider, Provider<Dispatcher.Home> homeDispatcherProvider,
      Provider<DishBinder> dishBinderProvider, Provider<Picasso> picassoProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OfferBuilder> offerBuilderProvider, Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<DynamicDeliveryFeesFeature> dynamicDeliveryFeesFeatureProvider,
      Provider<MenuBusyBannerTextFeature> menuBusyBannerTextFeatureProvider,
      Provider<MenuDeliveryFeesInfoFeature> menuDeliveryFeesInfoFeatureProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.infoDispatcherProvider = infoDispatcherProvider;
    this.reviewsDispatcherProvider = reviewsDispatcherProvider;
    this.serpDispatcherProvider = serpDispatcherProvider;
    this.homeDispatcherProvider = homeDispatcherProvider;
    this.dishBinderProvider = dishBinderProvider;
    this.picassoProvider = picassoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.offerBuilderProvider = offerBuilderProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dynamicDeliveryFeesFeatureProvider = dynamicDeliveryFeesFeatureProvider;
    this.menuBusyBannerTextFeatureProvider = menuBusyBannerTextFeatureProvider;
    this.menuDeliveryFeesInfoFeatureProvider = menuDeliveryFeesInfoFeatureProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  public static MembersInjector<MenuLandingPageFragment> create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<Dispatcher.RestaurantInfo> infoDispatcherProvider,
      Provider<Dispatcher.Reviews> reviewsDispatcherProvider, Provider<Dispatcher.Serp> serpDispatcherProvider, Provider<Dispatcher.Home> homeDispatcherProvider, Provider<DishBinder> dishBinderProvider, Provider<Picasso> picassoProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<OfferBuilder> offerBuilderProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<DynamicDeliveryFeesFeature> dynamicDeliveryFeesFeatureProvider, Provider<MenuBusyBannerTextFeature> menuBusyBannerTextFeatureProvider, Provider<MenuDeliveryFeesInfoFeature> menuDeliveryFeesInfoFeatureProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<CountryCode> countryCodeProvider) {
    // The arguments are passed by position. The list must stay in the constructor's order, which
    // the distinct parameter types check at compile time.
    return new MenuLandingPageFragment_MembersInjector(
        eventLoggerProvider,
        crashLoggerProvider,
        infoDispatcherProvider,
        reviewsDispatcherProvider,
        serpDispatcherProvider,
        homeDispatcherProvider,
        dishBinderProvider,
        picassoProvider,
        imageLoaderProvider,
        viewModelFactoryProvider,
        offerBuilderProvider, moneyFormatterProvider, dynamicDeliveryFeesFeatureProvider, menuBusyBannerTextFeatureProvider, menuDeliveryFeesInfoFeatureProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  @Override
  public void injectMembers(MenuLandingPageFragment instance) {
    // Seventeen get calls run on each injection, in this fixed order. A provider that throws stops
    // the sequence: the fields before it are already written, and the fields after it keep
    // whatever they held before.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectCrashLogger(instance, crashLoggerProvider.get());
    injectInfoDispatcher(instance, infoDispatcherProvider.get());
    injectReviewsDispatcher(instance, reviewsDispatcherProvider.get());
    injectSerpDispatcher(instance, serpDispatcherProvider.get());
    injectHomeDispatcher(instance, homeDispatcherProvider.get());
    injectDishBinder(instance, dishBinderProvider.get());
    // Picasso is resolved just before ImageLoader, and the two are assigned independently of each
    // other.
    injectPicasso(instance, picassoProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOfferBuilder(instance, offerBuilderProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectDynamicDeliveryFeesFeature(instance, dynamicDeliveryFeesFeatureProvider.get());
    injectMenuBusyBannerTextFeature(instance, menuBusyBannerTextFeatureProvider.get());
    injectMenuDeliveryFeesInfoFeature(instance, menuDeliveryFeesInfoFeatureProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    // The country code comes last, so it is set only after every other provider has returned a
    // value.
    injectCountryCode(instance, countryCodeProvider.get());
  }

  /**
   * The annotation string ties this setter to the fragment's eventLogger field by its full name.
   * Renaming the field requires changing the string as well.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.eventLogger")
  public static void injectEventLogger(MenuLandingPageFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.crashLogger")
  public static void injectCrashLogger(MenuLandingPageFragment instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.infoDispatcher")
  public static void injectInfoDispatcher(MenuLandingPageFragment instance,
      Dispatcher.RestaurantInfo infoDispatcher) {
    // The write is direct with no checks, so a null dispatcher is stored as it is and replaces any
    // earlier value.
    instance.infoDispatcher = infoDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.reviewsDispatcher")
  public static void injectReviewsDispatcher(MenuLandingPageFragment instance,
      Dispatcher.Reviews reviewsDispatcher) {
    instance.reviewsDispatcher = reviewsDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.serpDispatcher")
  public static void injectSerpDispatcher(MenuLandingPageFragment instance,
      Dispatcher.Serp serpDispatcher) {
    instance.serpDispatcher = serpDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.homeDispatcher")
  public static void injectHomeDispatcher(MenuLandingPageFragment instance,
      Dispatcher.Home homeDispatcher) {
    instance.homeDispatcher = homeDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.dishBinder")
  public static void injectDishBinder(MenuLandingPageFragment instance, DishBinder dishBinder) {
    instance.dishBinder = dishBinder;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.picasso")
  public static void injectPicasso(MenuLandingPageFragment instance, Picasso picasso) {
    // The Picasso instance is assigned exactly as the caller or provider returned it. Whether
    // several fragments share one instance depends on how it is bound, not on this setter.
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.imageLoader")
  public static void injectImageLoader(MenuLandingPageFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.viewModelFactory")
  public static void injectViewModelFactory(MenuLandingPageFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.offerBuilder")
  public static void injectOfferBuilder(MenuLandingPageFragment instance,
      OfferBuilder offerBuilder) {
    instance.offerBuilder = offerBuilder;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.moneyFormatter")
  public static void injectMoneyFormatter(MenuLandingPageFragment instance,
      MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  /**
   * The three feature setters each write one field and do not read the others, so each can be
   * called alone to swap a single feature object.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.dynamicDeliveryFeesFeature")
  public static void injectDynamicDeliveryFeesFeature(MenuLandingPageFragment instance,
      DynamicDeliveryFeesFeature dynamicDeliveryFeesFeature) {
    instance.dynamicDeliveryFeesFeature = dynamicDeliveryFeesFeature;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.menuBusyBannerTextFeature")
  public static void injectMenuBusyBannerTextFeature(MenuLandingPageFragment instance,
      MenuBusyBannerTextFeature menuBusyBannerTextFeature) {
    instance.menuBusyBannerTextFeature = menuBusyBannerTextFeature;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.menuDeliveryFeesInfoFeature")
  public static void injectMenuDeliveryFeesInfoFeature(MenuLandingPageFragment instance,
      MenuDeliveryFeesInfoFeature menuDeliveryFeesInfoFeature) {
    instance.menuDeliveryFeesInfoFeature = menuDeliveryFeesInfoFeature;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.featureFlagManager")
  public static void injectFeatureFlagManager(MenuLandingPageFragment instance,
      FeatureFlagManager featureFlagManager) {
    // The flag manager is assigned after the three feature objects, but no setter reads another
    // field, so this order has no effect on the values stored.
    instance.featureFlagManager = featureFlagManager;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuLandingPageFragment.countryCode")
  public static void injectCountryCode(MenuLandingPageFragment instance, CountryCode countryCode) {
    // This is the final assignment of injectMembers. Once it returns, all seventeen fields hold
    // the values their providers gave on this call.
    instance.countryCode = countryCode;
  }
}
