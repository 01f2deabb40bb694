/*
 * Supplies SettingsDispatcher objects without dependencies. create always returns the same
 * factory, and get builds a new dispatcher on every call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class SettingsDispatcher_Factory implements Factory<SettingsDispatcher> {  public static SettingsDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsDispatcher newInstance() {
    return new SettingsDispatcher();
  }

  @Override
  public SettingsDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access, so this factory is created lazily and only
     * once.
     */
    private static final SettingsDispatcher_Factory INSTANCE = new SettingsDispatcher_Factory();
  }
}
