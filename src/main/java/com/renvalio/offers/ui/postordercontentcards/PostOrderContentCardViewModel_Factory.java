/*
 * Builds PostOrderContentCardViewModel objects from a use case and card analytics. get() draws
 * both from their providers on each call and passes them to newInstance(), which can also be
 * called directly when both values are already at hand.
 */
package com.renvalio.offers.ui.postordercontentcards;

import com.renvalio.offers.analytics.CardAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOrderContentCardViewModel_Factory implements Factory<PostOrderContentCardViewModel> {
  private final Provider<PostOrderContentUseCase> useCaseProvider;

  private final Provider<CardAnalytics> analyticsProvider;

  public PostOrderContentCardViewModel_Factory(Provider<PostOrderContentUseCase> useCaseProvider,
      Provider<CardAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderContentCardViewModel get() {
    // Nothing is cached here: every get() builds a new view model, with the use case requested
    // before the analytics.
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  public static PostOrderContentCardViewModel_Factory create(
      Provider<PostOrderContentUseCase> useCaseProvider,
      Provider<CardAnalytics> analyticsProvider) {
    return new PostOrderContentCardViewModel_Factory(useCaseProvider, analyticsProvider);
  }

  public static PostOrderContentCardViewModel newInstance(PostOrderContentUseCase useCase,
      CardAnalytics analytics) {
    return new PostOrderContentCardViewModel(useCase, analytics);
  }
}
