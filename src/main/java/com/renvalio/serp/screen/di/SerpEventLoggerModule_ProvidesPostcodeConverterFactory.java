/*
 * Yields a PostcodeConverter built by the SerpEventLoggerModule singleton from Android Resources.
 * The Resources provider is held from construction and queried on every get call, so no converter
 * is cached here; a null from the module raises an exception.
 */
package com.renvalio.serp.screen.di;

import android.content.res.Resources;

import com.renvalio.utilities.PostcodeConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SerpEventLoggerModule_ProvidesPostcodeConverterFactory
    implements Factory<PostcodeConverter> {
  private final Provider<Resources> resourcesProvider;

  public SerpEventLoggerModule_ProvidesPostcodeConverterFactory(
      Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PostcodeConverter get() {
    // Resources are fetched only at this point, so constructing the factory does not require
    // Resources to exist yet.
    return providesPostcodeConverter(resourcesProvider.get());
  }

  public static SerpEventLoggerModule_ProvidesPostcodeConverterFactory create(
      Provider<Resources> resourcesProvider) {
    return new SerpEventLoggerModule_ProvidesPostcodeConverterFactory(resourcesProvider);
  }

  public static PostcodeConverter providesPostcodeConverter(Resources resources) {
    return Preconditions.checkNotNull(
        SerpEventLoggerModule.INSTANCE.providesPostcodeConverter(resources),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
