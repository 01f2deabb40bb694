/*
 * Builds PostOrderContentCardViewModelFactory objects from a use case and card analytics. get()
 * pulls both values from their providers on each call and hands them to newInstance(), which
 * callers can also use directly when they already hold the two values.
 */
package com.renvalio.offers.ui.postordercontentcards;

import com.renvalio.offers.analytics.CardAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOrderContentCardViewModelFactory_Factory implements Factory<PostOrderContentCardViewModelFactory> {
  private final Provider<PostOrderContentUseCase> useCaseProvider;

  private final Provider<CardAnalytics> analyticsProvider;

  public PostOrderContentCardViewModelFactory_Factory(
      Provider<PostOrderContentUseCase> useCaseProvider,
      Provider<CardAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderContentCardViewModelFactory get() {
    // The use case is requested before the analytics, so a provider with side effects sees that
    // order; each call yields a new factory object.
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  public static PostOrderContentCardViewModelFactory_Factory create(
      Provider<PostOrderContentUseCase> useCaseProvider,
      Provider<CardAnalytics> analyticsProvider) {
    return new PostOrderContentCardViewModelFactory_Factory(useCaseProvider, analyticsProvider);
  }

  public static PostOrderContentCardViewModelFactory newInstance(
      PostOrderContentUseCase useCase, CardAnalytics analytics) {
    return new PostOrderContentCardViewModelFactory(useCase, analytics);
  }
}
