/*
 * Takes one javax.inject Provider per dependency at construction and resolves none of them until
 * injectMembers runs. That call fetches the feature flag, image loader, tracker and dispatcher in
 * that order with get(), and passes each to a static method that assigns one field of the target.
 * The static setters need no injector instance, so a single field can be set on its own. They
 * write the field directly, so each target field must be reachable from this package.
 */
package com.renvalio.home.recommendedcuisines;

import com.renvalio.analytics.carousel.EventTracker;
import com.renvalio.dispatcher.SerpDispatcher;
import com.renvalio.experiment.fullstack.CuisineCarouselSeeMoreFeature;
import com.renvalio.media.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Wires an already existing RecommendedCuisinesContentDescriptionProvider by writing its fields, instead of constructing it.
 */
public final class RecommendedCuisinesContentDescriptionProvider_MembersInjector implements MembersInjector<RecommendedCuisinesContentDescriptionProvider> {
  /**
   * Each field keeps a Provider rather than a value, so every injectMembers call runs get() again.
   * Whether that returns a shared instance depends on how the Provider is bound.
   */
  private final Provider<CuisineCarouselSeeMoreFeature> cuisineSeeMoreFeatureProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<EventTracker> recommendationsTrackerProvider;

  private final Provider<SerpDispatcher> serpDispatcherProvider;

  public RecommendedCuisinesContentDescriptionProvider_MembersInjector(Provider<CuisineCarouselSeeMoreFeature> cuisineSeeMoreFeatureProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<EventTracker> recommendationsTrackerProvider,
      Provider<SerpDispatcher> serpDispatcherProvider) {
    this.cuisineSeeMoreFeatureProvider = cuisineSeeMoreFeatureProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.recommendationsTrackerProvider = recommendationsTrackerProvider;
    this.serpDispatcherProvider = serpDispatcherProvider;
  }

  /**
   * Only forwards to the constructor and calls no provider, so building the injector fetches
   * nothing.
   */
  public static MembersInjector<RecommendedCuisinesContentDescriptionProvider> create(Provider<CuisineCarouselSeeMoreFeature> cuisineSeeMoreFeatureProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<EventTracker> recommendationsTrackerProvider,
      Provider<SerpDispatcher> serpDispatcherProvider) {
    return new RecommendedCuisinesContentDescriptionProvider_MembersInjector(cuisineSeeMoreFeatureProvider, imageLoaderProvider, recommendationsTrackerProvider, serpDispatcherProvider);
  }

  /**
   * Overwrites all four fields each time it is called, so injecting the same instance twice
   * replaces the earlier values with newly fetched ones.
   */
  @Override
  public void injectMembers(RecommendedCuisinesContentDescriptionProvider instance) {
    // The calls run in sequence. If one provider's get() throws, the fields set before it keep
    // their new values and the later ones stay unchanged.
    injectCuisineSeeMoreFeature(instance, cuisineSeeMoreFeatureProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRecommendationsTracker(instance, recommendationsTrackerProvider.get());
    injectSerpDispatcher(instance, serpDispatcherProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.renvalio.home.recommendedcuisines.RecommendedCuisinesContentDescriptionProvider.cuisineSeeMoreFeature")
  public static void injectCuisineSeeMoreFeature(RecommendedCuisinesContentDescriptionProvider instance, CuisineCarouselSeeMoreFeature cuisineSeeMoreFeature) {
    instance.cuisineSeeMoreFeature = cuisineSeeMoreFeature;
  }

  @InjectedFieldSignature("com.renvalio.home.recommendedcuisines.RecommendedCuisinesContentDescriptionProvider.imageLoader")
  public static void injectImageLoader(RecommendedCuisinesContentDescriptionProvider instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.renvalio.home.recommendedcuisines.RecommendedCuisinesContentDescriptionProvider.recommendationsTracker")
  public static void injectRecommendationsTracker(RecommendedCuisinesContentDescriptionProvider instance, EventTracker recommendationsTracker) {
    instance.recommendationsTracker = recommendationsTracker;
  }

  @InjectedFieldSignature("com.renvalio.home.recommendedcuisines.RecommendedCuisinesContentDescriptionProvider.serpDispatcher")
  public static void injectSerpDispatcher(RecommendedCuisinesContentDescriptionProvider instance, SerpDispatcher serpDispatcher) {
    instance.serpDispatcher = serpDispatcher;
  }
}
