/*
 * Supplies Boom objects to the graph. get() pulls the current Application from its Provider and
 * passes it to OrdersModule.provideBoom. The static provideBoom wraps that call so that a null
 * result fails at once.
 */
package com.renvalio.orders.di;

import android.app.Application;

import com.renvalio.error.Boom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvideBoomFactory implements Factory<Boom> {
  private final Provider<Application> applicationProvider;

  public OrdersModule_ProvideBoomFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Boom get() {
    return provideBoom(applicationProvider.get());
  }

  public static OrdersModule_ProvideBoomFactory create(Provider<Application> applicationProvider) {
    return new OrdersModule_ProvideBoomFactory(applicationProvider);
  }

  /**
   * Throws NullPointerException with the given message if OrdersModule returns null.
   */
  public static Boom provideBoom(Application application) {
    return Preconditions.checkNotNull(OrdersModule.provideBoom(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
