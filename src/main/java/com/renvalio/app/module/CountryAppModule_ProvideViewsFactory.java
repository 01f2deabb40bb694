/*
 * Adapts CountryAppModule.provideViews to Dagger's Factory: get() forwards to the static
 * provideViews, which calls the module and turns a null result into a NullPointerException
 * carrying the shown message.
 */
package com.renvalio.app.module;

import com.renvalio.app.util.Views;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryAppModule_ProvideViewsFactory implements Factory<Views> {
  private final CountryAppModule module;

  public CountryAppModule_ProvideViewsFactory(CountryAppModule module) {
    this.module = module;
  }

  @Override
  public Views get() {
    // No instance is kept here, so every get() yields a fresh Views.
    return provideViews(module);
  }

  public static CountryAppModule_ProvideViewsFactory create(CountryAppModule module) {
    return new CountryAppModule_ProvideViewsFactory(module);
  }

  public static Views provideViews(CountryAppModule instance) {
    return Preconditions.checkNotNull(instance.provideViews(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
