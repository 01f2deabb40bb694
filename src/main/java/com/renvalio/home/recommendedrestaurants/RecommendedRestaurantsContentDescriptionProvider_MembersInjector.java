/*
 * Writes six dependencies into the fields of a RecommendedRestaurantsContentDescriptionProvider.
 * injectMembers reads one value from each stored Provider at call time and passes it to the
 * matching static setter. A component that already holds the values can call those setters
 * directly and skip the providers, as DaggerRecommendedRestaurantsComponent does. The providers
 * are only stored by the constructor and are not read until injectMembers runs.
 */
package com.renvalio.home.recommendedrestaurants;

import com.renvalio.analytics.carousel.EventTracker;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.dispatcher.SerpDispatcher;
import com.renvalio.experiment.fullstack.RecommendedRestaurantsSeeAllFeature;
import com.renvalio.media.ImageLoader;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecommendedRestaurantsContentDescriptionProvider_MembersInjector implements MembersInjector<RecommendedRestaurantsContentDescriptionProvider> {
  /**
   * Providers rather than values are held, so get() runs on every injectMembers call. Whether a
   * target gets a shared or a new instance depends on each provider.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<Dispatcher.GlobalRestaurant> globalRestaurantDispatcherProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<EventTracker> recommendationsTrackerProvider;

  private final Provider<SerpDispatcher> serpDispatcherProvider;

  private final Provider<RecommendedRestaurantsSeeAllFeature> recommendedRestaurantsSeeAllFeatureProvider;

  public RecommendedRestaurantsContentDescriptionProvider_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<Dispatcher.GlobalRestaurant> globalRestaurantDispatcherProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<EventTracker> recommendationsTrackerProvider,
      Provider<SerpDispatcher> serpDispatcherProvider,
      Provider<RecommendedRestaurantsSeeAllFeature> recommendedRestaurantsSeeAllFeatureProvider) {
    this.picassoProvider = picassoProvider;
    this.globalRestaurantDispatcherProvider = globalRestaurantDispatcherProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.recommendationsTrackerProvider = recommendationsTrackerProvider;
    this.serpDispatcherProvider = serpDispatcherProvider;
    this.recommendedRestaurantsSeeAllFeatureProvider = recommendedRestaurantsSeeAllFeatureProvider;
  }

  /**
   * Static entry point that only wraps the constructor; arguments must be passed in the same order
   * as the fields.
   */
  public static MembersInjector<RecommendedRestaurantsContentDescriptionProvider> create(
      Provider<Picasso> picassoProvider,
      Provider<Dispatcher.GlobalRestaurant> globalRestaurantDispatcherProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<EventTracker> recommendationsTrackerProvider,
      Provider<SerpDispatcher> serpDispatcherProvider,
      Provider<RecommendedRestaurantsSeeAllFeature> recommendedRestaurantsSeeAllFeatureProvider) {
    return new RecommendedRestaurantsContentDescriptionProvider_MembersInjector(picassoProvider, globalRestaurantDispatcherProvider, imageLoaderProvider, recommendationsTrackerProvider, serpDispatcherProvider, recommendedRestaurantsSeeAllFeatureProvider);
  }

  /**
   * Fields are filled in a fixed order: picasso, dispatcher, image loader, tracker, serp
   * dispatcher, see-all feature. Each get() runs just before its assignment, so a provider that
   * throws leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(RecommendedRestaurantsContentDescriptionProvider instance) {
    injectPicasso(instance, picassoProvider.get());
    injectGlobalRestaurantDispatcher(instance, globalRestaurantDispatcherProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRecommendationsTracker(instance, recommendationsTrackerProvider.get());
    injectSerpDispatcher(instance, serpDispatcherProvider.get());
    injectRecommendedRestaurantsSeeAllFeature(instance, recommendedRestaurantsSeeAllFeatureProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes. The setter assigns the
   * field directly, so the field must stay visible to this package.
   */
  @InjectedFieldSignature("com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsContentDescriptionProvider.picasso")
  public static void injectPicasso(RecommendedRestaurantsContentDescriptionProvider instance,
      Picasso picasso) {
    // Plain assignment with no null check; a null argument is stored as is, so callers that need
    // non-null values check them first.
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsContentDescriptionProvider.globalRestaurantDispatcher")
  public static void injectGlobalRestaurantDispatcher(
      RecommendedRestaurantsContentDescriptionProvider instance,
      Dispatcher.GlobalRestaurant globalRestaurantDispatcher) {
    instance.globalRestaurantDispatcher = globalRestaurantDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsContentDescriptionProvider.imageLoader")
  public static void injectImageLoader(RecommendedRestaurantsContentDescriptionProvider instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The parameter is a general EventTracker, stored in the field named recommendationsTracker.
   */
  @InjectedFieldSignature("com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsContentDescriptionProvider.recommendationsTracker")
  public static void injectRecommendationsTracker(
      RecommendedRestaurantsContentDescriptionProvider instance,
      EventTracker recommendationsTracker) {
    instance.recommendationsTracker = recommendationsTracker;
  }

  @InjectedFieldSignature("com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsContentDescriptionProvider.serpDispatcher")
  public static void injectSerpDispatcher(RecommendedRestaurantsContentDescriptionProvider instance,
      SerpDispatcher serpDispatcher) {
    // Overwrites any value already in the field; calling a setter twice keeps the last value.
    instance.serpDispatcher = serpDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsContentDescriptionProvider.recommendedRestaurantsSeeAllFeature")
  public static void injectRecommendedRestaurantsSeeAllFeature(
      RecommendedRestaurantsContentDescriptionProvider instance,
      RecommendedRestaurantsSeeAllFeature recommendedRestaurantsSeeAllFeature) {
    instance.recommendedRestaurantsSeeAllFeature = recommendedRestaurantsSeeAllFeature;
  }
}
