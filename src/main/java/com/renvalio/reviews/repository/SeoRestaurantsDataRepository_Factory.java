/*
 * Builds SeoRestaurantsDataRepository objects for Dagger from two providers, one for the legacy
 * reviews service and one for the crash logger. get resolves both providers on every call and
 * hands the values to newInstance, so each call produces a new repository, and nothing is cached
 * between calls.
 */
package com.renvalio.reviews.repository;

import com.renvalio.logging.CrashLogger;
import com.renvalio.reviews.network.api.ReviewsLegacyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeoRestaurantsDataRepository_Factory
    implements Factory<SeoRestaurantsDataRepository> {
  private final javax.inject.Provider<ReviewsLegacyService> reviewsLegacyServiceProvider;
  private final javax.inject.Provider<CrashLogger> crashLoggerProvider;

  public SeoRestaurantsDataRepository_Factory(
      javax.inject.Provider<ReviewsLegacyService> reviewsLegacyServiceProvider,
      javax.inject.Provider<CrashLogger> crashLoggerProvider) {
    this.reviewsLegacyServiceProvider = reviewsLegacyServiceProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  /**
   * The legacy service provider is resolved before the crash logger provider, so if the first
   * throws, the second is never called.
   */
  @Override
  public SeoRestaurantsDataRepository get() {
    return newInstance(
        reviewsLegacyServiceProvider.get(), crashLoggerProvider.get());
  }

  public static SeoRestaurantsDataRepository_Factory create(
      javax.inject.Provider<ReviewsLegacyService> reviewsLegacyServiceProvider,
      javax.inject.Provider<CrashLogger> crashLoggerProvider) {
    return new SeoRestaurantsDataRepository_Factory(
        reviewsLegacyServiceProvider, crashLoggerProvider);
  }

  /**
   * Can be called directly with ready objects; the arguments reach the repository constructor
   * without any check.
   */
  public static SeoRestaurantsDataRepository newInstance(
      ReviewsLegacyService reviewsLegacyService, CrashLogger crashLogger) {
    return new SeoRestaurantsDataRepository(reviewsLegacyService, crashLogger);
  }
}
