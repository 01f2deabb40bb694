/*
 * Hands JEApplicationModule's executor to the injector: get() and the static provideExecutor both
 * call the module's provideExecutor() each time and throw NullPointerException on null, so this
 * factory caches nothing.
 */
package com.renvalio.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class JEApplicationModule_ProvideExecutorFactory implements Factory<Executor> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvideExecutorFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideExecutor(module);
  }

  /**
   * Only wraps the module; nothing is provided until get() is called.
   */
  public static JEApplicationModule_ProvideExecutorFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvideExecutorFactory(module);
  }

  public static Executor provideExecutor(JEApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
