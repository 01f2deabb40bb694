/*
 * Creates the ApplicationVersionServiceProvider for Dagger from four inputs: an OkHttp client, a
 * Gson instance, FeatureServiceInformation and the coroutine contexts. It delegates to the
 * AppVersionUpdateModule singleton's providesApplicationVersionServiceProvider. The result is one
 * of the inputs ApplicationVersionRepository_Factory needs, so this factory sits upstream of the
 * repository in the dependency graph.
 */
package com.renvalio.appsupport.version.di;

import com.google.gson.Gson;
import com.renvalio.appsupport.version.api.client.ApplicationVersionServiceProvider;
import com.renvalio.appsupport.version.flags.FeatureServiceInformation;
import com.renvalio.configuration.coroutines.CoroutineContexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppVersionUpdateModule_ProvidesApplicationVersionServiceProviderFactory implements Factory<ApplicationVersionServiceProvider> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FeatureServiceInformation> informationProvider;

  private final Provider<CoroutineContexts> contextsProvider;

  /**
   * Only stores the four providers. The HTTP client and the other dependencies are not obtained
   * until get() runs.
   */
  public AppVersionUpdateModule_ProvidesApplicationVersionServiceProviderFactory(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<FeatureServiceInformation> informationProvider,
      Provider<CoroutineContexts> contextsProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.informationProvider = informationProvider;
    this.contextsProvider = contextsProvider;
  }

  @Override
  public ApplicationVersionServiceProvider get() {
    // Resolves the client, Gson, service information and contexts in that order on each call. Each
    // get() therefore returns whatever new or shared instances those providers give back.
    return providesApplicationVersionServiceProvider(clientProvider.get(), gsonProvider.get(), informationProvider.get(), contextsProvider.get());
  }

  public static AppVersionUpdateModule_ProvidesApplicationVersionServiceProviderFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<FeatureServiceInformation> informationProvider,
      Provider<CoroutineContexts> contextsProvider) {
    return new AppVersionUpdateModule_ProvidesApplicationVersionServiceProviderFactory(clientProvider, gsonProvider, informationProvider, contextsProvider);
  }

  public static ApplicationVersionServiceProvider providesApplicationVersionServiceProvider(
      OkHttpClient client, Gson gson, FeatureServiceInformation information,
      CoroutineContexts contexts) {
    // checkNotNull converts a null service provider from the module into a NullPointerException
    // carrying the quoted message.
    return Preconditions.checkNotNull(AppVersionUpdateModule.INSTANCE.providesApplicationVersionServiceProvider(client, gson, information, contexts), "Cannot return null from a non-@Nullable @Provides method");
  }
}
