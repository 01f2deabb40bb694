/*
 * Supplies the ConnectionResultValidator that LoginModule.INSTANCE builds and throws
 * NullPointerException if the module returns null. The factory needs no inputs, so every create()
 * call returns one shared instance.
 */
package com.renvalio.authorization.ui.fragments.login.di;

import com.renvalio.authorization.ui.fragments.login.interactor.ConnectionResultValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidesConnectionValidatorFactory implements Factory<ConnectionResultValidator> {
  @Override
  public ConnectionResultValidator get() {
    return providesConnectionValidator();
  }

  public static LoginModule_ProvidesConnectionValidatorFactory create() {
    // The JVM initializes the holder class on first use, so the shared factory is built once, when
    // create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionResultValidator providesConnectionValidator() {
    return Preconditions.checkNotNull(
        LoginModule.INSTANCE.providesConnectionValidator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final LoginModule_ProvidesConnectionValidatorFactory INSTANCE =
        new LoginModule_ProvidesConnectionValidatorFactory();
  }
}
