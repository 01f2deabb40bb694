/*
 * Builds ReviewsRepository objects for Dagger. The constructor, or the static create, stores one
 * javax.inject.Provider for each of the seven dependencies. Each get call pulls a value from every
 * provider and passes them to newInstance, which calls the repository constructor. The factory
 * caches nothing, so whether repositories share dependencies depends only on the providers
 * supplied. newInstance can also be called directly with ready objects, without any providers.
 */
package com.renvalio.reviews.repository;

import com.renvalio.configuration.CountryCode;
import com.renvalio.experiment.fullstack.GlobalReviewsKongMigrationFeature;
import com.renvalio.logging.CrashLogger;
import com.renvalio.reviews.network.api.ReviewsLegacyService;
import com.renvalio.reviews.network.api.ReviewsService;
import com.renvalio.utilities.ConnectivityChecker;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ReviewsRepository_Factory implements Factory<ReviewsRepository> {
  /**
   * The providers are kept rather than their values, so each dependency is resolved only when get
   * runs, and again on every call.
   */
  private final javax.inject.Provider<ReviewsService> reviewsServiceProvider;
  private final javax.inject.Provider<ReviewsLegacyService> reviewsLegacyServiceProvider;
  private final javax.inject.Provider<CountryCode> countryCodeProvider;
  private final javax.inject.Provider<Executor> executorProvider;
  private final javax.inject.Provider<ConnectivityChecker> connectivityCheckerProvider;
  private final javax.inject.Provider<CrashLogger> crashLoggerProvider;
  private final javax.inject.Provider<GlobalReviewsKongMigrationFeature>
      globalReviewsKongMigrationFeatureProvider;

  /**
   * Only stores the references; no provider is called here, so building the factory cannot fail on
   * a missing or broken dependency.
   */
  public ReviewsRepository_Factory(
      javax.inject.Provider<ReviewsService> reviewsServiceProvider,
      javax.inject.Provider<ReviewsLegacyService> reviewsLegacyServiceProvider,
      javax.inject.Provider<CountryCode> countryCodeProvider,
      javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<ConnectivityChecker> connectivityCheckerProvider,
      javax.inject.Provider<CrashLogger> crashLoggerProvider,
      javax.inject.Provider<GlobalReviewsKongMigrationFeature>
          globalReviewsKongMigrationFeatureProvider) {
    this.reviewsServiceProvider = reviewsServiceProvider;
    this.reviewsLegacyServiceProvider = reviewsLegacyServiceProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.executorProvider = executorProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.globalReviewsKongMigrationFeatureProvider = globalReviewsKongMigrationFeatureProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in the constructor's
   * parameter order. If one throws, the later providers are never called and no repository is
   * built. Each successful call returns a new ReviewsRepository.
   */
  @Override
  public ReviewsRepository get() {
    return newInstance(
        reviewsServiceProvider.get(),
        reviewsLegacyServiceProvider.get(),
        countryCodeProvider.get(),
        executorProvider.get(),
        connectivityCheckerProvider.get(),
        crashLoggerProvider.get(),
        globalReviewsKongMigrationFeatureProvider.get());
  }

  /**
   * Has the same effect as the constructor and likewise leaves every provider unresolved until get
   * is called.
   */
  public static ReviewsRepository_Factory create(
      javax.inject.Provider<ReviewsService> reviewsServiceProvider,
      javax.inject.Provider<ReviewsLegacyService> reviewsLegacyServiceProvider,
      javax.inject.Provider<CountryCode> countryCodeProvider,
      javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<ConnectivityChecker> connectivityCheckerProvider,
      javax.inject.Provider<CrashLogger> crashLoggerProvider,
      javax.inject.Provider<GlobalReviewsKongMigrationFeature>
          globalReviewsKongMigrationFeatureProvider) {
    return new ReviewsRepository_Factory(
        reviewsServiceProvider,
        reviewsLegacyServiceProvider,
        countryCodeProvider,
        executorProvider,
        connectivityCheckerProvider,
        crashLoggerProvider,
        globalReviewsKongMigrationFeatureProvider);
  }

  /**
   * Passes the arguments through unchanged and in the same order, with no null checks, so any null
   * given here reaches the ReviewsRepository constructor as is.
   */
  public static ReviewsRepository newInstance(
      ReviewsService reviewsService,
      ReviewsLegacyService reviewsLegacyService,
      CountryCode countryCode,
      Executor executor,
      ConnectivityChecker connectivityChecker,
      CrashLogger crashLogger,
      GlobalReviewsKongMigrationFeature globalReviewsKongMigrationFeature) {
    return new ReviewsRepository(
        reviewsService,
        reviewsLegacyService,
        countryCode,
        executor,
        connectivityChecker,
        crashLogger,
        globalReviewsKongMigrationFeature);
  }
}
