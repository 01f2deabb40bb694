/*
 * Factory<JsonParser> whose get() resolves the Activity from its provider and returns a new parser
 * built by LocationModule.provideJsonParser on every call.
 */
package com.renvalio.location.di;

import android.app.Activity;

import com.renvalio.utilities.JsonParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideCountryBoundariesParserFactory implements Factory<JsonParser> {
  private final Provider<Activity> activityProvider;

  public LocationModule_ProvideCountryBoundariesParserFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public JsonParser get() {
    return provideCountryBoundariesParser(activityProvider.get());
  }

  public static LocationModule_ProvideCountryBoundariesParserFactory create(Provider<Activity> activityProvider) {
    return new LocationModule_ProvideCountryBoundariesParserFactory(activityProvider);
  }

  /**
   * Lets a caller that already holds an Activity skip the provider. A null result from the module
   * throws NullPointerException with the message given.
   */
  public static JsonParser provideCountryBoundariesParser(Activity activity) {
    return Preconditions.checkNotNull(LocationModule.provideJsonParser(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
