/*
 * Supplies PresenterManager to the Dagger graph from HelpCentreApiModule.INSTANCE with no inputs.
 * The factory holds no state, so create hands out one shared instance; each get still calls the
 * module again.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.mvp.PresenterManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreApiModule_ProvidesPresenterManagerFactory implements Factory<PresenterManager> {
  @Override
  public PresenterManager get() {
    return providesPresenterManager();
  }

  public static HelpCentreApiModule_ProvidesPresenterManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PresenterManager providesPresenterManager() {
    return Preconditions.checkNotNull(HelpCentreApiModule.INSTANCE.providesPresenterManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises this holder on first access, so the shared factory is created on the first
   * create call.
   */
  private static final class InstanceHolder {
    private static final HelpCentreApiModule_ProvidesPresenterManagerFactory INSTANCE = new HelpCentreApiModule_ProvidesPresenterManagerFactory();
  }
}
