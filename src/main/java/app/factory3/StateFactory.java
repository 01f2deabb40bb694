/*
 * Builds a new StateHolder on every get, while getInstance hands back one shared StateFactory.
 */
package app.factory3;

import dagger.internal.Factory;

public final class StateFactory implements Factory<StateHolder> {
  @Override
  public StateHolder get() {
    return newInstance();
  }

  public static StateFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static StateHolder newInstance() {
    return new StateHolder();
  }

  /**
   * The JVM initializes this holder class once, on first use, so INSTANCE is created lazily.
   */
  private static final class InstanceHolder {
    private static final StateFactory INSTANCE = new StateFactory();
  }
}
