/*
 * Builds the AppSupportCache for Dagger from a SharedPreferencesWrapper and a Gson instance. It
 * delegates to the AppVersionUpdateModule singleton's providesAppSupportCache. get() resolves the
 * wrapper provider before the Gson provider and passes both values on.
 */
package com.renvalio.appsupport.version.di;

import com.google.gson.Gson;
import com.renvalio.appsupport.version.api.cache.AppSupportCache;
import com.renvalio.appsupport.version.api.cache.SharedPreferencesWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppVersionUpdateModule_ProvidesAppSupportCacheFactory implements Factory<AppSupportCache> {
  private final Provider<SharedPreferencesWrapper> wrapperProvider;

  private final Provider<Gson> gsonProvider;

  public AppVersionUpdateModule_ProvidesAppSupportCacheFactory(
      Provider<SharedPreferencesWrapper> wrapperProvider, Provider<Gson> gsonProvider) {
    this.wrapperProvider = wrapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppSupportCache get() {
    return providesAppSupportCache(wrapperProvider.get(), gsonProvider.get());
  }

  public static AppVersionUpdateModule_ProvidesAppSupportCacheFactory create(
      Provider<SharedPreferencesWrapper> wrapperProvider, Provider<Gson> gsonProvider) {
    return new AppVersionUpdateModule_ProvidesAppSupportCacheFactory(wrapperProvider, gsonProvider);
  }

  public static AppSupportCache providesAppSupportCache(SharedPreferencesWrapper wrapper, Gson gson) {
    // If the module returns null, checkNotNull throws a NullPointerException with the quoted
    // message, so the repository and other consumers never receive a null cache.
    return Preconditions.checkNotNull(AppVersionUpdateModule.INSTANCE.providesAppSupportCache(wrapper, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
