/*
 * The Dagger factory for the mock-mode flag. get() reads the instrumentation flag, hands it to the
 * module, and boxes the boolean result as a Boolean.
 */
package com.renvalio.app.net.mock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideIsMockModeFactory implements Factory<Boolean> {
  private final DataModule module;

  private final Provider<Boolean> isInstrumentationMockModeProvider;

  public DataModule_ProvideIsMockModeFactory(DataModule module, Provider<Boolean> isInstrumentationMockModeProvider) {
    this.module = module;
    this.isInstrumentationMockModeProvider = isInstrumentationMockModeProvider;
  }

  @Override
  public Boolean get() {
    // The provider's Boolean is unboxed on the way in and the result is boxed on the way out; a
    // null from the provider would throw a NullPointerException.
    return provideIsMockMode(module, isInstrumentationMockModeProvider.get());
  }

  public static DataModule_ProvideIsMockModeFactory create(DataModule module, Provider<Boolean> isInstrumentationMockModeProvider) {
    return new DataModule_ProvideIsMockModeFactory(module, isInstrumentationMockModeProvider);
  }

  /**
   * There is no null check here, unlike the object bindings, because the method returns a
   * primitive boolean that cannot be null.
   */
  public static boolean provideIsMockMode(DataModule instance, boolean isInstrumentationMockMode) {
    return instance.provideIsMockMode(isInstrumentationMockMode);
  }
}
