/*
 * Supplies NotificationPreferencesDispatcher objects, which need no dependencies. create always
 * returns the same factory, while get constructs a new dispatcher on each call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class NotificationPreferencesDispatcher_Factory implements Factory<NotificationPreferencesDispatcher> {  public static NotificationPreferencesDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationPreferencesDispatcher newInstance() {
    return new NotificationPreferencesDispatcher();
  }

  @Override
  public NotificationPreferencesDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access, so this factory is built lazily and only
     * once.
     */
    private static final NotificationPreferencesDispatcher_Factory INSTANCE = new NotificationPreferencesDispatcher_Factory();
  }
}
