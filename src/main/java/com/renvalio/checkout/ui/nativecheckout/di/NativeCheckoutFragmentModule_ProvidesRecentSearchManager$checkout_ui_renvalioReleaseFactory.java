/*
 * Supplies a RecentSearchManager that the module singleton builds from an Android Activity. The
 * activity comes from the stored provider and is resolved only inside get(), on every call. The
 * static provide method throws a NullPointerException with its message if the module returns null.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import android.app.Activity;

import com.renvalio.location.api.recentsearch.RecentSearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeCheckoutFragmentModule_ProvidesRecentSearchManager$checkout_ui_renvalioReleaseFactory implements Factory<RecentSearchManager> {
  private final Provider<Activity> activityProvider;

  public NativeCheckoutFragmentModule_ProvidesRecentSearchManager$checkout_ui_renvalioReleaseFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RecentSearchManager get() {
    // The result has the type that the ValidatedAddressMapperForCheckout factory in this package
    // takes as its first input.
    return providesRecentSearchManager$checkout_ui_renvalioRelease(activityProvider.get());
  }

  public static NativeCheckoutFragmentModule_ProvidesRecentSearchManager$checkout_ui_renvalioReleaseFactory create(
      Provider<Activity> activityProvider) {
    return new NativeCheckoutFragmentModule_ProvidesRecentSearchManager$checkout_ui_renvalioReleaseFactory(activityProvider);
  }

  public static RecentSearchManager providesRecentSearchManager$checkout_ui_renvalioRelease(
      Activity activity) {
    return Preconditions.checkNotNull(NativeCheckoutFragmentModule.INSTANCE.providesRecentSearchManager$checkout_ui_renvalioRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
