/*
 * Exposes the module's cache cleaner method as a Dagger Factory. get() resolves the Application
 * and a CacheFolders, and the static method forwards both to the module, rejecting a null cleaner
 * with NullPointerException.
 */
package com.renvalio.di.modules;

import android.app.Application;
import com.renvalio.network.CacheCleaner;
import com.renvalio.network.CacheFolders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the cleaner of the app's cache folders.
 */
public final class NetworkModule_ProvidesCacheCleaner$di_releaseFactory implements Factory<CacheCleaner> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Read only inside get(). The constructor merely stores the provider, so creating the factory
   * triggers no lookup.
   */
  private final Provider<CacheFolders> cacheFoldersProvider;

  public NetworkModule_ProvidesCacheCleaner$di_releaseFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<CacheFolders> cacheFoldersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheFoldersProvider = cacheFoldersProvider;
  }

  @Override
  public CacheCleaner get() {
    // Arguments are evaluated left to right, so the Application is obtained before the
    // CacheFolders.
    return providesCacheCleaner$di_release(module, applicationProvider.get(), cacheFoldersProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static method for callers wiring the graph.
   */
  public static NetworkModule_ProvidesCacheCleaner$di_releaseFactory create(NetworkModule module, Provider<Application> applicationProvider, Provider<CacheFolders> cacheFoldersProvider) {
    return new NetworkModule_ProvidesCacheCleaner$di_releaseFactory(module, applicationProvider, cacheFoldersProvider);
  }

  public static CacheCleaner providesCacheCleaner$di_release(NetworkModule instance, Application application, CacheFolders cacheFolders) {
    return Preconditions.checkNotNull(instance.providesCacheCleaner$di_release(application, cacheFolders), "Cannot return null from a non-@Nullable @Provides method");
  }
}
