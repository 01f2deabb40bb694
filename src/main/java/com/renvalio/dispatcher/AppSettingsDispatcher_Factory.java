/*
 * Supplies AppSettingsDispatcher objects, which need no dependencies. One shared factory serves
 * all callers, while get builds a new dispatcher on each call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class AppSettingsDispatcher_Factory implements Factory<AppSettingsDispatcher> {
  @Override
  public AppSettingsDispatcher get() {
    return newInstance();
  }

  public static AppSettingsDispatcher_Factory create() {
    // The holder class is initialized on first access, so the shared factory is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static AppSettingsDispatcher newInstance() {
    return new AppSettingsDispatcher();
  }

  private static final class InstanceHolder {
    private static final AppSettingsDispatcher_Factory INSTANCE = new AppSettingsDispatcher_Factory();
  }
}
