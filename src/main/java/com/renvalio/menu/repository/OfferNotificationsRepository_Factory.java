/*
 * Builds OfferNotificationsRepository instances from four providers: the offer notifications
 * service, coroutine contexts, country code and a QualifyAcceptLanguageHeaderValue. create() and
 * the constructor only store the providers. get() resolves each provider once, in that order, and
 * hands the values to newInstance, the only call to the repository constructor here. Every get()
 * call creates a new repository, with dependencies as fresh or as shared as their providers make
 * them.
 */
package com.renvalio.menu.repository;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.menu.network.api.OfferNotificationsService;
import com.renvalio.utilities.language.QualifyAcceptLanguageHeaderValue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferNotificationsRepository_Factory implements Factory<OfferNotificationsRepository> {
  private final Provider<OfferNotificationsService> offerNotificationsService;

  private final Provider<CoroutineContexts> coroutineContexts;

  private final Provider<CountryCode> countryCode;

  /**
   * Provider of the value that qualifies the Accept-Language header. Like the others, it is
   * resolved only when get() runs, not when the factory is built.
   */
  private final Provider<QualifyAcceptLanguageHeaderValue> qualifyAcceptLanguageHeaderValue;

  public OfferNotificationsRepository_Factory(
      Provider<OfferNotificationsService> offerNotificationsService,
      Provider<CoroutineContexts> coroutineContexts, Provider<CountryCode> countryCode,
      Provider<QualifyAcceptLanguageHeaderValue> qualifyAcceptLanguageHeaderValue) {
    this.offerNotificationsService = offerNotificationsService;
    this.coroutineContexts = coroutineContexts;
    this.countryCode = countryCode;
    this.qualifyAcceptLanguageHeaderValue = qualifyAcceptLanguageHeaderValue;
  }

  @Override
  public OfferNotificationsRepository get() {
    // The four values are resolved left to right, so a failure in a later provider comes after the
    // earlier ones have already been called.
    return newInstance(offerNotificationsService.get(), coroutineContexts.get(), countryCode.get(), qualifyAcceptLanguageHeaderValue.get());
  }

  public static OfferNotificationsRepository_Factory create(
      Provider<OfferNotificationsService> offerNotificationsService,
      Provider<CoroutineContexts> coroutineContexts, Provider<CountryCode> countryCode,
      Provider<QualifyAcceptLanguageHeaderValue> qualifyAcceptLanguageHeaderValue) {
    return new OfferNotificationsRepository_Factory(offerNotificationsService, coroutineContexts, countryCode, qualifyAcceptLanguageHeaderValue);
  }

  public static OfferNotificationsRepository newInstance(
      OfferNotificationsService offerNotificationsService, CoroutineContexts coroutineContexts,
      CountryCode countryCode, QualifyAcceptLanguageHeaderValue qualifyAcceptLanguageHeaderValue) {
    return new OfferNotificationsRepository(offerNotificationsService, coroutineContexts, countryCode, qualifyAcceptLanguageHeaderValue);
  }
}
