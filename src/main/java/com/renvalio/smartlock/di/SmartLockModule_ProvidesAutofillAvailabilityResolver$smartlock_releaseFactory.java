/*
 * Supplies an AutoFillAvailabilityResolver by passing a DeviceSdkVersionResolver, taken from its
 * provider, to the SmartLockModule.INSTANCE method of the same name. The result feeds the
 * SmartLockSaveResolver factory, which takes an AutoFillAvailabilityResolver provider.
 */
package com.renvalio.smartlock.di;

import com.renvalio.smartlock.AutoFillAvailabilityResolver;
import com.renvalio.smartlock.DeviceSdkVersionResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartLockModule_ProvidesAutofillAvailabilityResolver$smartlock_releaseFactory implements Factory<AutoFillAvailabilityResolver> {
  private final Provider<DeviceSdkVersionResolver> deviceSdkVersionResolverProvider;

  public SmartLockModule_ProvidesAutofillAvailabilityResolver$smartlock_releaseFactory(Provider<DeviceSdkVersionResolver> deviceSdkVersionResolverProvider) {
    this.deviceSdkVersionResolverProvider = deviceSdkVersionResolverProvider;
  }

  @Override
  public AutoFillAvailabilityResolver get() {
    // The SDK-version resolver is fetched from its provider anew on every call.
    return providesAutofillAvailabilityResolver$smartlock_release(deviceSdkVersionResolverProvider.get());
  }

  public static SmartLockModule_ProvidesAutofillAvailabilityResolver$smartlock_releaseFactory create(Provider<DeviceSdkVersionResolver> deviceSdkVersionResolverProvider) {
    return new SmartLockModule_ProvidesAutofillAvailabilityResolver$smartlock_releaseFactory(deviceSdkVersionResolverProvider);
  }

  public static AutoFillAvailabilityResolver providesAutofillAvailabilityResolver$smartlock_release(DeviceSdkVersionResolver deviceSdkVersionResolver) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(SmartLockModule.INSTANCE.providesAutofillAvailabilityResolver$smartlock_release(deviceSdkVersionResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
