/*
 * Holds one javax.inject Provider each for the restaurant dispatcher, image loader, money
 * formatter and tracker, and calls none of them until injectMembers runs. That method fetches each
 * with get(), in that order, and hands it to a static setter that assigns the matching field of
 * the target. The setters write the fields directly, so those fields must be reachable from this
 * package, and any setter can be called alone to set a single field.
 */
package com.renvalio.home.recommendeddishes;

import com.renvalio.analytics.carousel.EventTracker;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.media.ImageLoader;
import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Wires an already existing RecommendedDishesContentDescriptionProvider by writing its fields, instead of constructing it.
 */
public final class RecommendedDishesContentDescriptionProvider_MembersInjector implements MembersInjector<RecommendedDishesContentDescriptionProvider> {
  /**
   * These are Providers, not values, so each injectMembers call runs get() again on all four.
   */
  private final Provider<Dispatcher.GlobalRestaurant> globalRestaurantDispatcherProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<EventTracker> recommendationsTrackerProvider;

  public RecommendedDishesContentDescriptionProvider_MembersInjector(Provider<Dispatcher.GlobalRestaurant> globalRestaurantDispatcherProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<EventTracker> recommendationsTrackerProvider) {
    this.globalRestaurantDispatcherProvider = globalRestaurantDispatcherProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.recommendationsTrackerProvider = recommendationsTrackerProvider;
  }

  /**
   * Only forwards to the constructor; no provider is called here.
   */
  public static MembersInjector<RecommendedDishesContentDescriptionProvider> create(Provider<Dispatcher.GlobalRestaurant> globalRestaurantDispatcherProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<EventTracker> recommendationsTrackerProvider) {
    return new RecommendedDishesContentDescriptionProvider_MembersInjector(globalRestaurantDispatcherProvider, imageLoaderProvider, moneyFormatterProvider, recommendationsTrackerProvider);
  }

  /**
   * Replaces all four fields on every call, so re-injecting an instance puts in whatever the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(RecommendedDishesContentDescriptionProvider instance) {
    // The calls run in sequence. If a get() throws, the fields set before it keep their new values
    // and the later ones are left as they were.
    injectGlobalRestaurantDispatcher(instance, globalRestaurantDispatcherProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectRecommendationsTracker(instance, recommendationsTrackerProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument is stored as is.
   */
  @InjectedFieldSignature("com.renvalio.home.recommendeddishes.RecommendedDishesContentDescriptionProvider.globalRestaurantDispatcher")
  public static void injectGlobalRestaurantDispatcher(RecommendedDishesContentDescriptionProvider instance, Dispatcher.GlobalRestaurant globalRestaurantDispatcher) {
    instance.globalRestaurantDispatcher = globalRestaurantDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.home.recommendeddishes.RecommendedDishesContentDescriptionProvider.imageLoader")
  public static void injectImageLoader(RecommendedDishesContentDescriptionProvider instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.renvalio.home.recommendeddishes.RecommendedDishesContentDescriptionProvider.moneyFormatter")
  public static void injectMoneyFormatter(RecommendedDishesContentDescriptionProvider instance, MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  @InjectedFieldSignature("com.renvalio.home.recommendeddishes.RecommendedDishesContentDescriptionProvider.recommendationsTracker")
  public static void injectRecommendationsTracker(RecommendedDishesContentDescriptionProvider instance, EventTracker recommendationsTracker) {
    instance.recommendationsTracker = recommendationsTracker;
  }
}
