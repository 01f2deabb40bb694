/*
 * Wraps NativePayFragmentModule's counter method in a Dagger Factory tied to a preferences
 * Provider. The graph calls get(), while direct callers can use the static method with preferences
 * they already hold.
 */
package com.renvalio.checkout.ui.nativepay.di;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.checkout.ui.nativepay.util.tracking.OrdersInAppCounter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds OrdersInAppCounter with RenvaLioPreferences as its only input. Every get() resolves the
 * preferences again and asks the module for a new counter.
 */
public final class NativePayFragmentModule_ProvidesOrdersInAppCounter$checkout_ui_renvalioReleaseFactory implements Factory<OrdersInAppCounter> {
  private final Provider<RenvaLioPreferences> preferencesProvider;

  public NativePayFragmentModule_ProvidesOrdersInAppCounter$checkout_ui_renvalioReleaseFactory(
      Provider<RenvaLioPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OrdersInAppCounter get() {
    // preferencesProvider.get() runs before the module call, so a failure there means the module
    // is never reached.
    return providesOrdersInAppCounter$checkout_ui_renvalioRelease(preferencesProvider.get());
  }

  public static NativePayFragmentModule_ProvidesOrdersInAppCounter$checkout_ui_renvalioReleaseFactory create(
      Provider<RenvaLioPreferences> preferencesProvider) {
    // create() returns a new factory object per call, since each one wraps the Provider it was
    // given.
    return new NativePayFragmentModule_ProvidesOrdersInAppCounter$checkout_ui_renvalioReleaseFactory(preferencesProvider);
  }

  public static OrdersInAppCounter providesOrdersInAppCounter$checkout_ui_renvalioRelease(
      RenvaLioPreferences preferences) {
    // Requires a non-null counter from the module; a null result throws NullPointerException with
    // the message given.
    return Preconditions.checkNotNull(NativePayFragmentModule.INSTANCE.providesOrdersInAppCounter$checkout_ui_renvalioRelease(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
