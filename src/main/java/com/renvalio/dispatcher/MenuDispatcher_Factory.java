/*
 * Supplies MenuDispatcher objects, which take no dependencies. create returns a shared factory,
 * and get makes a new dispatcher each time.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class MenuDispatcher_Factory implements Factory<MenuDispatcher> {  public static MenuDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuDispatcher newInstance() {
    return new MenuDispatcher();
  }

  @Override
  public MenuDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily, once, on first access.
     */
    private static final MenuDispatcher_Factory INSTANCE = new MenuDispatcher_Factory();
  }
}
