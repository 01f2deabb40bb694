/*
 * Assembles a ClientTokenProvider from a ConnectivityChecker, a KongTokenServiceClient, an
 * offline-debug flag and RenvaLioPreferences, all taken from providers when get() runs. get()
 * unboxes the flag and passes the four values, with the stored NetworkModule, to the static
 * providesClientTokenProvider. That method delegates to the module and throws NullPointerException
 * if the module returns null.
 */
package com.renvalio.di.modules;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.kong.KongTokenServiceClient;
import com.renvalio.network.ClientTokenProvider;
import com.renvalio.utilities.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesClientTokenProviderFactory implements Factory<ClientTokenProvider> {
  private final NetworkModule module;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<KongTokenServiceClient> kongTokenServiceClientProvider;

  /**
   * Boxed Boolean provider; booleanValue() in get() throws NullPointerException if it yields null.
   */
  private final Provider<Boolean> isOfflineDebugBuildProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  public NetworkModule_ProvidesClientTokenProviderFactory(NetworkModule module,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<KongTokenServiceClient> kongTokenServiceClientProvider,
      Provider<Boolean> isOfflineDebugBuildProvider, Provider<RenvaLioPreferences> preferencesProvider) {
    this.module = module;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.kongTokenServiceClientProvider = kongTokenServiceClientProvider;
    this.isOfflineDebugBuildProvider = isOfflineDebugBuildProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ClientTokenProvider get() {
    // Resolution order is connectivity checker, token service client, flag, then preferences; the
    // flag is unboxed before preferences are requested, so a null flag stops the call before
    // RenvaLioPreferences is resolved.
    return providesClientTokenProvider(module, connectivityCheckerProvider.get(), kongTokenServiceClientProvider.get(), isOfflineDebugBuildProvider.get().booleanValue(), preferencesProvider.get());
  }

  public static NetworkModule_ProvidesClientTokenProviderFactory create(NetworkModule module,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<KongTokenServiceClient> kongTokenServiceClientProvider,
      Provider<Boolean> isOfflineDebugBuildProvider, Provider<RenvaLioPreferences> preferencesProvider) {
    return new NetworkModule_ProvidesClientTokenProviderFactory(module, connectivityCheckerProvider, kongTokenServiceClientProvider, isOfflineDebugBuildProvider, preferencesProvider);
  }

  /**
   * The flag is a primitive here, so direct callers cannot pass null for it, unlike the provider
   * path in get().
   */
  public static ClientTokenProvider providesClientTokenProvider(NetworkModule instance,
      ConnectivityChecker connectivityChecker,
      KongTokenServiceClient kongTokenServiceClient, boolean isOfflineDebugBuild,
      RenvaLioPreferences preferences) {
    return Preconditions.checkNotNull(instance.providesClientTokenProvider(connectivityChecker, kongTokenServiceClient, isOfflineDebugBuild, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
