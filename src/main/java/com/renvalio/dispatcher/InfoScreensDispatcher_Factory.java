/*
 * Supplies InfoScreensDispatcher objects, which need no dependencies. create returns one shared
 * factory, and each get call constructs a new dispatcher.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class InfoScreensDispatcher_Factory implements Factory<InfoScreensDispatcher> {  public static InfoScreensDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InfoScreensDispatcher newInstance() {
    return new InfoScreensDispatcher();
  }

  @Override
  public InfoScreensDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily and only once through create.
     */
    private static final InfoScreensDispatcher_Factory INSTANCE = new InfoScreensDispatcher_Factory();
  }
}
