/*
 * Turns a Retrofit instance into a ReviewsLegacyService for Dagger by delegating to
 * ReviewsNetworkModule.INSTANCE. The instance form pulls Retrofit from its provider on each get(),
 * while the static form takes Retrofit directly, which is how DaggerReviewsComponent calls it;
 * both reject a null result.
 */
package com.renvalio.reviews.network.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReviewsNetworkModule_ProvidesReviewsLegacyService$reviews_renvalioReleaseFactory implements Factory<ReviewsLegacyService> {
  private final Provider<Retrofit> retrofitProvider;

  public ReviewsNetworkModule_ProvidesReviewsLegacyService$reviews_renvalioReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReviewsLegacyService get() {
    return providesReviewsLegacyService$reviews_renvalioRelease(retrofitProvider.get());
  }

  public static ReviewsNetworkModule_ProvidesReviewsLegacyService$reviews_renvalioReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ReviewsNetworkModule_ProvidesReviewsLegacyService$reviews_renvalioReleaseFactory(retrofitProvider);
  }

  public static ReviewsLegacyService providesReviewsLegacyService$reviews_renvalioRelease(
      Retrofit retrofit) {
    // A null from the module method throws NullPointerException carrying the given message, so
    // callers never receive null.
    return Preconditions.checkNotNull(ReviewsNetworkModule.INSTANCE.providesReviewsLegacyService$reviews_renvalioRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
