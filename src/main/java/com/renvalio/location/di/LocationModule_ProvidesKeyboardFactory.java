/*
 * Factory<Keyboard> whose get() resolves the Activity and returns a new Keyboard built on that
 * Activity's InputMethodManager.
 */
package com.renvalio.location.di;

import android.app.Activity;

import com.renvalio.utilities.ui.Keyboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesKeyboardFactory implements Factory<Keyboard> {
  private final Provider<Activity> activityProvider;

  public LocationModule_ProvidesKeyboardFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Keyboard get() {
    return providesKeyboard(activityProvider.get());
  }

  public static LocationModule_ProvidesKeyboardFactory create(Provider<Activity> activityProvider) {
    return new LocationModule_ProvidesKeyboardFactory(activityProvider);
  }

  /**
   * Lets a caller that already holds an Activity skip the provider. A null result from the module
   * throws NullPointerException with the message given.
   */
  public static Keyboard providesKeyboard(Activity activity) {
    return Preconditions.checkNotNull(LocationModule.provideKeyboard(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
