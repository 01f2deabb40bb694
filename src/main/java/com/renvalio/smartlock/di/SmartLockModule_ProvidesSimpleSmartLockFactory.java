/*
 * Supplies a SimpleSmartLock built by SmartLockModule.INSTANCE from the Activity that the provider
 * returns at get() time, with a null module result rejected by Preconditions.checkNotNull.
 */
package com.renvalio.smartlock.di;

import android.app.Activity;

import com.renvalio.smartlock.SimpleSmartLock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartLockModule_ProvidesSimpleSmartLockFactory implements Factory<SimpleSmartLock> {
  /**
   * Holds the provider rather than an Activity, so the factory keeps no Activity reference until
   * get() is called.
   */
  private final Provider<Activity> activityProvider;

  public SmartLockModule_ProvidesSimpleSmartLockFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SimpleSmartLock get() {
    return providesSimpleSmartLock(activityProvider.get());
  }

  public static SmartLockModule_ProvidesSimpleSmartLockFactory create(Provider<Activity> activityProvider) {
    return new SmartLockModule_ProvidesSimpleSmartLockFactory(activityProvider);
  }

  public static SimpleSmartLock providesSimpleSmartLock(Activity activity) {
    return Preconditions.checkNotNull(SmartLockModule.INSTANCE.providesSimpleSmartLock(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
