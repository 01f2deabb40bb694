/*
 * Supplies a SmartLockHandler from CommonAuthModule's no-argument providesSmartLockHandler and
 * turns a null result into a NullPointerException.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.authorization.ui.common.SmartLockHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonAuthModule_ProvidesSmartLockHandlerFactory implements Factory<SmartLockHandler> {
  public CommonAuthModule_ProvidesSmartLockHandlerFactory() {  }

  @Override
  public SmartLockHandler get() {  
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesSmartLockHandler(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonAuthModule_ProvidesSmartLockHandlerFactory create() {  
    // With no dependencies to store, every create call returns the one shared factory from
    // InstanceHolder instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static SmartLockHandler providesSmartLockHandler() {  
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesSmartLockHandler(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class defers building the shared factory until create first reads it. JVM class
   * initialisation makes that build happen once, even under concurrent first calls, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final CommonAuthModule_ProvidesSmartLockHandlerFactory INSTANCE = new CommonAuthModule_ProvidesSmartLockHandlerFactory();
  }
}
