/*
 * The Dagger factory for the instrumentation flag. It has no dependencies, so get() just calls the
 * module method and boxes whatever boolean that method returns.
 */
package com.renvalio.app.net.mock;

import dagger.internal.Factory;

public final class JEIntegrationModule_ProvideIsInstrumentationTestFactory implements Factory<Boolean> {
  private final JEIntegrationModule module;

  public JEIntegrationModule_ProvideIsInstrumentationTestFactory(JEIntegrationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsInstrumentationTest(module);
  }

  public static JEIntegrationModule_ProvideIsInstrumentationTestFactory create(JEIntegrationModule module) {
    return new JEIntegrationModule_ProvideIsInstrumentationTestFactory(module);
  }

  /**
   * Returns a primitive, so no null check is needed before it is boxed in get().
   */
  public static boolean provideIsInstrumentationTest(JEIntegrationModule instance) {
    return instance.provideIsInstrumentationTest();
  }
}
