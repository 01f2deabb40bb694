/*
 * Fills the injectable fields of an existing BasketFragment. The constructor and create() only
 * keep fourteen providers. injectMembers reads each provider once and assigns the result through a
 * matching static inject method. Those static methods write straight to the fragment's fields,
 * which works only because the fields are visible within com.renvalio.menu.ui. Injection has to
 * run before the fragment reads any of these fields.
 */
package com.renvalio.menu.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.carousel.EventTracker;
import com.renvalio.configuration.CountryCode;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.logging.CrashLogger;
import com.renvalio.menu.ui.adapter.viewbinder.BasketItemBinder;
import com.renvalio.menu.ui.adapter.viewbinder.BasketSummaryBinder;
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellBinder;
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellItemBinder;
import com.renvalio.menu.ui.adapter.viewbinder.CrossSellBinder;
import com.renvalio.menu.ui.viewbinder.BasketProgressViewBinder;
import com.renvalio.menu.ui.viewbinder.BasketViewBinder;
import com.renvalio.menu.ui.viewbinder.ServiceTypeSwitchBinder;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector and keeps no per-fragment state, so one instance can inject
 * any number of BasketFragment objects.
 */
public final class BasketFragment_MembersInjector implements MembersInjector<BasketFragment> {
  /**
   * Checkout is a type nested in Dispatcher; its provider feeds the fragment's checkoutDispatcher
   * field.
   */
  private final Provider<Dispatcher.Checkout> checkoutDispatcher;

  private final Provider<ViewModelFactory> viewModelFactory;

  private final Provider<ServiceTypeSwitchBinder> serviceTypeSwitchBinder;

  private final Provider<BasketSummaryBinder> basketSummaryBinder;

  private final Provider<BasketItemBinder> basketItemBinder;

  private final Provider<CrossSellBinder> crossSellBinder;

  private final Provider<BrandedCrossSellBinder> brandedCrossSellBinder;

  private final Provider<BrandedCrossSellItemBinder> brandedCrossSellItemBinder;

  private final Provider<BasketViewBinder> basketViewBinder;

  private final Provider<BasketProgressViewBinder> basketProgressViewBinder;

  private final Provider<EventLogger> eventLogger;

  private final Provider<CrashLogger> crashLogger;

  private final Provider<EventTracker> eventTracker;

  private final Provider<CountryCode> countryCode;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so building this
   * injector does not touch the dependencies.
   */
  public BasketFragment_MembersInjector(Provider<Dispatcher.Checkout> checkoutDispatcher,
      Provider<ViewModelFactory> viewModelFactory,
      Provider<ServiceTypeSwitchBinder> serviceTypeSwitchBinder,
      Provider<BasketSummaryBinder> basketSummaryBinder,
      Provider<BasketItemBinder> basketItemBinder, Provider<CrossSellBinder> crossSellBinder,
      Provider<BrandedCrossSellBinder> brandedCrossSellBinder,
      Provider<BrandedCrossSellItemBinder> brandedCrossSellItemBinder,
      Provider<BasketViewBinder> basketViewBinder,
      Provider<BasketProgressViewBinder> basketProgressViewBinder,
      Provider<EventLogger> eventLogger, Provider<CrashLogger> crashLogger,
      Provider<EventTracker> eventTracker, Provider<CountryCode> countryCode) {
    this.checkoutDispatcher = checkoutDispatcher;
    this.viewModelFactory = viewModelFactory;
    this.serviceTypeSwitchBinder = serviceTypeSwitchBinder;
    this.basketSummaryBinder = basketSummaryBinder;
    this.basketItemBinder = basketItemBinder;
    this.crossSellBinder = crossSellBinder;
    this.brandedCrossSellBinder = brandedCrossSellBinder;
    this.brandedCrossSellItemBinder = brandedCrossSellItemBinder;
    this.basketViewBinder = basketViewBinder;
    this.basketProgressViewBinder = basketProgressViewBinder;
    this.eventLogger = eventLogger;
    this.crashLogger = crashLogger;
    this.eventTracker = eventTracker;
    this.countryCode = countryCode;
  }

  /**
   * Resolves the fourteen providers one at a time in field-declaration order and assigns each
   * result before asking the next. If a provider throws, for example the seventh, the first six
   * fields stay set and the rest keep their old values, leaving the fragment partly injected. A
   * null instance fails only inside injectCheckoutDispatcher, after checkoutDispatcher.get() has
   * already run.
   */
  @Override
  public void injectMembers(BasketFragment instance) {
    // checkoutDispatcher is resolved first, so a failure in its provider leaves every field
    // untouched.
    injectCheckoutDispatcher(instance, checkoutDispatcher.get());
    injectViewModelFactory(instance, viewModelFactory.get());
    injectServiceTypeSwitchBinder(instance, serviceTypeSwitchBinder.get());
    injectBasketSummaryBinder(instance, basketSummaryBinder.get());
    injectBasketItemBinder(instance, basketItemBinder.get());
    injectCrossSellBinder(instance, crossSellBinder.get());
    injectBrandedCrossSellBinder(instance, brandedCrossSellBinder.get());
    injectBrandedCrossSellItemBinder(instance, brandedCrossSellItemBinder.get());
    injectBasketViewBinder(instance, basketViewBinder.get());
    injectBasketProgressViewBinder(instance, basketProgressViewBinder.get());
    injectEventLogger(instance, eventLogger.get());
    injectCrashLogger(instance, crashLogger.get());
    injectEventTracker(instance, eventTracker.get());
    injectCountryCode(instance, countryCode.get());
  }

  /**
   * Returned as the MembersInjector interface rather than the concrete class, so callers depend
   * only on injectMembers. The arguments must come in the constructor's order.
   */
  public static MembersInjector<BasketFragment> create(
      Provider<Dispatcher.Checkout> checkoutDispatcher,
      Provider<ViewModelFactory> viewModelFactory,
      Provider<ServiceTypeSwitchBinder> serviceTypeSwitchBinder,
      Provider<BasketSummaryBinder> basketSummaryBinder,
      Provider<BasketItemBinder> basketItemBinder, Provider<CrossSellBinder> crossSellBinder,
      Provider<BrandedCrossSellBinder> brandedCrossSellBinder,
      Provider<BrandedCrossSellItemBinder> brandedCrossSellItemBinder,
      Provider<BasketViewBinder> basketViewBinder,
      Provider<BasketProgressViewBinder> basketProgressViewBinder,
      Provider<EventLogger> eventLogger, Provider<CrashLogger> crashLogger,
      Provider<EventTracker> eventTracker, Provider<CountryCode> countryCode) {
    // Passes straight to the constructor; no provider is read here.
    return new BasketFragment_MembersInjector(checkoutDispatcher, viewModelFactory, serviceTypeSwitchBinder, basketSummaryBinder, basketItemBinder, crossSellBinder, brandedCrossSellBinder, brandedCrossSellItemBinder, basketViewBinder, basketProgressViewBinder, eventLogger, crashLogger, eventTracker, countryCode);
  }

  /**
   * The annotation records the fully qualified name of the field this method writes. Each static
   * inject method below follows the same pattern and can be called on its own to set a single
   * field, for example to replace one binder without touching the others.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.checkoutDispatcher")
  public static void injectCheckoutDispatcher(BasketFragment instance,
      Dispatcher.Checkout checkoutDispatcher) {
    instance.checkoutDispatcher = checkoutDispatcher;
  }

  /**
   * Overwrites the field unconditionally. A null argument is stored as null, since nothing here
   * checks it.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.viewModelFactory")
  public static void injectViewModelFactory(BasketFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.serviceTypeSwitchBinder")
  public static void injectServiceTypeSwitchBinder(BasketFragment instance,
      ServiceTypeSwitchBinder serviceTypeSwitchBinder) {
    instance.serviceTypeSwitchBinder = serviceTypeSwitchBinder;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.basketSummaryBinder")
  public static void injectBasketSummaryBinder(BasketFragment instance,
      BasketSummaryBinder basketSummaryBinder) {
    instance.basketSummaryBinder = basketSummaryBinder;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.basketItemBinder")
  public static void injectBasketItemBinder(BasketFragment instance,
      BasketItemBinder basketItemBinder) {
    instance.basketItemBinder = basketItemBinder;
  }

  /**
   * CrossSellBinder and the two branded cross-sell binders below are separate fields, each
   * resolved from its own provider, so one can be swapped without affecting the others.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.crossSellBinder")
  public static void injectCrossSellBinder(BasketFragment instance,
      CrossSellBinder crossSellBinder) {
    instance.crossSellBinder = crossSellBinder;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.brandedCrossSellBinder")
  public static void injectBrandedCrossSellBinder(BasketFragment instance,
      BrandedCrossSellBinder brandedCrossSellBinder) {
    instance.brandedCrossSellBinder = brandedCrossSellBinder;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.brandedCrossSellItemBinder")
  public static void injectBrandedCrossSellItemBinder(BasketFragment instance,
      BrandedCrossSellItemBinder brandedCrossSellItemBinder) {
    instance.brandedCrossSellItemBinder = brandedCrossSellItemBinder;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.basketViewBinder")
  public static void injectBasketViewBinder(BasketFragment instance,
      BasketViewBinder basketViewBinder) {
    instance.basketViewBinder = basketViewBinder;
  }

  /**
   * Sets basketProgressViewBinder; injectMembers calls this tenth, right after basketViewBinder.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.basketProgressViewBinder")
  public static void injectBasketProgressViewBinder(BasketFragment instance,
      BasketProgressViewBinder basketProgressViewBinder) {
    instance.basketProgressViewBinder = basketProgressViewBinder;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.eventLogger")
  public static void injectEventLogger(BasketFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * crashLogger and eventLogger are independent fields, so setting one never sets the other.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.crashLogger")
  public static void injectCrashLogger(BasketFragment instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.eventTracker")
  public static void injectEventTracker(BasketFragment instance, EventTracker eventTracker) {
    // Writes eventTracker, which injectMembers sets after the two loggers and before countryCode.
    instance.eventTracker = eventTracker;
  }

  /**
   * This is the last step of injectMembers, so countryCode is present only when all thirteen
   * earlier providers succeeded.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.BasketFragment.countryCode")
  public static void injectCountryCode(BasketFragment instance, CountryCode countryCode) {
    instance.countryCode = countryCode;
  }
}
