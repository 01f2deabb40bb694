/*
 * Builds MultiLocationRecentSearchManager instances for dependency injection by resolving the
 * injected Application and passing it to the manager's constructor.
 */
package com.renvalio.location;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiLocationRecentSearchManager_Factory implements Factory<MultiLocationRecentSearchManager> {
  private final Provider<Application> applicationProvider;

  public MultiLocationRecentSearchManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MultiLocationRecentSearchManager get() {
    // A new manager is constructed on every get() call; this factory keeps no instance of its own.
    return newInstance(applicationProvider.get());
  }

  public static MultiLocationRecentSearchManager_Factory create(
      Provider<Application> applicationProvider) {
    return new MultiLocationRecentSearchManager_Factory(applicationProvider);
  }

  public static MultiLocationRecentSearchManager newInstance(Application application) {
    return new MultiLocationRecentSearchManager(application);
  }
}
