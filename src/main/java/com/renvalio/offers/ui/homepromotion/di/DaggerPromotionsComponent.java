/*
 * Supplies the home-promotion content-description provider's dependency holder with an image
 * loader, card analytics and a crash logger, all read from a parent AppComponent. A caller gets a
 * Builder from builder(), must pass an AppComponent through appComponent() before build(), and
 * then calls inject() on each holder. The component keeps only that AppComponent and builds a
 * fresh CardAnalytics on every injection instead of caching one.
 */
package com.renvalio.offers.ui.homepromotion.di;

import android.app.Application;

import com.renvalio.di.AppComponent;
import com.renvalio.offers.analytics.CardAnalytics;
import com.renvalio.offers.di.OffersAnalyticsModule_ProvideOffersAnalyticsFactory;
import com.renvalio.offers.ui.homepromotion.HomePromotionsContentDescriptionProvider;
import com.renvalio.offers.ui.homepromotion.HomePromotionsContentDescriptionProvider_DependenciesHolder_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPromotionsComponent implements PromotionsComponent {
  /**
   * Sole state of the component; every binding is fetched from it at call time, so nothing carries
   * over between inject() calls.
   */
  private final AppComponent appComponent;

  private DaggerPromotionsComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  private CardAnalytics createAnalytics() {
    // Each call wraps the parent's event logger in a new CardAnalytics; a null logger throws a
    // NullPointerException carrying the message shown.
    return OffersAnalyticsModule_ProvideOffersAnalyticsFactory.provideOffersAnalytics(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private HomePromotionsContentDescriptionProvider.DependenciesHolder injectDependenciesHolder(
      HomePromotionsContentDescriptionProvider.DependenciesHolder instance) {
    // Fields are set in the order image loader, analytics, crash logger; if the crash logger
    // lookup returns null, the first two are already assigned when the exception is thrown.
    HomePromotionsContentDescriptionProvider_DependenciesHolder_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    HomePromotionsContentDescriptionProvider_DependenciesHolder_MembersInjector.injectAnalytics(instance, createAnalytics());
    HomePromotionsContentDescriptionProvider_DependenciesHolder_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static PromotionsComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(HomePromotionsContentDescriptionProvider.DependenciesHolder dependencies) {
    // The helper's return value is dropped because it changes the holder in place.
    injectDependenciesHolder(dependencies);
  }

  private static final class Builder implements PromotionsComponent.Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected here, so a bad argument fails at this call rather than later at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PromotionsComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public PromotionsComponent build() {
      // Throws IllegalStateException if appComponent() was never called, so build() can never pass
      // a null parent to the constructor.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPromotionsComponent(appComponent);
    }
  }
}
