/*
 * Builds ReviewsViewModelFactory objects for Dagger. get resolves the stored ReviewsRepository
 * provider and passes the result to newInstance, which calls the constructor, so every call
 * returns a new factory.
 */
package com.renvalio.reviews.viewmodel;

import com.renvalio.reviews.repository.ReviewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsViewModelFactory_Factory implements Factory<ReviewsViewModelFactory> {
  private final javax.inject.Provider<ReviewsRepository> repositoryProvider;

  public ReviewsViewModelFactory_Factory(
      javax.inject.Provider<ReviewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Because the provider is resolved here, a repository provider that builds new objects would
   * give each factory its own ReviewsRepository.
   */
  @Override
  public ReviewsViewModelFactory get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReviewsViewModelFactory_Factory create(
      javax.inject.Provider<ReviewsRepository> repositoryProvider) {
    return new ReviewsViewModelFactory_Factory(repositoryProvider);
  }

  public static ReviewsViewModelFactory newInstance(ReviewsRepository repository) {
    return new ReviewsViewModelFactory(repository);
  }
}
