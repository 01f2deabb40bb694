/*
 * Builds QualifyAcceptLanguageHeaderValue objects for dagger. create() wraps the country-code and
 * language-factory providers in a factory. Each get() reads one value from each provider and
 * passes both to newInstance, which calls the constructor. Callers that already hold both values
 * can call newInstance directly.
 */
package com.renvalio.utilities.language;

import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() yields a new QualifyAcceptLanguageHeaderValue built from the country code and the
 * language factory.
 */
public final class QualifyAcceptLanguageHeaderValue_Factory implements Factory<QualifyAcceptLanguageHeaderValue> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<LanguageFactory> languageFactoryProvider;

  public QualifyAcceptLanguageHeaderValue_Factory(Provider<CountryCode> countryCodeProvider,
      Provider<LanguageFactory> languageFactoryProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.languageFactoryProvider = languageFactoryProvider;
  }

  @Override
  public QualifyAcceptLanguageHeaderValue get() {
    // Both providers are read on every call, so each result uses whatever the providers return at
    // that moment.
    return newInstance(countryCodeProvider.get(), languageFactoryProvider.get());
  }

  public static QualifyAcceptLanguageHeaderValue_Factory create(
      Provider<CountryCode> countryCodeProvider, Provider<LanguageFactory> languageFactoryProvider) {
    return new QualifyAcceptLanguageHeaderValue_Factory(countryCodeProvider, languageFactoryProvider);
  }

  public static QualifyAcceptLanguageHeaderValue newInstance(CountryCode countryCode,
      LanguageFactory languageFactory) {
    return new QualifyAcceptLanguageHeaderValue(countryCode, languageFactory);
  }
}
