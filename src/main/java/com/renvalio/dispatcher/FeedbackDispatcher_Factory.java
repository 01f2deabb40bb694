/*
 * Supplies FeedbackDispatcher objects without dependencies. create always returns one shared
 * factory, and get constructs a new dispatcher per call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class FeedbackDispatcher_Factory implements Factory<FeedbackDispatcher> {
  @Override
  public FeedbackDispatcher get() {
    return newInstance();
  }

  public static FeedbackDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackDispatcher newInstance() {
    return new FeedbackDispatcher();
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily and once, on first access through create.
     */
    private static final FeedbackDispatcher_Factory INSTANCE = new FeedbackDispatcher_Factory();
  }
}
