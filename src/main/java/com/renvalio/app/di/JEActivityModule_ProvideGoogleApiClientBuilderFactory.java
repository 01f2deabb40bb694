/*
 * Creates the nullable GoogleApiClient.Builder on each get(). It pulls the Activity and the
 * @PlayServicesApi bundle set from their providers and delegates to the static JEActivityModule
 * method. That method needs no module instance, so none is held.
 */
package com.renvalio.app.di;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.utilities.api.google.GoogleApiBundle;

import dagger.internal.Factory;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class JEActivityModule_ProvideGoogleApiClientBuilderFactory implements Factory<GoogleApiClient.Builder> {
  private final Provider<Activity> activityProvider;

  private final Provider<Set<GoogleApiBundle>> bundlesProvider;

  public JEActivityModule_ProvideGoogleApiClientBuilderFactory(
      Provider<Activity> activityProvider, Provider<Set<GoogleApiBundle>> bundlesProvider) {
    this.activityProvider = activityProvider;
    this.bundlesProvider = bundlesProvider;
  }

  @Override
  @Nullable
  public GoogleApiClient.Builder get() {
    return provideGoogleApiClientBuilder(activityProvider.get(), bundlesProvider.get());
  }

  public static JEActivityModule_ProvideGoogleApiClientBuilderFactory create(
      Provider<Activity> activityProvider, Provider<Set<GoogleApiBundle>> bundlesProvider) {
    return new JEActivityModule_ProvideGoogleApiClientBuilderFactory(activityProvider, bundlesProvider);
  }

  @Nullable
  public static GoogleApiClient.Builder provideGoogleApiClientBuilder(Activity activity,
      Set<GoogleApiBundle> bundles) {
    // Unlike the other factories, this one does no null check. A null builder is a permitted
    // result and is returned as is to whoever depends on it.
    return JEActivityModule.provideGoogleApiClientBuilder(activity, bundles);
  }
}
