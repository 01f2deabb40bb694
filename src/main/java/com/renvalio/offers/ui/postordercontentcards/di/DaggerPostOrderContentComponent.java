/*
 * Injects a PostOrderContent with its promotion-card feature, view-model factory and view binder,
 * building each object graph from scratch on every inject() call out of services from a parent
 * AppComponent and a BrazeModule. Control runs from inject() to injectPostOrderContent(), then to
 * createViewModelFactory() and createUseCase(), which combines createAppboy() with
 * createValidator(); the validator joins data, auth, time and feature validators. Nothing is
 * cached, so each injection builds new validators, loggers and feature objects. A caller goes
 * through builder(), appComponent() and build() before it can inject.
 */
package com.renvalio.offers.ui.postordercontentcards.di;

import com.appboy.Appboy;
import com.renvalio.braze.di.BrazeModule;
import com.renvalio.braze.di.BrazeModule_ProvidesAppboyFactory;
import com.renvalio.di.AppComponent;
import com.renvalio.offers.analytics.CardAnalytics;
import com.renvalio.offers.di.OfferProviderModule_ProvidesClock$offers_renvalioReleaseFactory;
import com.renvalio.offers.di.OffersAnalyticsModule_ProvideOffersAnalyticsFactory;
import com.renvalio.offers.featureflags.FirstTimeCustomerFeature;
import com.renvalio.offers.featureflags.PostOrderPromotionCardFeature;
import com.renvalio.offers.logging.OffersLogger;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContent;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContentCardViewBinder;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContentCardViewModelFactory;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContentUseCase;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContent_MembersInjector;
import com.renvalio.offers.validation.CardAuthValidator;
import com.renvalio.offers.validation.CardDataValidator;
import com.renvalio.offers.validation.CardFeatureValidator;
import com.renvalio.offers.validation.CardTimeValidator;
import com.renvalio.offers.validation.CardValidator;

import dagger.internal.Preconditions;

public final class DaggerPostOrderContentComponent implements PostOrderContentComponent {
  /**
   * Always created inside Builder.build() with its no-argument constructor; callers have no way to
   * supply their own module.
   */
  private final BrazeModule brazeModule;

  private final AppComponent appComponent;

  private DaggerPostOrderContentComponent(BrazeModule brazeModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.brazeModule = brazeModuleParam;
  }

  private Appboy createAppboy() {
    // The application is checked for null first, and providesAppboy runs once for every use case
    // this component builds.
    return BrazeModule_ProvidesAppboyFactory.providesAppboy(brazeModule, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardAnalytics createAnalytics() {
    // Each view-model factory gets its own CardAnalytics around the parent's event logger.
    return OffersAnalyticsModule_ProvideOffersAnalyticsFactory.provideOffersAnalytics(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardAuthValidator createAuthValidator() {
    // The auth validator wraps the parent's auth state provider; a null from the parent throws
    // before the validator is created.
    return new CardAuthValidator(Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardDataValidator createDataValidator() {
    // Each data validator gets its own OffersLogger from createOffersLogger().
    return new CardDataValidator(createOffersLogger());
  }

  private CardFeatureValidator createFeatureValidator() {
    return new CardFeatureValidator(createFirstTimeCustomerFeature());
  }

  private CardTimeValidator createTimeValidator() {
    // The clock comes from a static module method that takes no arguments, while gson and the
    // crash logger come from the parent; a null from either throws a NullPointerException.
    return new CardTimeValidator(OfferProviderModule_ProvidesClock$offers_renvalioReleaseFactory.providesClock$offers_renvalioRelease(), Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardValidator createValidator() {
    // Java evaluates these arguments left to right: if appComponent.gson() returns null, the data
    // and auth validators have already been built when the exception is thrown. The argument order
    // must match CardValidator's constructor.
    return new CardValidator(createDataValidator(), createAuthValidator(), createTimeValidator(), createFeatureValidator());
  }

  private FirstTimeCustomerFeature createFirstTimeCustomerFeature() {
    // The experiment and feature-flag managers are fetched here and again in
    // createPromotionCardFeature(), so a single injection queries each manager twice.
    return new FirstTimeCustomerFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private OffersLogger createOffersLogger() {
    // OffersLogger wraps whatever appComponent.kirk() returns, which must be non-null.
    return new OffersLogger(Preconditions.checkNotNull(appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
  }

  private PostOrderContentCardViewBinder createViewBinder() {
    return new PostOrderContentCardViewBinder(Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
  }

  private PostOrderPromotionCardFeature createPromotionCardFeature() {
    // Country code, experiment manager and feature-flag manager are all required non-null; a
    // missing one throws before the feature object exists.
    return new PostOrderPromotionCardFeature(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PostOrderContentUseCase createUseCase() {
    // The Braze client is created before the validator graph, following Java's left-to-right
    // argument evaluation.
    return new PostOrderContentUseCase(createAppboy(), createValidator());
  }

  private PostOrderContentCardViewModelFactory createViewModelFactory() {
    return new PostOrderContentCardViewModelFactory(createUseCase(), createAnalytics());
  }

  private PostOrderContent injectPostOrderContent(PostOrderContent instance) {
    // Order is feature, then view-model factory, then binder; if a later lookup throws, the fields
    // already set stay on the object.
    PostOrderContent_MembersInjector.injectPostOrderPromotionCardFeature(instance, createPromotionCardFeature());
    PostOrderContent_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    PostOrderContent_MembersInjector.injectPostOrderCardViewBinder(instance, createViewBinder());
    return instance;
  }

  public static PostOrderContentComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PostOrderContent postOrderContent) {
    injectPostOrderContent(postOrderContent);
  }

  private static final class Builder implements PostOrderContentComponent.Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PostOrderContentComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public PostOrderContentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new BrazeModule is created on every build(), so separate components never share a module
      // instance.
      return new DaggerPostOrderContentComponent(new BrazeModule(), appComponent);
    }
  }
}
