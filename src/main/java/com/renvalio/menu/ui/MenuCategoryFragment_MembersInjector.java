/*
 * Populates eleven dependency fields of a MenuCategoryFragment: the feature flag manager, view
 * model factory, screen utilities, item binder, money formatter, two loggers, two dispatchers,
 * image loader and country code. The constructor stores one provider per field, and create only
 * calls it. injectMembers walks the providers in a fixed order, calls get on each, and passes each
 * result to a static setter that assigns the matching field. Nothing is cached here, so every
 * injectMembers call resolves all eleven providers again, and the setters share no state beyond
 * the fragment they write to.
 */
package com.renvalio.menu.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.logging.CrashLogger;
import com.renvalio.media.ImageLoader;
import com.renvalio.menu.ui.adapter.viewbinder.ItemBinder;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.ui.ScreenUtils;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MenuCategoryFragment_MembersInjector implements MembersInjector<MenuCategoryFragment> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ScreenUtils> screenUtilsProvider;

  private final Provider<ItemBinder> itemBinderProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Serp and Home are separate nested types of Dispatcher, so the two dispatcher providers cannot
   * be swapped without a compile error.
   */
  private final Provider<Dispatcher.Serp> serpDispatcherProvider;

  private final Provider<Dispatcher.Home> homeDispatcherProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CountryCode> countryCodeProvider;

  /**
   * Every parameter has its own type, so a misordered argument in create fails to compile instead
   * of wiring the wrong dependency into a field.
   */
  public MenuCategoryFragment_MembersInjector(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ScreenUtils> screenUtilsProvider, Provider<ItemBinder> itemBinderProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<Dispatcher.Serp> serpDispatcherProvider,
      Provider<Dispatcher.Home> homeDispatcherProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.screenUtilsProvider = screenUtilsProvider;
    this.itemBinderProvider = itemBinderProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.serpDispatcherProvider = serpDispatcherProvider;
    this.homeDispatcherProvider = homeDispatcherProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  public static MembersInjector<MenuCategoryFragment> create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ScreenUtils> screenUtilsProvider, Provider<ItemBinder> itemBinderProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<Dispatcher.Serp> serpDispatcherProvider,
      Provider<Dispatcher.Home> homeDispatcherProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<CountryCode> countryCodeProvider) {
    // The argument order mirrors the constructor exactly. Adding a dependency means changing the
    // field list, both signatures, this call and injectMembers together.
    return new MenuCategoryFragment_MembersInjector(featureFlagManagerProvider, viewModelFactoryProvider, screenUtilsProvider, itemBinderProvider, moneyFormatterProvider, eventLoggerProvider, crashLoggerProvider, serpDispatcherProvider, homeDispatcherProvider, imageLoaderProvider, countryCodeProvider);
  }

  @Override
  public void injectMembers(MenuCategoryFragment instance) {
    // No setter reads another field, so this order only decides which provider is asked first. If
    // a provider throws, the fields before it are already written and the fields after it are left
    // untouched by this call.
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScreenUtils(instance, screenUtilsProvider.get());
    injectItemBinder(instance, itemBinderProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectCrashLogger(instance, crashLoggerProvider.get());
    injectSerpDispatcher(instance, serpDispatcherProvider.get());
    injectHomeDispatcher(instance, homeDispatcherProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // The country code is resolved last, so it is written only after all ten earlier providers
    // have returned.
    injectCountryCode(instance, countryCodeProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this setter writes. It is a plain string,
   * so renaming the field without updating it leaves the two out of step.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.MenuCategoryFragment.featureFlagManager")
  public static void injectFeatureFlagManager(MenuCategoryFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuCategoryFragment.viewModelFactory")
  public static void injectViewModelFactory(MenuCategoryFragment instance,
      ViewModelFactory viewModelFactory) {
    // The setter does no checks: a null factory is stored as it is, and an existing value is
    // replaced.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuCategoryFragment.screenUtils")
  public static void injectScreenUtils(MenuCategoryFragment instance, ScreenUtils screenUtils) {
    instance.screenUtils = screenUtils;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuCategoryFragment.itemBinder")
  public static void injectItemBinder(MenuCategoryFragment instance, ItemBinder itemBinder) {
    instance.itemBinder = itemBinder;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuCategoryFragment.moneyFormatter")
  public static void injectMoneyFormatter(MenuCategoryFragment instance,
      MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuCategoryFragment.eventLogger")
  public static void injectEventLogger(MenuCategoryFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuCategoryFragment.crashLogger")
  public static void injectCrashLogger(MenuCategoryFragment instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuCategoryFragment.serpDispatcher")
  public static void injectSerpDispatcher(MenuCategoryFragment instance,
      Dispatcher.Serp serpDispatcher) {
    // Only the Serp-typed dispatcher goes here. The Home one has its own setter and field, even
    // though both share the Dispatcher outer type.
    instance.serpDispatcher = serpDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuCategoryFragment.homeDispatcher")
  public static void injectHomeDispatcher(MenuCategoryFragment instance,
      Dispatcher.Home homeDispatcher) {
    instance.homeDispatcher = homeDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuCategoryFragment.imageLoader")
  public static void injectImageLoader(MenuCategoryFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuCategoryFragment.countryCode")
  public static void injectCountryCode(MenuCategoryFragment instance, CountryCode countryCode) {
    // Like every setter in this class, it can be called alone to replace one field without running
    // the other providers.
    instance.countryCode = countryCode;
  }
}
