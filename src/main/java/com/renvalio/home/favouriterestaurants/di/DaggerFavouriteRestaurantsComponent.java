/*
 * Supplies the favourite restaurants screen with objects drawn from a parent AppComponent. The
 * Builder must be given an AppComponent before build; build passes it to the private constructor,
 * and from then on application and inject forward requests to it. inject sets Picasso and the
 * event tracker from the AppComponent, and sets a freshly constructed MenuDispatcher.
 */
package com.renvalio.home.favouriterestaurants.di;

import android.app.Application;

import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.MenuDispatcher;
import com.renvalio.home.favouriterestaurants.FavouriteRestaurantsContentDescriptionProvider;
import com.renvalio.home.favouriterestaurants.FavouriteRestaurantsContentDescriptionProvider_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFavouriteRestaurantsComponent implements FavouriteRestaurantsComponent {
  private final AppComponent appComponent;

  private DaggerFavouriteRestaurantsComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static FavouriteRestaurantsComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    // The AppComponent is asked on every call; a null answer throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(
      FavouriteRestaurantsContentDescriptionProvider favouriteRestaurantsContentDescriptionProvider) {
    // The returned instance is discarded because the object passed in is changed in place.
    injectFavouriteProvider(favouriteRestaurantsContentDescriptionProvider);
  }

  private FavouriteRestaurantsContentDescriptionProvider injectFavouriteProvider(
      FavouriteRestaurantsContentDescriptionProvider instance) {
    // A null picasso from the AppComponent throws here, before the dispatcher and tracker are set.
    FavouriteRestaurantsContentDescriptionProvider_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    // Each inject call builds its own dispatcher, so two injected providers never share one.
    FavouriteRestaurantsContentDescriptionProvider_MembersInjector.injectMenuDispatcher(instance, new MenuDispatcher());
    FavouriteRestaurantsContentDescriptionProvider_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(appComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements FavouriteRestaurantsComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected immediately, and calling this again replaces the earlier
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FavouriteRestaurantsComponent build() {
      // Throws an IllegalStateException if appComponent was never set, so a component without a
      // parent cannot be built.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFavouriteRestaurantsComponent(appComponent);
    }
  }
}
