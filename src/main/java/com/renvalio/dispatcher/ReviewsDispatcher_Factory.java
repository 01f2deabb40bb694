/*
 * Supplies ReviewsDispatcher objects without dependencies. One shared factory from create builds a
 * new dispatcher per get call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class ReviewsDispatcher_Factory implements Factory<ReviewsDispatcher> {  public static ReviewsDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewsDispatcher newInstance() {
    return new ReviewsDispatcher();
  }

  @Override
  public ReviewsDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily, once, on first access.
     */
    private static final ReviewsDispatcher_Factory INSTANCE = new ReviewsDispatcher_Factory();
  }
}
