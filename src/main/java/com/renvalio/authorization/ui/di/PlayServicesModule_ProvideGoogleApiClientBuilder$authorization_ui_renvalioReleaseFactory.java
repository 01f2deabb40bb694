/*
 * Supplies a GoogleApiClient.Builder that PlayServicesModule makes for a given Activity. Unlike
 * the other factories here, neither get nor the static method checks the result, so both may
 * return null and callers must handle that.
 */
package com.renvalio.authorization.ui.di;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayServicesModule_ProvideGoogleApiClientBuilder$authorization_ui_renvalioReleaseFactory implements Factory<GoogleApiClient.Builder> {
  private final Provider<Activity> activityProvider;

  public PlayServicesModule_ProvideGoogleApiClientBuilder$authorization_ui_renvalioReleaseFactory(Provider<Activity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  @Nullable
  public GoogleApiClient.Builder get() {  
    return PlayServicesModule.INSTANCE.provideGoogleApiClientBuilder$authorization_ui_renvalioRelease(activityProvider.get());
  }

  public static PlayServicesModule_ProvideGoogleApiClientBuilder$authorization_ui_renvalioReleaseFactory create(Provider<Activity> activityProvider) {  
    return new PlayServicesModule_ProvideGoogleApiClientBuilder$authorization_ui_renvalioReleaseFactory(activityProvider);
  }

  /**
   * Same unchecked pass-through as get, for a caller that already holds the Activity.
   */
  @Nullable
  public static GoogleApiClient.Builder provideGoogleApiClientBuilder$authorization_ui_renvalioRelease(Activity activity) {  
    return PlayServicesModule.INSTANCE.provideGoogleApiClientBuilder$authorization_ui_renvalioRelease(activity);
  }
}
