/*
 * Adapts a @Provides method on SocialLoginModule into a Dagger Factory for
 * SocialLoginDelegatesParameter. get() resolves the account repository, the social tracker and the
 * country code from three providers. The static helper then forwards them to the module's INSTANCE
 * and rejects a null result. The module method, not this class, decides how the three values are
 * combined into the parameter object.
 */
package com.renvalio.authorization.ui.social.di;

import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.ui.social.SocialTracker;
import com.renvalio.authorization.ui.social.delegates.SocialLoginDelegatesParameter;
import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialLoginModule_ProvidesSocialLoginDelegatesParameterFactory implements Factory<SocialLoginDelegatesParameter> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<SocialTracker> trackerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public SocialLoginModule_ProvidesSocialLoginDelegatesParameterFactory(
      Provider<AccountRepository> repositoryProvider, Provider<SocialTracker> trackerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public SocialLoginDelegatesParameter get() {
    // The providers are read in argument order: repository, then tracker, then country code. A new
    // lookup happens on each get() call.
    return providesSocialLoginDelegatesParameter(repositoryProvider.get(), trackerProvider.get(), countryCodeProvider.get());
  }

  public static SocialLoginModule_ProvidesSocialLoginDelegatesParameterFactory create(
      Provider<AccountRepository> repositoryProvider, Provider<SocialTracker> trackerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new SocialLoginModule_ProvidesSocialLoginDelegatesParameterFactory(repositoryProvider, trackerProvider, countryCodeProvider);
  }

  public static SocialLoginDelegatesParameter providesSocialLoginDelegatesParameter(
      AccountRepository repository, SocialTracker tracker, CountryCode countryCode) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // because the provider method is not marked @Nullable. A non-null result passes through
    // unchanged.
    return Preconditions.checkNotNull(SocialLoginModule.INSTANCE.providesSocialLoginDelegatesParameter(repository, tracker, countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
