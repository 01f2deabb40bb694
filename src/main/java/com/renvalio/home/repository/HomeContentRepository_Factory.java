/*
 * Builds a HomeContentRepository from five providers: country code, home content service, cuisine
 * service, Accept-Language header value and dish recommendations feature. get() draws a fresh
 * value from each provider and constructs a new repository. The static create and newInstance
 * methods give the same two steps without an instance. No repository is cached, so any reuse must
 * come from the provider that wraps this factory.
 */
package com.renvalio.home.repository;

import com.renvalio.configuration.CountryCode;
import com.renvalio.cuisines.api.CuisineService;
import com.renvalio.experiment.fullstack.DynamicAcceptLanguageHeaderValue;
import com.renvalio.home.api.HomeContentervice;
import com.renvalio.home.featureflags.DishRecommendationsOnHomeFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeContentRepository_Factory implements Factory<HomeContentRepository> {
  /**
   * Stored unread until get(), so each dependency is resolved only when a repository is requested.
   */
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<HomeContentervice> homeContentServiceProvider;

  private final Provider<CuisineService> cuisineServiceProvider;

  private final Provider<DynamicAcceptLanguageHeaderValue> dynamicAcceptLanguageHeaderValueProvider;

  private final Provider<DishRecommendationsOnHomeFeature> dishRecommendationsOnHomeFeatureProvider;

  public HomeContentRepository_Factory(Provider<CountryCode> countryCodeProvider,
      Provider<HomeContentervice> homeContentServiceProvider,
      Provider<CuisineService> cuisineServiceProvider,
      Provider<DynamicAcceptLanguageHeaderValue> dynamicAcceptLanguageHeaderValueProvider,
      Provider<DishRecommendationsOnHomeFeature> dishRecommendationsOnHomeFeatureProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.homeContentServiceProvider = homeContentServiceProvider;
    this.cuisineServiceProvider = cuisineServiceProvider;
    this.dynamicAcceptLanguageHeaderValueProvider = dynamicAcceptLanguageHeaderValueProvider;
    this.dishRecommendationsOnHomeFeatureProvider = dishRecommendationsOnHomeFeatureProvider;
  }

  @Override
  public HomeContentRepository get() {
    // Every call invokes all five providers once and returns a new repository. Two calls give two
    // distinct repositories unless a caching wrapper sits in front. The argument order must match
    // the constructor's order.
    return newInstance(countryCodeProvider.get(), homeContentServiceProvider.get(), cuisineServiceProvider.get(), dynamicAcceptLanguageHeaderValueProvider.get(), dishRecommendationsOnHomeFeatureProvider.get());
  }

  /**
   * Static counterpart of the constructor; it keeps the same parameter order.
   */
  public static HomeContentRepository_Factory create(Provider<CountryCode> countryCodeProvider,
      Provider<HomeContentervice> homeContentServiceProvider,
      Provider<CuisineService> cuisineServiceProvider,
      Provider<DynamicAcceptLanguageHeaderValue> dynamicAcceptLanguageHeaderValueProvider,
      Provider<DishRecommendationsOnHomeFeature> dishRecommendationsOnHomeFeatureProvider) {
    return new HomeContentRepository_Factory(countryCodeProvider, homeContentServiceProvider, cuisineServiceProvider, dynamicAcceptLanguageHeaderValueProvider, dishRecommendationsOnHomeFeatureProvider);
  }

  /**
   * Constructs the repository directly from ready values, with no provider lookup and no null
   * check.
   */
  public static HomeContentRepository newInstance(CountryCode countryCode,
      HomeContentervice homeContentService, CuisineService cuisineService,
      DynamicAcceptLanguageHeaderValue dynamicAcceptLanguageHeaderValue,
      DishRecommendationsOnHomeFeature dishRecommendationsOnHomeFeature) {
    return new HomeContentRepository(countryCode, homeContentService, cuisineService, dynamicAcceptLanguageHeaderValue, dishRecommendationsOnHomeFeature);
  }
}
