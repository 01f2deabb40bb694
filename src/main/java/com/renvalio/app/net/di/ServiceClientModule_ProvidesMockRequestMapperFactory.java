/*
 * The Dagger factory for the mock request mapper binding. get() reads the asset manager and the
 * mock-mode flag from their providers and passes them to the module method. Each get() returns a
 * new mapper; this class caches nothing.
 */
package com.renvalio.app.net.di;

import android.content.res.AssetManager;
import com.renvalio.app.net.mock.MockRequestMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceClientModule_ProvidesMockRequestMapperFactory implements Factory<MockRequestMapper> {
  private final ServiceClientModule module;

  private final Provider<AssetManager> assetManagerProvider;

  /**
   * Typed Provider<Boolean> because providers carry objects; the value is unboxed when get()
   * passes it on.
   */
  private final Provider<Boolean> isMockModeProvider;

  public ServiceClientModule_ProvidesMockRequestMapperFactory(ServiceClientModule module, Provider<AssetManager> assetManagerProvider, Provider<Boolean> isMockModeProvider) {
    this.module = module;
    this.assetManagerProvider = assetManagerProvider;
    this.isMockModeProvider = isMockModeProvider;
  }

  @Override
  public MockRequestMapper get() {
    // Unboxing the flag means a null from isModeProvider would throw a NullPointerException before
    // the module method runs.
    return providesMockRequestMapper(module, assetManagerProvider.get(), isMockModeProvider.get());
  }

  public static ServiceClientModule_ProvidesMockRequestMapperFactory create(ServiceClientModule module, Provider<AssetManager> assetManagerProvider, Provider<Boolean> isMockModeProvider) {
    return new ServiceClientModule_ProvidesMockRequestMapperFactory(module, assetManagerProvider, isMockModeProvider);
  }

  public static MockRequestMapper providesMockRequestMapper(ServiceClientModule instance, AssetManager assetManager, boolean isMockMode) {
    // A null mapper from the module fails here with a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(instance.providesMockRequestMapper(assetManager, isMockMode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
