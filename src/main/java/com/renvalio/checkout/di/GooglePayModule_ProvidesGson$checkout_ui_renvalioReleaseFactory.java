/*
 * Hands out a Gson produced by GooglePayModule. Because the factory has no dependencies and no
 * state, one shared factory object serves every caller.
 */
package com.renvalio.checkout.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GooglePayModule_ProvidesGson$checkout_ui_renvalioReleaseFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesGson$checkout_ui_renvalioRelease();
  }

  public static GooglePayModule_ProvidesGson$checkout_ui_renvalioReleaseFactory create() {
    // No allocation here: the JVM initialises the holder class lazily and thread-safely on first
    // access, so every caller receives the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesGson$checkout_ui_renvalioRelease() {
    return Preconditions.checkNotNull(GooglePayModule.INSTANCE.providesGson$checkout_ui_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final GooglePayModule_ProvidesGson$checkout_ui_renvalioReleaseFactory INSTANCE = new GooglePayModule_ProvidesGson$checkout_ui_renvalioReleaseFactory();
  }
}
