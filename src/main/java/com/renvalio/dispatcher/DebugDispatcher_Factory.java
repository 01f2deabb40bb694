/*
 * Supplies DebugDispatcher objects, which take no dependencies. create returns one shared factory,
 * and get makes a new dispatcher each time.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class DebugDispatcher_Factory implements Factory<DebugDispatcher> {  public static DebugDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugDispatcher newInstance() {
    return new DebugDispatcher();
  }

  @Override
  public DebugDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Built once, lazily, when create first reads it.
     */
    private static final DebugDispatcher_Factory INSTANCE = new DebugDispatcher_Factory();
  }
}
