/*
 * Provides the OpsServiceListener from JEApplicationModule.providesOpsServiceListener by way of a
 * static helper that get() calls each time it is asked.
 */
package com.renvalio.app.di;

import com.renvalio.app.net.command.mechanoid.OpsServiceListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvidesOpsServiceListenerFactory implements Factory<OpsServiceListener> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvidesOpsServiceListenerFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public OpsServiceListener get() {
    return providesOpsServiceListener(module);
  }

  public static JEApplicationModule_ProvidesOpsServiceListenerFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvidesOpsServiceListenerFactory(module);
  }

  public static OpsServiceListener providesOpsServiceListener(JEApplicationModule instance) {
    // The module's result is checked for null; a null fails with NullPointerException and this
    // message instead of being injected.
    return Preconditions.checkNotNull(instance.providesOpsServiceListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
