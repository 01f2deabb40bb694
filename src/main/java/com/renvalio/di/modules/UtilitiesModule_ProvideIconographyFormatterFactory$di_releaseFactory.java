/*
 * Turns the module's icon format factory method into a Dagger Factory. get() resolves an
 * IconographyLruCache, and the static method hands it to the module, throwing NullPointerException
 * if the module returns null.
 */
package com.renvalio.di.modules;

import com.renvalio.utilities.ui.icons.IconographyFormatFactory;
import com.renvalio.utilities.ui.icons.IconographyLruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the icon format factory over the shared icon cache.
 */
public final class UtilitiesModule_ProvideIconographyFormatterFactory$di_releaseFactory implements Factory<IconographyFormatFactory> {
  private final UtilitiesModule module;

  /**
   * Its type is what the IconographyLruCache factory in this package produces, so that factory can
   * feed this one.
   */
  private final Provider<IconographyLruCache> iconographyLruCacheProvider;

  public UtilitiesModule_ProvideIconographyFormatterFactory$di_releaseFactory(UtilitiesModule module, Provider<IconographyLruCache> iconographyLruCacheProvider) {
    this.module = module;
    this.iconographyLruCacheProvider = iconographyLruCacheProvider;
  }

  @Override
  public IconographyFormatFactory get() {
    // Whether successive results share one cache depends on the binding behind this provider; this
    // factory keeps nothing itself.
    return provideIconographyFormatterFactory$di_release(module, iconographyLruCacheProvider.get());
  }

  public static UtilitiesModule_ProvideIconographyFormatterFactory$di_releaseFactory create(UtilitiesModule module, Provider<IconographyLruCache> iconographyLruCacheProvider) {
    return new UtilitiesModule_ProvideIconographyFormatterFactory$di_releaseFactory(module, iconographyLruCacheProvider);
  }

  public static IconographyFormatFactory provideIconographyFormatterFactory$di_release(UtilitiesModule instance, IconographyLruCache iconographyLruCache) {
    return Preconditions.checkNotNull(instance.provideIconographyFormatterFactory$di_release(iconographyLruCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
