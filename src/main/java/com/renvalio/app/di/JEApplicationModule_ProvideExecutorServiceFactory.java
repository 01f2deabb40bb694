/*
 * Hands JEApplicationModule's executor service to the injector: get() delegates to the static
 * provideExecutorService, which calls the module each time and throws NullPointerException on
 * null, so no instance is cached here.
 */
package com.renvalio.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

public final class JEApplicationModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvideExecutorServiceFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService(module);
  }

  public static JEApplicationModule_ProvideExecutorServiceFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvideExecutorServiceFactory(module);
  }

  /**
   * Callable without a factory instance when the module is at hand; the null check is the same one
   * get() goes through.
   */
  public static ExecutorService provideExecutorService(JEApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
