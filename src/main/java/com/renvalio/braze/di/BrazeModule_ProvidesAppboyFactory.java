/*
 * Supplies the Appboy client by passing the Application to a supplied BrazeModule's
 * providesAppboy. The Application provider is resolved only inside get(). Other Braze factories in
 * this document take an Appboy provider, so this factory can be where their deferred Appboy
 * lookups end up.
 */
package com.renvalio.braze.di;

import android.app.Application;

import com.appboy.Appboy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrazeModule_ProvidesAppboyFactory implements Factory<Appboy> {
  private final BrazeModule module;

  private final Provider<Application> applicationProvider;

  public BrazeModule_ProvidesAppboyFactory(BrazeModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Appboy get() {
    // Each call resolves the Application and asks the module again. Whether one Appboy is shared
    // depends on the module or on scoping outside this factory.
    return providesAppboy(module, applicationProvider.get());
  }

  public static BrazeModule_ProvidesAppboyFactory create(BrazeModule module,
      Provider<Application> applicationProvider) {
    return new BrazeModule_ProvidesAppboyFactory(module, applicationProvider);
  }

  public static Appboy providesAppboy(BrazeModule instance, Application application) {
    // Throws a NullPointerException with this message if the module returns null, so no Appboy
    // consumer receives null.
    return Preconditions.checkNotNull(instance.providesAppboy(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
