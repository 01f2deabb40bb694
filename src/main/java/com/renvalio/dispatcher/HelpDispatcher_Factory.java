/*
 * Supplies HelpDispatcher objects, which need no dependencies. A single shared factory hands out a
 * new dispatcher on each get call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class HelpDispatcher_Factory implements Factory<HelpDispatcher> {
  @Override
  public HelpDispatcher get() {
    return newInstance();
  }

  public static HelpDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpDispatcher newInstance() {
    return new HelpDispatcher();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on first use of create.
     */
    private static final HelpDispatcher_Factory INSTANCE = new HelpDispatcher_Factory();
  }
}
