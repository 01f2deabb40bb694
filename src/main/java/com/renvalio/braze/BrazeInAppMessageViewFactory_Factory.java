/*
 * Supplies BrazeInAppMessageViewFactory instances, which need no constructor arguments. create()
 * hands out one shared factory, while get() and newInstance() build a new view factory on every
 * call.
 */
package com.renvalio.braze;

import dagger.internal.Factory;

public final class BrazeInAppMessageViewFactory_Factory implements Factory<BrazeInAppMessageViewFactory> {
  @Override
  public BrazeInAppMessageViewFactory get() {
    return newInstance();
  }

  public static BrazeInAppMessageViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrazeInAppMessageViewFactory newInstance() {
    return new BrazeInAppMessageViewFactory();
  }

  /**
   * INSTANCE is built lazily on the first create() call through class initialization of this
   * holder, so the shared factory is created once.
   */
  private static final class InstanceHolder {
    private static final BrazeInAppMessageViewFactory_Factory INSTANCE = new BrazeInAppMessageViewFactory_Factory();
  }
}
