/*
 * Builds a SafeGoogleApiClient on each get() from the Activity and the GoogleApiClient.Builder
 * supplied by its providers. It goes through the static module method, so no module instance is
 * kept.
 */
package com.renvalio.app.di;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JEActivityModule_ProvidesSafeGoogleApiClientFactory implements Factory<SafeGoogleApiClient> {
  private final Provider<Activity> activityProvider;

  /**
   * May hand back null, since the builder binding is nullable. That value is passed on, not
   * rejected.
   */
  private final Provider<GoogleApiClient.Builder> builderProvider;

  public JEActivityModule_ProvidesSafeGoogleApiClientFactory(
      Provider<Activity> activityProvider, Provider<GoogleApiClient.Builder> builderProvider) {
    this.activityProvider = activityProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public SafeGoogleApiClient get() {
    return providesSafeGoogleApiClient(activityProvider.get(), builderProvider.get());
  }

  public static JEActivityModule_ProvidesSafeGoogleApiClientFactory create(
      Provider<Activity> activityProvider, Provider<GoogleApiClient.Builder> builderProvider) {
    return new JEActivityModule_ProvidesSafeGoogleApiClientFactory(activityProvider, builderProvider);
  }

  public static SafeGoogleApiClient providesSafeGoogleApiClient(Activity activity,
      GoogleApiClient.Builder builder) {
    // Only the returned client is null-checked. A null builder argument is accepted and goes to
    // SafeGoogleApiClient as is.
    return Preconditions.checkNotNull(JEActivityModule.providesSafeGoogleApiClient(activity, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
