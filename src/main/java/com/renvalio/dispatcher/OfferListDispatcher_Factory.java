/*
 * Supplies OfferListDispatcher objects without dependencies. create returns one shared factory,
 * and get builds a new dispatcher per call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class OfferListDispatcher_Factory implements Factory<OfferListDispatcher> {  public static OfferListDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferListDispatcher newInstance() {
    return new OfferListDispatcher();
  }

  @Override
  public OfferListDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, lazily, on first access through create.
     */
    private static final OfferListDispatcher_Factory INSTANCE = new OfferListDispatcher_Factory();
  }
}
