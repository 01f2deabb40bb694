/*
 * Wraps the module's image loader method as a Dagger Factory. get() resolves a Picasso and an
 * ImageProvider, and the static method calls the module with them. If the module returns null, it
 * throws NullPointerException with the message shown.
 */
package com.renvalio.di.modules;

import com.renvalio.imageprovider.ImageProvider;
import com.renvalio.media.ImageLoader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Picasso image loader over the image provider.
 */
public final class MediaModule_ProvidesImageLoaderFactory implements Factory<ImageLoader> {
  private final MediaModule module;

  /**
   * Has the type the Picasso factory in this package returns, and is resolved on every get()
   * rather than at construction.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<ImageProvider> imageProviderProvider;

  public MediaModule_ProvidesImageLoaderFactory(MediaModule module, Provider<Picasso> picassoProvider, Provider<ImageProvider> imageProviderProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.imageProviderProvider = imageProviderProvider;
  }

  @Override
  public ImageLoader get() {
    return providesImageLoader(module, picassoProvider.get(), imageProviderProvider.get());
  }

  public static MediaModule_ProvidesImageLoaderFactory create(MediaModule module, Provider<Picasso> picassoProvider, Provider<ImageProvider> imageProviderProvider) {
    return new MediaModule_ProvidesImageLoaderFactory(module, picassoProvider, imageProviderProvider);
  }

  /**
   * Static so that a caller holding the module and both values can build the loader without a
   * factory instance; the null check still applies.
   */
  public static ImageLoader providesImageLoader(MediaModule instance, Picasso picasso, ImageProvider imageProvider) {
    return Preconditions.checkNotNull(instance.providesImageLoader(picasso, imageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
