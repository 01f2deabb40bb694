/*
 * Supplies the credentials GoogleApiBundle from the static module method. With no inputs, create()
 * always returns the same holder-held factory.
 */
package com.renvalio.app.di;

import com.renvalio.utilities.api.google.GoogleApiBundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEActivityModule_ProvidesLocationApiBundleFactory implements Factory<GoogleApiBundle> {
  @Override
  public GoogleApiBundle get() {
    return providesLocationApiBundle();
  }

  public static JEActivityModule_ProvidesLocationApiBundleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleApiBundle providesLocationApiBundle() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(JEActivityModule.providesLocationApiBundle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final JEActivityModule_ProvidesLocationApiBundleFactory INSTANCE = new JEActivityModule_ProvidesLocationApiBundleFactory();
  }
}
