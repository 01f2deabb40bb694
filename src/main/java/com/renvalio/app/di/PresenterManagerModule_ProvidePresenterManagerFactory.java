/*
 * Lets Dagger create PresenterManager instances for graphs that install PresenterManagerModule.
 * get() goes through the static helper, which calls the module's providePresenterManager and
 * checks the result for null.
 */
package com.renvalio.app.di;

import com.renvalio.app.mvp.PresenterManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PresenterManagerModule.providePresenterManager. Each get() makes a new
 * manager.
 */
public final class PresenterManagerModule_ProvidePresenterManagerFactory implements Factory<PresenterManager> {
  private final PresenterManagerModule module;

  public PresenterManagerModule_ProvidePresenterManagerFactory(PresenterManagerModule module) {
    this.module = module;
  }

  @Override
  public PresenterManager get() {
    return providePresenterManager(module);
  }

  public static PresenterManagerModule_ProvidePresenterManagerFactory create(
      PresenterManagerModule module) {
    return new PresenterManagerModule_ProvidePresenterManagerFactory(module);
  }

  public static PresenterManager providePresenterManager(PresenterManagerModule instance) {
    // This throws NullPointerException with this message if providePresenterManager returns null,
    // which its body, a plain constructor call, cannot do.
    return Preconditions.checkNotNull(instance.providePresenterManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
