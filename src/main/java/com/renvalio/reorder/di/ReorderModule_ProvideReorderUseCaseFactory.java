/*
 * Produces the ReorderUseCaseMigration by gathering six dependencies: the new and legacy
 * repositories, their matching response mappers, the basket cache and the
 * ReorderKongMigrationFeature. It passes them to ReorderModule.INSTANCE.provideReorderUseCase. The
 * instance that create returns holds providers, and get resolves all six on every call, so with
 * unscoped providers each call builds fresh repositories and mappers. provideReorderUseCase is the
 * static path that takes ready values instead of providers.
 */
package com.renvalio.reorder.di;

import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.experiment.fullstack.ReorderKongMigrationFeature;
import com.renvalio.reorder.api.repository.LegacyReorderRepository;
import com.renvalio.reorder.api.repository.ReorderRepository;
import com.renvalio.reorder.response.LegacyReorderResponseMapper;
import com.renvalio.reorder.response.ReorderResponseMapper;
import com.renvalio.reorder.usecase.ReorderUseCaseMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReorderModule_ProvideReorderUseCaseFactory implements Factory<ReorderUseCaseMigration> {
  private final Provider<ReorderRepository> reorderRepositoryProvider;

  private final Provider<LegacyReorderRepository> legacyReorderRepositoryProvider;

  private final Provider<ReorderResponseMapper> reorderResponseMapperProvider;

  private final Provider<LegacyReorderResponseMapper> legacyReorderResponseMapperProvider;

  private final Provider<BasketCache> basketCacheProvider;

  private final Provider<ReorderKongMigrationFeature> reorderKongMigrationFeatureProvider;

  /**
   * Providers are only stored, not resolved, so constructing the factory builds nothing until get
   * is called.
   */
  public ReorderModule_ProvideReorderUseCaseFactory(
      Provider<ReorderRepository> reorderRepositoryProvider, Provider<LegacyReorderRepository> legacyReorderRepositoryProvider, Provider<ReorderResponseMapper> reorderResponseMapperProvider, Provider<LegacyReorderResponseMapper> legacyReorderResponseMapperProvider, Provider<BasketCache> basketCacheProvider, Provider<ReorderKongMigrationFeature> reorderKongMigrationFeatureProvider) {
    this.reorderRepositoryProvider = reorderRepositoryProvider;
    this.legacyReorderRepositoryProvider = legacyReorderRepositoryProvider;
    this.reorderResponseMapperProvider = reorderResponseMapperProvider;
    this.legacyReorderResponseMapperProvider = legacyReorderResponseMapperProvider;
    this.basketCacheProvider = basketCacheProvider;
    this.reorderKongMigrationFeatureProvider = reorderKongMigrationFeatureProvider;
  }

  @Override
  public ReorderUseCaseMigration get() {
    // Each provider is resolved in parameter order; if any of them throws, such as an AppComponent
    // adapter meeting a null, no use case is built.
    return provideReorderUseCase(reorderRepositoryProvider.get(), legacyReorderRepositoryProvider.get(), reorderResponseMapperProvider.get(), legacyReorderResponseMapperProvider.get(), basketCacheProvider.get(), reorderKongMigrationFeatureProvider.get());
  }

  /**
   * Same as the constructor; the component calls it with the two mapper factories created inline.
   */
  public static ReorderModule_ProvideReorderUseCaseFactory create(
      Provider<ReorderRepository> reorderRepositoryProvider, Provider<LegacyReorderRepository> legacyReorderRepositoryProvider, Provider<ReorderResponseMapper> reorderResponseMapperProvider, Provider<LegacyReorderResponseMapper> legacyReorderResponseMapperProvider, Provider<BasketCache> basketCacheProvider, Provider<ReorderKongMigrationFeature> reorderKongMigrationFeatureProvider) {
    return new ReorderModule_ProvideReorderUseCaseFactory(reorderRepositoryProvider, legacyReorderRepositoryProvider, reorderResponseMapperProvider, legacyReorderResponseMapperProvider, basketCacheProvider, reorderKongMigrationFeatureProvider);
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException with this message, so
   * callers always get either a use case or an exception.
   */
  public static ReorderUseCaseMigration provideReorderUseCase(
      ReorderRepository reorderRepository, LegacyReorderRepository legacyReorderRepository, ReorderResponseMapper reorderResponseMapper, LegacyReorderResponseMapper legacyReorderResponseMapper, BasketCache basketCache, ReorderKongMigrationFeature reorderKongMigrationFeature) {
    return Preconditions.checkNotNull(ReorderModule.INSTANCE.provideReorderUseCase(reorderRepository, legacyReorderRepository, reorderResponseMapper, legacyReorderResponseMapper, basketCache, reorderKongMigrationFeature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
