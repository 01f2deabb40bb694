/*
 * Supplies a SmartLockSaveResolver by passing the AutoFillAvailabilityResolver from its provider
 * to SmartLockModule.INSTANCE. It sits between the autofill factory, which supplies its input, and
 * the SmartLock factory, which takes its output.
 */
package com.renvalio.smartlock.di;

import com.renvalio.smartlock.AutoFillAvailabilityResolver;
import com.renvalio.smartlock.SmartLockSaveResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartLockModule_ProvidesSmartLockSaveResolver$smartlock_releaseFactory implements Factory<SmartLockSaveResolver> {
  private final Provider<AutoFillAvailabilityResolver> autoFillAvailabilityResolverProvider;

  public SmartLockModule_ProvidesSmartLockSaveResolver$smartlock_releaseFactory(Provider<AutoFillAvailabilityResolver> autoFillAvailabilityResolverProvider) {
    this.autoFillAvailabilityResolverProvider = autoFillAvailabilityResolverProvider;
  }

  @Override
  public SmartLockSaveResolver get() {
    // Each get() asks the autofill provider and the module again; whether that yields new objects
    // depends on those bindings.
    return providesSmartLockSaveResolver$smartlock_release(autoFillAvailabilityResolverProvider.get());
  }

  public static SmartLockModule_ProvidesSmartLockSaveResolver$smartlock_releaseFactory create(Provider<AutoFillAvailabilityResolver> autoFillAvailabilityResolverProvider) {
    return new SmartLockModule_ProvidesSmartLockSaveResolver$smartlock_releaseFactory(autoFillAvailabilityResolverProvider);
  }

  public static SmartLockSaveResolver providesSmartLockSaveResolver$smartlock_release(AutoFillAvailabilityResolver autoFillAvailabilityResolver) {
    // A null from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(SmartLockModule.INSTANCE.providesSmartLockSaveResolver$smartlock_release(autoFillAvailabilityResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
