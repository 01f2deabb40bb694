/*
 * Supplies Android Resources that OrdersModule.provideResources derives from the Application. The
 * Application provider is stored at construction and read on each get call. A null result fails
 * with a NullPointerException carrying the shown message.
 */
package com.renvalio.orders.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final Provider<Application> applicationProvider;

  public OrdersModule_ProvidesResourcesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static OrdersModule_ProvidesResourcesFactory create(
      Provider<Application> applicationProvider) {
    return new OrdersModule_ProvidesResourcesFactory(applicationProvider);
  }

  /**
   * Usable directly when an Application is already at hand, without going through the provider.
   */
  public static Resources providesResources(Application application) {
    return Preconditions.checkNotNull(OrdersModule.provideResources(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Resources get() {
    return providesResources(applicationProvider.get());
  }
}
