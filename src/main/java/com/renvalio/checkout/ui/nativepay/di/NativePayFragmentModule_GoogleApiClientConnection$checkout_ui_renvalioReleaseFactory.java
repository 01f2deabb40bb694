/*
 * Supplies a GoogleApiClientConnection for the native pay feature, built by
 * NativePayFragmentModule from the current Activity. get() resolves the Activity on every call and
 * asks the module again, rejecting a null result. The static method lets callers that already hold
 * an Activity skip the factory.
 */
package com.renvalio.checkout.ui.nativepay.di;

import android.app.Activity;

import com.renvalio.checkout.ui.nativepay.googleapi.GoogleApiClientConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentModule_GoogleApiClientConnection$checkout_ui_renvalioReleaseFactory implements Factory<GoogleApiClientConnection> {
  private final Provider<Activity> activityProvider;

  public NativePayFragmentModule_GoogleApiClientConnection$checkout_ui_renvalioReleaseFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GoogleApiClientConnection get() {
    // No caching in this factory: two get() calls mean two module calls, and the module decides
    // whether they return the same connection.
    return googleApiClientConnection$checkout_ui_renvalioRelease(activityProvider.get());
  }

  public static NativePayFragmentModule_GoogleApiClientConnection$checkout_ui_renvalioReleaseFactory create(
      Provider<Activity> activityProvider) {
    return new NativePayFragmentModule_GoogleApiClientConnection$checkout_ui_renvalioReleaseFactory(activityProvider);
  }

  public static GoogleApiClientConnection googleApiClientConnection$checkout_ui_renvalioRelease(
      Activity activity) {
    // Throws a NullPointerException with this message if the module returns null for the given
    // Activity.
    return Preconditions.checkNotNull(NativePayFragmentModule.INSTANCE.googleApiClientConnection$checkout_ui_renvalioRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
