/*
 * Wraps UtilitiesModule's provideRetrofitObservableStorage$di_release as a Dagger Factory with no
 * dependencies: get() calls the static provide method, which asks the module and throws a
 * NullPointerException carrying the message below if the module returns null.
 */
package com.renvalio.di.modules;

import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the one shared RetrofitObservableStorage.
 */
public final class UtilitiesModule_ProvideRetrofitObservableStorage$di_releaseFactory implements Factory<RetrofitObservableStorage> {
  private final UtilitiesModule module;

  public UtilitiesModule_ProvideRetrofitObservableStorage$di_releaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public RetrofitObservableStorage get() {
    return provideRetrofitObservableStorage$di_release(module);
  }

  public static UtilitiesModule_ProvideRetrofitObservableStorage$di_releaseFactory create(UtilitiesModule module) {
    return new UtilitiesModule_ProvideRetrofitObservableStorage$di_releaseFactory(module);
  }

  /**
   * Static, so a caller holding the module can get the storage without building a factory.
   */
  public static RetrofitObservableStorage provideRetrofitObservableStorage$di_release(UtilitiesModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofitObservableStorage$di_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
