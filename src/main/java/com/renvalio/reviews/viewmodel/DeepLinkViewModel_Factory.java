/*
 * Builds DeepLinkViewModel objects for Dagger. get resolves the stored
 * SeoRestaurantsDataRepository provider and passes the result to newInstance, so every call
 * creates a new view model, whether or not the repository is shared.
 */
package com.renvalio.reviews.viewmodel;

import com.renvalio.reviews.repository.SeoRestaurantsDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkViewModel_Factory implements Factory<DeepLinkViewModel> {
  private final javax.inject.Provider<SeoRestaurantsDataRepository> repositoryProvider;

  public DeepLinkViewModel_Factory(
      javax.inject.Provider<SeoRestaurantsDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is resolved at call time, not when the factory is built, so an error in building
   * the repository appears here.
   */
  @Override
  public DeepLinkViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeepLinkViewModel_Factory create(
      javax.inject.Provider<SeoRestaurantsDataRepository> repositoryProvider) {
    return new DeepLinkViewModel_Factory(repositoryProvider);
  }

  public static DeepLinkViewModel newInstance(SeoRestaurantsDataRepository repository) {
    return new DeepLinkViewModel(repository);
  }
}
