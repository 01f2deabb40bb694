/*
 * Supplies PlayStoreDispatcher objects without dependencies. create returns a single shared
 * factory, and get constructs a new dispatcher each time.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class PlayStoreDispatcher_Factory implements Factory<PlayStoreDispatcher> {  public static PlayStoreDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayStoreDispatcher newInstance() {
    return new PlayStoreDispatcher();
  }

  @Override
  public PlayStoreDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when create first reads it.
     */
    private static final PlayStoreDispatcher_Factory INSTANCE = new PlayStoreDispatcher_Factory();
  }
}
