/*
 * Supplies the DeviceSdkVersionResolver that the autofill factory depends on; it has no inputs, so
 * create() hands out one lazily built shared factory while each get() asks the module again.
 */
package com.renvalio.smartlock.di;

import com.renvalio.smartlock.DeviceSdkVersionResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartLockModule_ProvidesDeviceSdkVersionResolver$smartlock_releaseFactory implements Factory<DeviceSdkVersionResolver> {
  @Override
  public DeviceSdkVersionResolver get() {
    return providesDeviceSdkVersionResolver$smartlock_release();
  }

  public static SmartLockModule_ProvidesDeviceSdkVersionResolver$smartlock_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceSdkVersionResolver providesDeviceSdkVersionResolver$smartlock_release() {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // result.
    return Preconditions.checkNotNull(SmartLockModule.INSTANCE.providesDeviceSdkVersionResolver$smartlock_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final SmartLockModule_ProvidesDeviceSdkVersionResolver$smartlock_releaseFactory INSTANCE = new SmartLockModule_ProvidesDeviceSdkVersionResolver$smartlock_releaseFactory();
  }
}
