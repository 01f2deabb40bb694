/*
 * Produces a ReviewsService for Dagger from a Retrofit instance and a NetworkConfiguration,
 * delegating construction to ReviewsNetworkModule.INSTANCE. get() reads both providers each time
 * and forwards to the static method, which DaggerReviewsComponent calls directly with values from
 * AppComponent. The result is not cached, and a null from the module triggers
 * NullPointerException.
 */
package com.renvalio.reviews.network.api;

import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReviewsNetworkModule_ProvidesReviewsService$reviews_renvalioReleaseFactory implements Factory<ReviewsService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public ReviewsNetworkModule_ProvidesReviewsService$reviews_renvalioReleaseFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public ReviewsService get() {
    // Retrofit is resolved before the configuration, matching the parameter order of the static
    // method.
    return providesReviewsService$reviews_renvalioRelease(retrofitProvider.get(), networkConfigurationProvider.get());
  }

  public static ReviewsNetworkModule_ProvidesReviewsService$reviews_renvalioReleaseFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new ReviewsNetworkModule_ProvidesReviewsService$reviews_renvalioReleaseFactory(retrofitProvider, networkConfigurationProvider);
  }

  public static ReviewsService providesReviewsService$reviews_renvalioRelease(Retrofit retrofit,
      NetworkConfiguration networkConfiguration) {
    // Both arguments pass through unchanged; the only added behaviour is the null check on the
    // module's result.
    return Preconditions.checkNotNull(ReviewsNetworkModule.INSTANCE.providesReviewsService$reviews_renvalioRelease(retrofit, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
