/*
 * Supplies the GdprResolver for the create-account screen as a Dagger Factory. It keeps one
 * Provider per dependency, and each get() resolves all four and passes them to
 * CreateAccountModule.INSTANCE.providesGdprResolver. The static create method builds the factory
 * from providers. The static providesGdprResolver can be called with ready values, and it adds the
 * non-null check on the result.
 */
package com.renvalio.authorization.ui.fragments.createaccount.di;

import com.renvalio.authorization.ui.gdpr.GdprResolver;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.experiment.fullstack.MarketingOptInFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateAccountModule_ProvidesGdprResolverFactory implements Factory<GdprResolver> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<ConsumerRepository> consumerRepositoryProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  private final Provider<MarketingOptInFeature> marketingOptInFeatureProvider;

  public CreateAccountModule_ProvidesGdprResolverFactory(
      Provider<CountryCode> countryCodeProvider,
      Provider<ConsumerRepository> consumerRepositoryProvider,
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<MarketingOptInFeature> marketingOptInFeatureProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.consumerRepositoryProvider = consumerRepositoryProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
    this.marketingOptInFeatureProvider = marketingOptInFeatureProvider;
  }

  @Override
  public GdprResolver get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order.
    // Nothing is cached here: each call asks every provider again and gets a new resolver unless
    // the module returns a shared one.
    return providesGdprResolver(countryCodeProvider.get(), consumerRepositoryProvider.get(), coroutineContextsProvider.get(), marketingOptInFeatureProvider.get());
  }

  public static CreateAccountModule_ProvidesGdprResolverFactory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<ConsumerRepository> consumerRepositoryProvider,
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<MarketingOptInFeature> marketingOptInFeatureProvider) {
    return new CreateAccountModule_ProvidesGdprResolverFactory(countryCodeProvider, consumerRepositoryProvider, coroutineContextsProvider, marketingOptInFeatureProvider);
  }

  public static GdprResolver providesGdprResolver(CountryCode countryCode,
      ConsumerRepository consumerRepository, CoroutineContexts coroutineContexts,
      MarketingOptInFeature marketingOptInFeature) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so null never reaches the caller.
    return Preconditions.checkNotNull(CreateAccountModule.INSTANCE.providesGdprResolver(countryCode, consumerRepository, coroutineContexts, marketingOptInFeature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
