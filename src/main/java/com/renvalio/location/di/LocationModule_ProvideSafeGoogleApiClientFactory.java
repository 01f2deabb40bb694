/*
 * Factory for SafeGoogleApiClient. On each get() it resolves the Activity, the possibly null
 * client builder and the SystemPromptLauncher from three providers and passes them to
 * LocationModule.provideSafeGoogleApiClient. This factory keeps no instance of its own, so each
 * get() builds a new client.
 */
package com.renvalio.location.di;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.system.SystemPromptLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideSafeGoogleApiClientFactory implements Factory<SafeGoogleApiClient> {
  private final Provider<Activity> activityProvider;

  private final Provider<GoogleApiClient.Builder> builderProvider;

  private final Provider<SystemPromptLauncher> launcherProvider;

  public LocationModule_ProvideSafeGoogleApiClientFactory(Provider<Activity> activityProvider, Provider<GoogleApiClient.Builder> builderProvider, Provider<SystemPromptLauncher> launcherProvider) {
    this.activityProvider = activityProvider;
    this.builderProvider = builderProvider;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public SafeGoogleApiClient get() {
    // The providers are read in argument order: Activity, then builder, then launcher.
    return provideSafeGoogleApiClient(activityProvider.get(), builderProvider.get(), launcherProvider.get());
  }

  public static LocationModule_ProvideSafeGoogleApiClientFactory create(Provider<Activity> activityProvider, Provider<GoogleApiClient.Builder> builderProvider, Provider<SystemPromptLauncher> launcherProvider) {
    return new LocationModule_ProvideSafeGoogleApiClientFactory(activityProvider, builderProvider, launcherProvider);
  }

  /**
   * The builder argument may be null and is not checked here. Only the returned client is checked,
   * and a null client throws NullPointerException with the message shown.
   */
  public static SafeGoogleApiClient provideSafeGoogleApiClient(Activity activity, GoogleApiClient.Builder builder, SystemPromptLauncher systemPromptLauncher) {
    return Preconditions.checkNotNull(LocationModule.provideSafeGoogleApiClient(activity, builder, systemPromptLauncher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
