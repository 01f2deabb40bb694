/*
 * Supplies HomeContentAssembler objects through Dagger. The constructor, or the static create
 * method, stores twelve providers. Each get() call asks every provider for one value and hands the
 * twelve results, in a fixed order, to newInstance, which calls the HomeContentAssembler
 * constructor. Because newInstance always uses new, every get() returns a fresh assembler. The
 * only state kept between calls is the set of stored providers.
 */
package com.renvalio.home;

import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.experiment.fullstack.Favourites2Feature;
import com.renvalio.experiment.fullstack.GlobalMenuKongMigrationFeature;
import com.renvalio.experiment.fullstack.OpenHomeFeature;
import com.renvalio.experiment.fullstack.RecommendedRestaurantsFeature;
import com.renvalio.home.repository.HomeContentRepository;
import com.renvalio.home.tracking.HomeTracker;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.offers.featureflags.HomeOfferBannerFeature;
import com.renvalio.offers.ui.homepromotion.HomePromotions;
import com.renvalio.offers.ui.viewoffers.OffersBannerContentDescriptionProvider;
import com.renvalio.offers.ui.viewoffers.OffersBannerVisibilityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so this object can be passed anywhere a
 * Provider<HomeContentAssembler> is expected, including into other factories' constructors.
 */
public final class HomeContentAssembler_Factory implements Factory<HomeContentAssembler> {
  /**
   * Each field keeps a provider rather than a resolved object, so a dependency is not looked up
   * when the factory is built, only when get() runs.
   */
  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<HomeContentRepository> homeContentRepository;

  private final Provider<Dispatcher.Serp> serpDispatcher;

  private final Provider<HomeTracker> homeTracker;

  private final Provider<RecommendedRestaurantsFeature> recommendedRestaurantsFeature;

  private final Provider<OpenHomeFeature> openHomeFeature;

  private final Provider<OffersBannerContentDescriptionProvider>
  offersBannerContentDescriptionProvider;

  private final Provider<OffersBannerVisibilityUseCase> offersBannerVisibilityUseCase;

  private final Provider<HomeOfferBannerFeature> homeOfferBannerFeature;

  private final Provider<HomePromotions> homePromotions;

  private final Provider<GlobalMenuKongMigrationFeature> globalMenuKongMigrationFeature;

  private final Provider<Favourites2Feature> favourites2Feature;

  public HomeContentAssembler_Factory(Provider<AuthStateProvider> authStateProvider,
      Provider<HomeContentRepository> homeContentRepository, Provider<Dispatcher.Serp> serpDispatcher,
      Provider<HomeTracker> homeTracker,
      Provider<RecommendedRestaurantsFeature> recommendedRestaurantsFeature,
      Provider<OpenHomeFeature> openHomeFeature,
      Provider<OffersBannerContentDescriptionProvider> offersBannerContentDescriptionProvider,
      Provider<OffersBannerVisibilityUseCase> offersBannerVisibilityUseCase,
      Provider<HomeOfferBannerFeature> homeOfferBannerFeature,
      Provider<HomePromotions> homePromotions,
      Provider<GlobalMenuKongMigrationFeature> globalMenuKongMigrationFeature,
      Provider<Favourites2Feature> favourites2Feature) {
    // The constructor only stores references and checks nothing. A null provider is not noticed
    // here; it surfaces as a NullPointerException on the first get().
    this.authStateProvider = authStateProvider;
    this.homeContentRepository = homeContentRepository;
    this.serpDispatcher = serpDispatcher;
    this.homeTracker = homeTracker;
    this.recommendedRestaurantsFeature = recommendedRestaurantsFeature;
    this.openHomeFeature = openHomeFeature;
    this.offersBannerContentDescriptionProvider = offersBannerContentDescriptionProvider;
    this.offersBannerVisibilityUseCase = offersBannerVisibilityUseCase;
    this.homeOfferBannerFeature = homeOfferBannerFeature;
    this.homePromotions = homePromotions;
    this.globalMenuKongMigrationFeature = globalMenuKongMigrationFeature;
    this.favourites2Feature = favourites2Feature;
  }

  @Override
  public HomeContentAssembler get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order. If
    // one throws, the providers after it are never asked and no assembler is built. All twelve
    // parameter types differ, so passing them in the wrong order fails to compile instead of
    // silently wiring the wrong object.
    return newInstance(authStateProvider.get(), homeContentRepository.get(), serpDispatcher.get(), homeTracker.get(), recommendedRestaurantsFeature.get(), openHomeFeature.get(), offersBannerContentDescriptionProvider.get(), offersBannerVisibilityUseCase.get(), homeOfferBannerFeature.get(), homePromotions.get(), globalMenuKongMigrationFeature.get(), favourites2Feature.get());
  }

  /**
   * Static entry point that is equivalent to the constructor. It takes the same twelve providers
   * in the same order and returns a new factory.
   */
  public static HomeContentAssembler_Factory create(
      Provider<AuthStateProvider> authStateProvider,
      Provider<HomeContentRepository> homeContentRepository,
      Provider<Dispatcher.Serp> serpDispatcher, Provider<HomeTracker> homeTracker,
      Provider<RecommendedRestaurantsFeature> recommendedRestaurantsFeature,
      Provider<OpenHomeFeature> openHomeFeature,
      Provider<OffersBannerContentDescriptionProvider> offersBannerContentDescriptionProvider,
      Provider<OffersBannerVisibilityUseCase> offersBannerVisibilityUseCase,
      Provider<HomeOfferBannerFeature> homeOfferBannerFeature,
      Provider<HomePromotions> homePromotions,
      Provider<GlobalMenuKongMigrationFeature> globalMenuKongMigrationFeature,
      Provider<Favourites2Feature> favourites2Feature) {
    return new HomeContentAssembler_Factory(authStateProvider, homeContentRepository, serpDispatcher, homeTracker, recommendedRestaurantsFeature, openHomeFeature, offersBannerContentDescriptionProvider, offersBannerVisibilityUseCase, homeOfferBannerFeature, homePromotions, globalMenuKongMigrationFeature, favourites2Feature);
  }

  /**
   * Takes already-resolved objects instead of providers. Callers that hold the dependencies
   * directly can build an assembler without any Provider wrappers, and get() uses this same path.
   */
  public static HomeContentAssembler newInstance(AuthStateProvider authStateProvider,
      HomeContentRepository homeContentRepository, Dispatcher.Serp serpDispatcher,
      HomeTracker homeTracker, RecommendedRestaurantsFeature recommendedRestaurantsFeature,
      OpenHomeFeature openHomeFeature,
      OffersBannerContentDescriptionProvider offersBannerContentDescriptionProvider,
      OffersBannerVisibilityUseCase offersBannerVisibilityUseCase,
      HomeOfferBannerFeature homeOfferBannerFeature, HomePromotions homePromotions,
      GlobalMenuKongMigrationFeature globalMenuKongMigrationFeature,
      Favourites2Feature favourites2Feature) {
    // Arguments go to the HomeContentAssembler constructor in the same order as newInstance's
    // parameters, so that order must track the constructor's signature.
    return new HomeContentAssembler(authStateProvider, homeContentRepository, serpDispatcher, homeTracker, recommendedRestaurantsFeature, openHomeFeature, offersBannerContentDescriptionProvider, offersBannerVisibilityUseCase, homeOfferBannerFeature, homePromotions, globalMenuKongMigrationFeature, favourites2Feature);
  }
}
