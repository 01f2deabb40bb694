/*
 * Supplies Dispatcher.Home through UkWebCheckoutModule's no-argument provider method. Because
 * there are no dependencies, create() hands out one shared, stateless factory instance.
 */
package com.renvalio.webcheckout.uk.di;

import com.renvalio.dispatcher.Dispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UkWebCheckoutModule_ProvidesHomeDispatcher$webcheckout_renvalioReleaseFactory implements Factory<Dispatcher.Home> {
  @Override
  public Dispatcher.Home get() {
    // Calls the module method on every request, and the result is not stored here.
    return providesHomeDispatcher$webcheckout_renvalioRelease();
  }

  public static UkWebCheckoutModule_ProvidesHomeDispatcher$webcheckout_renvalioReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Dispatcher.Home providesHomeDispatcher$webcheckout_renvalioRelease() {
    return Preconditions.checkNotNull(UkWebCheckoutModule.providesHomeDispatcher$webcheckout_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Loaded only when create() first touches INSTANCE, and the JVM initializes it a single time.
   */
  private static final class InstanceHolder {
    private static final UkWebCheckoutModule_ProvidesHomeDispatcher$webcheckout_renvalioReleaseFactory INSTANCE = new UkWebCheckoutModule_ProvidesHomeDispatcher$webcheckout_renvalioReleaseFactory();
  }
}
