/*
 * Builds the AuthorizeClientStatusPublisher through
 * JEApplicationModule.providesAuthoriseClientStatusPublisher and feeds it the otto Bus from
 * busProvider. get() fetches the Bus when it runs and passes it, with the module, to the static
 * helper, which rejects a null publisher with NullPointerException.
 */
package com.renvalio.app.di;

import com.renvalio.api.clients.AuthorizeClientStatusPublisher;
import com.squareup.otto.Bus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JEApplicationModule_ProvidesAuthoriseClientStatusPublisherFactory implements Factory<AuthorizeClientStatusPublisher> {
  private final JEApplicationModule module;

  /**
   * This is read only inside get(), so the Bus is resolved on each request, not when the factory
   * is built.
   */
  private final Provider<Bus> busProvider;

  public JEApplicationModule_ProvidesAuthoriseClientStatusPublisherFactory(JEApplicationModule module, Provider<Bus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public AuthorizeClientStatusPublisher get() {
    return providesAuthoriseClientStatusPublisher(module, busProvider.get());
  }

  public static JEApplicationModule_ProvidesAuthoriseClientStatusPublisherFactory create(JEApplicationModule module, Provider<Bus> busProvider) {
    return new JEApplicationModule_ProvidesAuthoriseClientStatusPublisherFactory(module, busProvider);
  }

  public static AuthorizeClientStatusPublisher providesAuthoriseClientStatusPublisher(JEApplicationModule instance, Bus bus) {
    return Preconditions.checkNotNull(instance.providesAuthoriseClientStatusPublisher(bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
