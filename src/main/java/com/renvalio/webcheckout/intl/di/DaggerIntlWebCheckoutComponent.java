/*
 * Builds the dependency graph for ResponsiveWebCheckoutActivity from an Activity and an
 * AppComponent. A Builder collects both inputs and build() rejects a missing one, after which the
 * private constructor wires two activity-based providers in initialize(). inject() fills the
 * activity's fields by calling the public static setters of the activity injector classes
 * directly. Most values come from AppComponent after a null check, two are cached once per
 * component, and the basket cache and both dispatchers are created anew on each call.
 */
package com.renvalio.webcheckout.intl.di;

import android.app.Activity;

import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.dispatcher.OrdersDispatcher;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.webcheckout.intl.BrowserActivity_MembersInjector;
import com.renvalio.webcheckout.intl.ResponsiveWebCheckoutActivity;
import com.renvalio.webcheckout.intl.ResponsiveWebCheckoutActivity_MembersInjector;
import com.renvalio.webcheckout.intl.WebCheckoutActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIntlWebCheckoutComponent implements IntlWebCheckoutComponent {
  private final AppComponent appComponent;

  /**
   * Holds the Activity passed to the builder. Both module factories read it, and because it wraps
   * a fixed instance, every get() returns that same Activity.
   */
  private Provider<Activity> activityProvider;

  /**
   * Wrapped in DoubleCheck in initialize(), so the module's provides method runs once per
   * component on first use and later inject() calls reuse that DispatcherData.
   */
  private Provider<CheckoutDispatcher.DispatcherData> providesCheckoutDispatcherData$webcheckout_renvalioReleaseProvider;

  private Provider<RecentSearchManager> providesRecentSearchManager$webcheckout_renvalioReleaseProvider;

  /**
   * Only Builder.build() calls this, after both arguments have been checked. initialize() must run
   * here because inject() reads the providers it sets.
   */
  private DaggerIntlWebCheckoutComponent(AppComponent appComponent, Activity activityParam) {
    this.appComponent = appComponent;
    initialize(appComponent, activityParam);
  }

  public static IntlWebCheckoutComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new BasketCache from the application on every call, so each injected activity gets
   * its own cache. A null application from AppComponent throws NullPointerException before the
   * constructor runs.
   */
  private BasketCache createBasketCache() {
    return new BasketCache(Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final AppComponent appComponent, final Activity activityParam) {
    this.activityProvider = InstanceFactory.create(activityParam);
    // Both factories take activityProvider, so it must be assigned on the line above before they
    // are created.
    this.providesCheckoutDispatcherData$webcheckout_renvalioReleaseProvider = DoubleCheck.provider(IntlWebCheckoutModule_ProvidesCheckoutDispatcherData$webcheckout_renvalioReleaseFactory.create(activityProvider));
    this.providesRecentSearchManager$webcheckout_renvalioReleaseProvider = DoubleCheck.provider(IntlWebCheckoutModule_ProvidesRecentSearchManager$webcheckout_renvalioReleaseFactory.create(activityProvider));
  }

  @Override
  public void inject(ResponsiveWebCheckoutActivity activity) {
    injectActivity(activity);
  }

  /**
   * Writes the fields in the same order as WebCheckoutActivity_MembersInjector.injectMembers, then
   * the one field set through ResponsiveWebCheckoutActivity_MembersInjector. The returned instance
   * is the argument itself, and inject() ignores it.
   */
  private ResponsiveWebCheckoutActivity injectActivity(ResponsiveWebCheckoutActivity instance) {
    // Each AppComponent value passes through Preconditions.checkNotNull, so a null stops injection
    // with a NullPointerException carrying this message and leaves the fields written so far in
    // place.
    com.renvalio.webcheckout.intl.BrowserActivity_MembersInjector.injectEnvironment(instance, Preconditions.checkNotNull(appComponent.environment(), "Cannot return null from a non-@Nullable component method"));
    com.renvalio.webcheckout.intl.BrowserActivity_MembersInjector.injectNetworkConfiguration(instance, Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
    com.renvalio.webcheckout.intl.BrowserActivity_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    com.renvalio.webcheckout.intl.WebCheckoutActivity_MembersInjector.injectMBasketCache(instance, createBasketCache());
    com.renvalio.webcheckout.intl.WebCheckoutActivity_MembersInjector.injectMCheckoutData(instance, providesCheckoutDispatcherData$webcheckout_renvalioReleaseProvider.get());
    com.renvalio.webcheckout.intl.WebCheckoutActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    com.renvalio.webcheckout.intl.WebCheckoutActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    com.renvalio.webcheckout.intl.WebCheckoutActivity_MembersInjector.injectMRecentSearchManager(instance, providesRecentSearchManager$webcheckout_renvalioReleaseProvider.get());
    // HomeDispatcher and OrdersDispatcher are constructed directly with no arguments, so every
    // injection gets new instances rather than shared ones.
    com.renvalio.webcheckout.intl.WebCheckoutActivity_MembersInjector.injectMHomeDispatcher(instance, new HomeDispatcher());
    com.renvalio.webcheckout.intl.WebCheckoutActivity_MembersInjector.injectMOrdersDispatcher(instance, new OrdersDispatcher());
    com.renvalio.webcheckout.intl.WebCheckoutActivity_MembersInjector.injectMCountryCode(instance, Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
    // appComponent.environment() is called a second time for this field, so whether both
    // Environment fields hold one object depends on what AppComponent returns.
    com.renvalio.webcheckout.intl.WebCheckoutActivity_MembersInjector.injectMEnvironment(instance, Preconditions.checkNotNull(appComponent.environment(), "Cannot return null from a non-@Nullable component method"));
    com.renvalio.webcheckout.intl.WebCheckoutActivity_MembersInjector.injectMPerformanceLogger(instance, Preconditions.checkNotNull(appComponent.performanceLogger(), "Cannot return null from a non-@Nullable component method"));
    // Passing a ResponsiveWebCheckoutActivity to the WebCheckoutActivity setters above compiles
    // only because it is a subclass. This last field is set through
    // ResponsiveWebCheckoutActivity_MembersInjector.
    ResponsiveWebCheckoutActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters must be called before build(). Each one returns the builder itself so calls can
   * be chained, and calling one twice keeps the last value.
   */
  private static final class Builder implements IntlWebCheckoutComponent.Builder {
    private Activity activity;

    private AppComponent appComponent;

    @Override
    public IntlWebCheckoutComponent.Builder activity(Activity activity) {
      // checkNotNull rejects a null Activity here at the setter, rather than leaving it for
      // build() to report.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public IntlWebCheckoutComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public IntlWebCheckoutComponent build() {
      // checkBuilderRequirement fails when a setter was never called, naming the missing type, and
      // only after both checks pass is the component constructed.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerIntlWebCheckoutComponent(appComponent, activity);
    }
  }
}
