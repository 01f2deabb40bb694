/*
 * Supplies a RecentSearchManager by reading the Activity from its provider and handing it to
 * IntlWebCheckoutModule's matching provides method. Nothing is stored here beyond the Activity
 * provider, so each get() resolves the Activity again and calls the module again.
 */
package com.renvalio.webcheckout.intl.di;

import android.app.Activity;

import com.renvalio.location.api.recentsearch.RecentSearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntlWebCheckoutModule_ProvidesRecentSearchManager$webcheckout_renvalioReleaseFactory implements Factory<RecentSearchManager> {
  private final Provider<Activity> activityProvider;

  public IntlWebCheckoutModule_ProvidesRecentSearchManager$webcheckout_renvalioReleaseFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Delegates to the static method below so that both the factory path and direct static calls
   * share the same null check.
   */
  @Override
  public RecentSearchManager get() {
    return providesRecentSearchManager$webcheckout_renvalioRelease(activityProvider.get());
  }

  public static IntlWebCheckoutModule_ProvidesRecentSearchManager$webcheckout_renvalioReleaseFactory create(
      Provider<Activity> activityProvider) {
    return new IntlWebCheckoutModule_ProvidesRecentSearchManager$webcheckout_renvalioReleaseFactory(activityProvider);
  }

  /**
   * Throws NullPointerException with this message if the module method returns null, so callers
   * never receive a null manager.
   */
  public static RecentSearchManager providesRecentSearchManager$webcheckout_renvalioRelease(
      Activity activity) {
    return Preconditions.checkNotNull(IntlWebCheckoutModule.providesRecentSearchManager$webcheckout_renvalioRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
