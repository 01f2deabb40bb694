/*
 * Exposes the ContentResolver from JEApplicationModule.providesContentResolver to Dagger. get()
 * delegates to the static helper, which asks the module on every call.
 */
package com.renvalio.app.di;

import android.content.ContentResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvidesContentResolverFactory implements Factory<ContentResolver> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvidesContentResolverFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    return providesContentResolver(module);
  }

  public static JEApplicationModule_ProvidesContentResolverFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvidesContentResolverFactory(module);
  }

  public static ContentResolver providesContentResolver(JEApplicationModule instance) {
    // A null ContentResolver from the module fails here with NullPointerException and this
    // message, not later where it is used.
    return Preconditions.checkNotNull(instance.providesContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
