/*
 * Fills three fields of an already constructed FavouriteRestaurantsContentDescriptionProvider:
 * picasso, menuDispatcher and eventTracker. injectMembers pulls one value from each stored
 * provider and writes it through the matching static setter. Those setters are public and static,
 * so a component can skip the providers and pass values directly, as
 * DaggerFavouriteRestaurantsComponent does. Because the setters assign the fields directly, those
 * fields must stay non-private and visible from this package.
 */
package com.renvalio.home.favouriterestaurants;

import com.renvalio.analytics.carousel.EventTracker;
import com.renvalio.dispatcher.MenuDispatcher;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FavouriteRestaurantsContentDescriptionProvider_MembersInjector implements MembersInjector<FavouriteRestaurantsContentDescriptionProvider> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<MenuDispatcher> menuDispatcherProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public FavouriteRestaurantsContentDescriptionProvider_MembersInjector(
      Provider<Picasso> picassoProvider, Provider<MenuDispatcher> menuDispatcherProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.picassoProvider = picassoProvider;
    this.menuDispatcherProvider = menuDispatcherProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public void injectMembers(
      FavouriteRestaurantsContentDescriptionProvider instance) {
    // Fields are set in the order Picasso, dispatcher, tracker. If a later provider throws, the
    // earlier fields are already assigned and the instance is left partly injected.
    injectPicasso(instance, picassoProvider.get());
    injectMenuDispatcher(instance, menuDispatcherProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static MembersInjector<FavouriteRestaurantsContentDescriptionProvider> create(
      Provider<Picasso> picassoProvider, Provider<MenuDispatcher> menuDispatcherProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // A new injector is created for each create call, bound to the three given providers.
    return new FavouriteRestaurantsContentDescriptionProvider_MembersInjector(picassoProvider, menuDispatcherProvider, eventTrackerProvider);
  }

  /**
   * The annotation names the fully qualified field that this setter writes.
   */
  @InjectedFieldSignature("com.renvalio.home.favouriterestaurants.FavouriteRestaurantsContentDescriptionProvider.picasso")
  public static void injectPicasso(FavouriteRestaurantsContentDescriptionProvider instance,
      Picasso picasso) {
    // There is no null check here, so whatever value is passed, including null, is stored as-is.
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("com.renvalio.home.favouriterestaurants.FavouriteRestaurantsContentDescriptionProvider.menuDispatcher")
  public static void injectMenuDispatcher(FavouriteRestaurantsContentDescriptionProvider instance,
      MenuDispatcher menuDispatcher) {
    instance.menuDispatcher = menuDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.home.favouriterestaurants.FavouriteRestaurantsContentDescriptionProvider.eventTracker")
  public static void injectEventTracker(
      FavouriteRestaurantsContentDescriptionProvider instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
