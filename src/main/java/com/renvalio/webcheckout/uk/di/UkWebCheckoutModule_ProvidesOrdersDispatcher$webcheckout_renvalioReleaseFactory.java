/*
 * Supplies Dispatcher.Orders via UkWebCheckoutModule's provider method, which needs no inputs. The
 * factory therefore carries no state, and a single instance is shared.
 */
package com.renvalio.webcheckout.uk.di;

import com.renvalio.dispatcher.Dispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UkWebCheckoutModule_ProvidesOrdersDispatcher$webcheckout_renvalioReleaseFactory implements Factory<Dispatcher.Orders> {
  @Override
  public Dispatcher.Orders get() {
    return providesOrdersDispatcher$webcheckout_renvalioRelease();
  }

  public static UkWebCheckoutModule_ProvidesOrdersDispatcher$webcheckout_renvalioReleaseFactory create(
      ) {
    // Every call returns the same factory, which the holder class below builds on first use.
    return InstanceHolder.INSTANCE;
  }

  public static Dispatcher.Orders providesOrdersDispatcher$webcheckout_renvalioRelease() {
    // A null from the module method triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(UkWebCheckoutModule.providesOrdersDispatcher$webcheckout_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final UkWebCheckoutModule_ProvidesOrdersDispatcher$webcheckout_renvalioReleaseFactory INSTANCE = new UkWebCheckoutModule_ProvidesOrdersDispatcher$webcheckout_renvalioReleaseFactory();
  }
}
