/*
 * Supplies a KeyValuePersistenceHelper<OrderCountData> for the UK web checkout. Each get()
 * resolves an Activity from its provider and hands it to UkWebCheckoutModule's provider method.
 * The static method lets a caller that already holds an Activity take the same path, and both
 * routes pass through the same null check.
 */
package com.renvalio.webcheckout.uk.di;

import android.app.Activity;

import com.renvalio.utilities.io.KeyValuePersistenceHelper;
import com.renvalio.webcheckout.uk.OrderCountData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UkWebCheckoutModule_ProvideOrderCountDataHelper$webcheckout_renvalioReleaseFactory implements Factory<KeyValuePersistenceHelper<OrderCountData>> {
  /**
   * Asked for an Activity on every get(), and no helper is kept between calls.
   */
  private final Provider<Activity> activityProvider;

  public UkWebCheckoutModule_ProvideOrderCountDataHelper$webcheckout_renvalioReleaseFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public KeyValuePersistenceHelper<OrderCountData> get() {
    return provideOrderCountDataHelper$webcheckout_renvalioRelease(activityProvider.get());
  }

  public static UkWebCheckoutModule_ProvideOrderCountDataHelper$webcheckout_renvalioReleaseFactory create(
      Provider<Activity> activityProvider) {
    return new UkWebCheckoutModule_ProvideOrderCountDataHelper$webcheckout_renvalioReleaseFactory(activityProvider);
  }

  public static KeyValuePersistenceHelper<OrderCountData> provideOrderCountDataHelper$webcheckout_renvalioRelease(
      Activity activity) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null, so callers never receive a null helper.
    return Preconditions.checkNotNull(UkWebCheckoutModule.provideOrderCountDataHelper$webcheckout_renvalioRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
