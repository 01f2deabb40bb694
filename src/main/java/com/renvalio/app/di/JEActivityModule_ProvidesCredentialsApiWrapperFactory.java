/*
 * Supplies CredentialsApiWrapper through the static module method. The factory has no inputs, so
 * it is a single lazily created instance returned by every create() call.
 */
package com.renvalio.app.di;

import com.renvalio.smartlock.CredentialsApiWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEActivityModule_ProvidesCredentialsApiWrapperFactory implements Factory<CredentialsApiWrapper> {
  @Override
  public CredentialsApiWrapper get() {
    return providesCredentialsApiWrapper();
  }

  public static JEActivityModule_ProvidesCredentialsApiWrapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CredentialsApiWrapper providesCredentialsApiWrapper() {
    return Preconditions.checkNotNull(JEActivityModule.provideCredentialsApiWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * Initialized on first access of InstanceHolder, which Java class-initialization rules
     * guarantee happens only once.
     */
    private static final JEActivityModule_ProvidesCredentialsApiWrapperFactory INSTANCE = new JEActivityModule_ProvidesCredentialsApiWrapperFactory();
  }
}
