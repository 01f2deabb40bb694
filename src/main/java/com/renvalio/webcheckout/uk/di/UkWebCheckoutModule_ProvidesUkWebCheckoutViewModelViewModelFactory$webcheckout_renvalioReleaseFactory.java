/*
 * Supplies the UkWebCheckoutViewModelViewModelFactory. Each get() takes a ConsumerRepository from
 * its provider and hands it to UkWebCheckoutModule's provider method. The returned object is
 * checked for null but not stored, so repeated get() calls return whatever the module method
 * yields each time.
 */
package com.renvalio.webcheckout.uk.di;

import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.webcheckout.uk.vm.UkWebCheckoutViewModelViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UkWebCheckoutModule_ProvidesUkWebCheckoutViewModelViewModelFactory$webcheckout_renvalioReleaseFactory implements Factory<UkWebCheckoutViewModelViewModelFactory> {
  /**
   * Kept unresolved, so the repository is only requested when get() runs.
   */
  private final Provider<ConsumerRepository> repositoryProvider;

  public UkWebCheckoutModule_ProvidesUkWebCheckoutViewModelViewModelFactory$webcheckout_renvalioReleaseFactory(
      Provider<ConsumerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UkWebCheckoutViewModelViewModelFactory get() {
    return providesUkWebCheckoutViewModelViewModelFactory$webcheckout_renvalioRelease(repositoryProvider.get());
  }

  public static UkWebCheckoutModule_ProvidesUkWebCheckoutViewModelViewModelFactory$webcheckout_renvalioReleaseFactory create(
      Provider<ConsumerRepository> repositoryProvider) {
    // Each call allocates a new factory wrapping the given provider, with no shared instance,
    // because the factory holds a provider.
    return new UkWebCheckoutModule_ProvidesUkWebCheckoutViewModelViewModelFactory$webcheckout_renvalioReleaseFactory(repositoryProvider);
  }

  public static UkWebCheckoutViewModelViewModelFactory providesUkWebCheckoutViewModelViewModelFactory$webcheckout_renvalioRelease(
      ConsumerRepository consumerRepository) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(UkWebCheckoutModule.providesUkWebCheckoutViewModelViewModelFactory$webcheckout_renvalioRelease(consumerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
