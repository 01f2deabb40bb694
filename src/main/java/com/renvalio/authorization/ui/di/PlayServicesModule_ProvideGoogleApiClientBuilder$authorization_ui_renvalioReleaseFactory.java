package com.renvalio.authorization.ui.di;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a GoogleApiClient.Builder for an Activity. The Activity is resolved anew on each get(),
 * so the builder uses whichever Activity that provider yields at the time.
 */
public final class PlayServicesModule_ProvideGoogleApiClientBuilder$authorization_ui_renvalioReleaseFactory implements Factory<GoogleApiClient.Builder> {
  private final Provider<Activity> activityProvider;

  public PlayServicesModule_ProvideGoogleApiClientBuilder$authorization_ui_renvalioReleaseFactory(Provider<Activity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public GoogleApiClient.Builder get() {  
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        PlayServicesModule.INSTANCE.provideGoogleApiClientBuilder$authorization_ui_renvalioRelease(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayServicesModule_ProvideGoogleApiClientBuilder$authorization_ui_renvalioReleaseFactory create(Provider<Activity> activityProvider) {  
    return new PlayServicesModule_ProvideGoogleApiClientBuilder$authorization_ui_renvalioReleaseFactory(activityProvider);
  }

  /**
   * Same as get(), with an Activity supplied by the caller.
   */
  public static GoogleApiClient.Builder provideGoogleApiClientBuilder$authorization_ui_renvalioRelease(Activity activity) {  
    return Preconditions.checkNotNull(
        PlayServicesModule.INSTANCE.provideGoogleApiClientBuilder$authorization_ui_renvalioRelease(activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
