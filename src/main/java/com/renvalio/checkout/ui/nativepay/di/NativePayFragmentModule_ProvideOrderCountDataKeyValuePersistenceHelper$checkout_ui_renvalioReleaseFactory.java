/*
 * Supplies a KeyValuePersistenceHelper for OrderCountData by passing the current Activity to
 * NativePayFragmentModule. get() resolves the Activity from its Provider and hands it to the
 * static provide method. That method calls the module's shared INSTANCE and rejects a null result.
 * The static method can also be called directly when the Activity is already at hand.
 */
package com.renvalio.checkout.ui.nativepay.di;

import android.app.Activity;

import com.renvalio.checkout.ui.nativepay.util.tracking.OrderCountData;
import com.renvalio.utilities.io.KeyValuePersistenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentModule_ProvideOrderCountDataKeyValuePersistenceHelper$checkout_ui_renvalioReleaseFactory implements Factory<KeyValuePersistenceHelper<OrderCountData>> {
  private final Provider<Activity> activityProvider;

  public NativePayFragmentModule_ProvideOrderCountDataKeyValuePersistenceHelper$checkout_ui_renvalioReleaseFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public KeyValuePersistenceHelper<OrderCountData> get() {
    return provideOrderCountDataKeyValuePersistenceHelper$checkout_ui_renvalioRelease(activityProvider.get());
  }

  public static NativePayFragmentModule_ProvideOrderCountDataKeyValuePersistenceHelper$checkout_ui_renvalioReleaseFactory create(
      Provider<Activity> activityProvider) {
    return new NativePayFragmentModule_ProvideOrderCountDataKeyValuePersistenceHelper$checkout_ui_renvalioReleaseFactory(activityProvider);
  }

  public static KeyValuePersistenceHelper<OrderCountData> provideOrderCountDataKeyValuePersistenceHelper$checkout_ui_renvalioRelease(
      Activity activity) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNull(NativePayFragmentModule.INSTANCE.provideOrderCountDataKeyValuePersistenceHelper$checkout_ui_renvalioRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
