/*
 * Factory<LocationFinder> whose get() resolves the Activity and returns LocationModule's
 * Geocoder-backed finder. Nothing is cached, so each call constructs a new Geocoder.
 */
package com.renvalio.location.di;

import android.app.Activity;

import com.renvalio.location.LocationFinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesLocationFinderFactory implements Factory<LocationFinder> {
  private final Provider<Activity> activityProvider;

  public LocationModule_ProvidesLocationFinderFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LocationFinder get() {
    return providesLocationFinder(activityProvider.get());
  }

  public static LocationModule_ProvidesLocationFinderFactory create(Provider<Activity> activityProvider) {
    return new LocationModule_ProvidesLocationFinderFactory(activityProvider);
  }

  /**
   * Lets a caller that already holds an Activity skip the provider. A null finder from the module
   * throws NullPointerException with the message given.
   */
  public static LocationFinder providesLocationFinder(Activity activity) {
    return Preconditions.checkNotNull(LocationModule.provideLocationFinder(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
