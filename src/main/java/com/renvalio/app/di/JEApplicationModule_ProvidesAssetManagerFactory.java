/*
 * Supplies the AssetManager returned by JEApplicationModule.providesAssetManager, sending each
 * get() through a static helper that calls the module on every request.
 */
package com.renvalio.app.di;

import android.content.res.AssetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvidesAssetManagerFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    return providesAssetManager(module);
  }

  public static JEApplicationModule_ProvidesAssetManagerFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvidesAssetManagerFactory(module);
  }

  public static AssetManager providesAssetManager(JEApplicationModule instance) {
    // A null from the module becomes a NullPointerException with this message, so injected fields
    // never receive null.
    return Preconditions.checkNotNull(instance.providesAssetManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
