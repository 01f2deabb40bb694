/*
 * Builds DeepLinkViewModelFactory objects for Dagger from one SeoRestaurantsDataRepository
 * provider. get resolves the provider and passes the repository to newInstance, so each call gives
 * a new factory built on whatever repository the provider returns.
 */
package com.renvalio.reviews.viewmodel;

import com.renvalio.reviews.repository.SeoRestaurantsDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkViewModelFactory_Factory implements Factory<DeepLinkViewModelFactory> {
  private final javax.inject.Provider<SeoRestaurantsDataRepository> repositoryProvider;

  public DeepLinkViewModelFactory_Factory(
      javax.inject.Provider<SeoRestaurantsDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * If the provider returns the same repository each time, every factory built here shares it.
   */
  @Override
  public DeepLinkViewModelFactory get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeepLinkViewModelFactory_Factory create(
      javax.inject.Provider<SeoRestaurantsDataRepository> repositoryProvider) {
    return new DeepLinkViewModelFactory_Factory(repositoryProvider);
  }

  /**
   * Can be called directly with a repository; no null check is made before it reaches the
   * constructor.
   */
  public static DeepLinkViewModelFactory newInstance(
      SeoRestaurantsDataRepository repository) {
    return new DeepLinkViewModelFactory(repository);
  }
}
