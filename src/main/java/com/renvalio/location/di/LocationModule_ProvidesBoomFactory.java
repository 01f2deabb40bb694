/*
 * Factory<Boom> whose get() takes the Application from its provider and passes it to
 * LocationModule.provideBoom.
 */
package com.renvalio.location.di;

import android.app.Application;

import com.renvalio.error.Boom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesBoomFactory implements Factory<Boom> {
  private final Provider<Application> applicationProvider;

  public LocationModule_ProvidesBoomFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Boom get() {
    return providesBoom(applicationProvider.get());
  }

  public static LocationModule_ProvidesBoomFactory create(Provider<Application> applicationProvider) {
    return new LocationModule_ProvidesBoomFactory(applicationProvider);
  }

  /**
   * Lets a caller that already holds the Application skip the provider. A null result from the
   * module throws NullPointerException with the message given.
   */
  public static Boom providesBoom(Application application) {
    return Preconditions.checkNotNull(LocationModule.provideBoom(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
