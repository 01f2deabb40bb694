/*
 * Builds an OfferNotificationsUseCase from an OffersTextSourceFeature and an
 * OfferNotificationsRepository. The factory holds one provider for each. get() resolves the
 * feature before the repository and passes both to newInstance. Every get() produces a distinct
 * use case, while whether the feature and repository are reused is up to their providers.
 */
package com.renvalio.menu.domain;

import com.renvalio.experiment.fullstack.OffersTextSourceFeature;
import com.renvalio.menu.repository.OfferNotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferNotificationsUseCase_Factory implements Factory<OfferNotificationsUseCase> {
  private final Provider<OffersTextSourceFeature> featureProvider;

  private final Provider<OfferNotificationsRepository> repositoryProvider;

  public OfferNotificationsUseCase_Factory(Provider<OffersTextSourceFeature> featureProvider,
      Provider<OfferNotificationsRepository> repositoryProvider) {
    this.featureProvider = featureProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OfferNotificationsUseCase get() {
    return newInstance(featureProvider.get(), repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the feature provider first, then the repository
   * provider.
   */
  public static OfferNotificationsUseCase_Factory create(
      Provider<OffersTextSourceFeature> featureProvider,
      Provider<OfferNotificationsRepository> repositoryProvider) {
    return new OfferNotificationsUseCase_Factory(featureProvider, repositoryProvider);
  }

  /**
   * Builds the use case from dependencies that have already been resolved, for callers that bypass
   * the providers.
   */
  public static OfferNotificationsUseCase newInstance(OffersTextSourceFeature feature,
      OfferNotificationsRepository repository) {
    return new OfferNotificationsUseCase(feature, repository);
  }
}
