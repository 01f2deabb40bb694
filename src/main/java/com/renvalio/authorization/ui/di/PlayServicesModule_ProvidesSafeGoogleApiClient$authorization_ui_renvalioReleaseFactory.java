/*
 * A Dagger Factory that produces a SafeGoogleApiClient by calling PlayServicesModule's provides
 * method. Each get() calls get() on its three providers, in the order activity, availability,
 * builder, and hands the results to that method. No instance is kept here, so any sharing of one
 * client depends on how the component wraps this factory. A null return from the module raises a
 * NullPointerException with a fixed message instead of reaching the caller.
 */
package com.renvalio.authorization.ui.di;

import android.app.Activity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SafeGoogleApiClient built from the Activity, the availability check and the client
 * builder that the given providers yield at the time of each get().
 */
public final class PlayServicesModule_ProvidesSafeGoogleApiClient$authorization_ui_renvalioReleaseFactory implements Factory<SafeGoogleApiClient> {
  /**
   * Providers are stored rather than values, so the Activity and the other inputs are only looked
   * up when get() runs.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  private final Provider<GoogleApiClient.Builder> googleApiClientBuilderProvider;

  public PlayServicesModule_ProvidesSafeGoogleApiClient$authorization_ui_renvalioReleaseFactory(Provider<Activity> activityProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<GoogleApiClient.Builder> googleApiClientBuilderProvider) {  
    this.activityProvider = activityProvider;
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
    this.googleApiClientBuilderProvider = googleApiClientBuilderProvider;
  }

  @Override
  public SafeGoogleApiClient get() {  
    // The three values are passed in the order of the module method's parameters: activity,
    // availability, builder.
    return Preconditions.checkNotNull(
        PlayServicesModule.INSTANCE.providesSafeGoogleApiClient$authorization_ui_renvalioRelease(activityProvider.get(), googleApiAvailabilityProvider.get(), googleApiClientBuilderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the constructor and checks nothing, so a null provider fails later, inside
   * get().
   */
  public static PlayServicesModule_ProvidesSafeGoogleApiClient$authorization_ui_renvalioReleaseFactory create(Provider<Activity> activityProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<GoogleApiClient.Builder> googleApiClientBuilderProvider) {  
    return new PlayServicesModule_ProvidesSafeGoogleApiClient$authorization_ui_renvalioReleaseFactory(activityProvider, googleApiAvailabilityProvider, googleApiClientBuilderProvider);
  }

  /**
   * Same as get(), with the arguments supplied by the caller.
   */
  public static SafeGoogleApiClient providesSafeGoogleApiClient$authorization_ui_renvalioRelease(Activity activity,
      GoogleApiAvailability googleApiAvailability, GoogleApiClient.Builder googleApiClientBuilder) {  
    // Lets a caller that already holds the three values skip the providers, with the same non-null
    // check on the result.
    return Preconditions.checkNotNull(
        PlayServicesModule.INSTANCE.providesSafeGoogleApiClient$authorization_ui_renvalioRelease(activity, googleApiAvailability, googleApiClientBuilder), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
