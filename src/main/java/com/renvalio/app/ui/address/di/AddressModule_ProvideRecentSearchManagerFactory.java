/*
 * Dagger factory for the recent search manager binding: get() resolves the activity and asks the
 * module, which reads the manager from the activity's application.
 */
package com.renvalio.app.ui.address.di;

import android.app.Activity;

import com.renvalio.location.api.recentsearch.RecentSearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideRecentSearchManagerFactory implements Factory<RecentSearchManager> {
  private final AddressModule module;

  private final Provider<Activity> activityProvider;

  public AddressModule_ProvideRecentSearchManagerFactory(AddressModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RecentSearchManager get() {
    return provideRecentSearchManager(module, activityProvider.get());
  }

  public static AddressModule_ProvideRecentSearchManagerFactory create(AddressModule module,
      Provider<Activity> activityProvider) {
    return new AddressModule_ProvideRecentSearchManagerFactory(module, activityProvider);
  }

  /**
   * Two failures are possible: ClassCastException from the module if the application lacks the
   * provider interface, and NullPointerException here if the manager returned is null.
   */
  public static RecentSearchManager provideRecentSearchManager(AddressModule module,
      Activity activity) {
    return Preconditions.checkNotNull(module.provideRecentSearchManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
