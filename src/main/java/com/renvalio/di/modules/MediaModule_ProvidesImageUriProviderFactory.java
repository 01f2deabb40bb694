/*
 * Produces the ImageProvider from a CloudinaryTransformationsProvider, the CountryCode, the
 * Application, the NetworkConfiguration and a debug-build flag. The constructor and create() only
 * keep the providers. get() resolves all five in declaration order, unboxes the flag and passes
 * everything, with the stored MediaModule, to providesImageUriProvider. That static method calls
 * the module method of the same name and turns a null result into a NullPointerException.
 */
package com.renvalio.di.modules;

import android.app.Application;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.imageprovider.ImageProvider;
import com.renvalio.transformationsprovider.CloudinaryTransformationsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvidesImageUriProviderFactory implements Factory<ImageProvider> {
  private final MediaModule module;

  private final Provider<CloudinaryTransformationsProvider> cloudinaryTransformationsProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  /**
   * get() unboxes this value, so a null Boolean from the provider throws NullPointerException
   * there, before the module is called.
   */
  private final Provider<Boolean> isDebugBuildProvider;

  public MediaModule_ProvidesImageUriProviderFactory(MediaModule module,
      Provider<CloudinaryTransformationsProvider> cloudinaryTransformationsProvider,
      Provider<CountryCode> countryCodeProvider, Provider<Application> applicationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<Boolean> isDebugBuildProvider) {
    this.module = module;
    this.cloudinaryTransformationsProvider = cloudinaryTransformationsProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.applicationProvider = applicationProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.isDebugBuildProvider = isDebugBuildProvider;
  }

  @Override
  public ImageProvider get() {
    // Argument order must match providesImageUriProvider's parameters; all five types differ, so a
    // misordered call fails at compile time rather than silently swapping values.
    return providesImageUriProvider(module, cloudinaryTransformationsProvider.get(), countryCodeProvider.get(), applicationProvider.get(), networkConfigurationProvider.get(), isDebugBuildProvider.get().booleanValue());
  }

  public static MediaModule_ProvidesImageUriProviderFactory create(MediaModule module,
      Provider<CloudinaryTransformationsProvider> cloudinaryTransformationsProvider,
      Provider<CountryCode> countryCodeProvider, Provider<Application> applicationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<Boolean> isDebugBuildProvider) {
    return new MediaModule_ProvidesImageUriProviderFactory(module, cloudinaryTransformationsProvider, countryCodeProvider, applicationProvider, networkConfigurationProvider, isDebugBuildProvider);
  }

  /**
   * Static form of the same call for callers that already hold resolved values; returns the
   * module's ImageProvider, or throws NullPointerException with the message below if the module
   * returns none.
   */
  public static ImageProvider providesImageUriProvider(MediaModule instance,
      CloudinaryTransformationsProvider cloudinaryTransformationsProvider,
      CountryCode countryCode, Application application,
      NetworkConfiguration networkConfiguration, boolean isDebugBuild) {
    return Preconditions.checkNotNull(instance.providesImageUriProvider(cloudinaryTransformationsProvider, countryCode, application, networkConfiguration, isDebugBuild), "Cannot return null from a non-@Nullable @Provides method");
  }
}
