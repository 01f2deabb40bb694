/*
 * Wires the dependencies of the reviews screens from a parent AppComponent, which the builder
 * requires before build() succeeds. Each inject call fills the activity's fields through its
 * members injector, and the private helpers build the object graph on demand, fetching shared
 * services such as Retrofit, country code and crash logger from AppComponent and checking each for
 * null. Nothing is cached, so every injection builds new repositories, services and view-model
 * factories. ReviewsActivity gets the reviews repository chain plus event and crash loggers, while
 * ReviewsDeepLinkActivity gets a factory backed by the SEO restaurants data repository.
 */
package com.renvalio.reviews.di;

import com.renvalio.di.AppComponent;
import com.renvalio.experiment.fullstack.GlobalReviewsKongMigrationFeature;
import com.renvalio.reviews.network.api.ReviewsLegacyService;
import com.renvalio.reviews.network.api.ReviewsNetworkModule_ProvidesNetworkExecutor$reviews_renvalioReleaseFactory;
import com.renvalio.reviews.network.api.ReviewsNetworkModule_ProvidesReviewsLegacyService$reviews_renvalioReleaseFactory;
import com.renvalio.reviews.network.api.ReviewsNetworkModule_ProvidesReviewsService$reviews_renvalioReleaseFactory;
import com.renvalio.reviews.network.api.ReviewsService;
import com.renvalio.reviews.repository.ReviewsRepository;
import com.renvalio.reviews.repository.SeoRestaurantsDataRepository;
import com.renvalio.reviews.ui.ReviewsActivity;
import com.renvalio.reviews.ui.ReviewsActivity_MembersInjector;
import com.renvalio.reviews.ui.ReviewsDeepLinkActivity;
import com.renvalio.reviews.ui.ReviewsDeepLinkActivity_MembersInjector;
import com.renvalio.reviews.viewmodel.DeepLinkViewModelFactory;
import com.renvalio.reviews.viewmodel.ReviewsViewModelFactory;

import dagger.internal.Preconditions;

public final class DaggerReviewsComponent implements ReviewsComponent {
  /**
   * The only state: the parent component from which every helper reads its shared dependencies.
   */
  private final AppComponent appComponent;

  private DaggerReviewsComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

  }

  public static ReviewsComponent.Builder builder() {
    return new Builder();
  }

  private GlobalReviewsKongMigrationFeature createKongMigrationFeature() {
    // Combines experiment manager, feature flag manager and country code into a new
    // GlobalReviewsKongMigrationFeature; a null from any of these AppComponent methods throws
    // NullPointerException with the given message.
    return new GlobalReviewsKongMigrationFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  private ReviewsService createReviewsService() {
    return ReviewsNetworkModule_ProvidesReviewsService$reviews_renvalioReleaseFactory.providesReviewsService$reviews_renvalioRelease(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
  }

  private ReviewsLegacyService createReviewsLegacyService() {
    return ReviewsNetworkModule_ProvidesReviewsLegacyService$reviews_renvalioReleaseFactory.providesReviewsLegacyService$reviews_renvalioRelease(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private ReviewsRepository createReviewsRepository() {
    // Builds both services afresh, so the repository receives its own ReviewsService and
    // ReviewsLegacyService plus a new migration feature; the executor comes from the module's
    // static provider, not from AppComponent.
    return new ReviewsRepository(createReviewsService(), createReviewsLegacyService(), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), ReviewsNetworkModule_ProvidesNetworkExecutor$reviews_renvalioReleaseFactory.providesNetworkExecutor$reviews_renvalioRelease(), Preconditions.checkNotNull(appComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"), createKongMigrationFeature());
  }

  private ReviewsViewModelFactory createReviewsViewModelFactory() {
    return new ReviewsViewModelFactory(createReviewsRepository());
  }

  private SeoRestaurantsDataRepository createSeoRestaurantsDataRepository() {
    // Calls createReviewsLegacyService again, so this repository never shares a service instance
    // with ReviewsRepository.
    return new SeoRestaurantsDataRepository(createReviewsLegacyService(), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeepLinkViewModelFactory createDeepLinkViewModelFactory() {
    return new DeepLinkViewModelFactory(createSeoRestaurantsDataRepository());
  }

  private ReviewsActivity injectReviewsActivity(ReviewsActivity instance) {
    // The view-model factory is created per injection, so the whole repository chain behind it is
    // also rebuilt for each ReviewsActivity.
    ReviewsActivity_MembersInjector.injectViewModelFactory(instance, createReviewsViewModelFactory());
    ReviewsActivity_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    ReviewsActivity_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReviewsDeepLinkActivity injectReviewsDeepLinkActivity(
      ReviewsDeepLinkActivity instance) {
    ReviewsDeepLinkActivity_MembersInjector.injectViewModelFactory(instance, createDeepLinkViewModelFactory());
    return instance;
  }

  @Override
  public void inject(ReviewsActivity activity) {
    injectReviewsActivity(activity);
  }

  @Override
  public void inject(ReviewsDeepLinkActivity activity) {
    injectReviewsDeepLinkActivity(activity);
  }

  private static final class Builder implements ReviewsComponent.Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once, so a missing parent surfaces when the setter is called rather than
      // at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReviewsComponent build() {
      // Throws IllegalStateException if appComponent was never set, since every create helper
      // dereferences it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReviewsComponent(appComponent);
    }

    @Override
    public Builder appComponent(com.renvalio.di.AppComponent appComponent) {
      // Implements the ReviewsComponent.Builder method by delegating, so both entry points share
      // the same null check.
      return setAppComponent(appComponent);
    }
  }
}
