/*
 * Builds ReorderScreenViewModel instances from Providers of reorder parameters, the reorder use
 * case and a status mapper. get draws one value from each Provider and passes them to newInstance,
 * which calls the view model constructor, so each call to get returns a new view model.
 */
package com.renvalio.reorder;

import com.renvalio.reorder.model.ReorderParams;
import com.renvalio.reorder.response.ReorderStatusMapper;
import com.renvalio.reorder.usecase.ReorderUseCaseMigration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderScreenViewModel_Factory implements Factory<ReorderScreenViewModel> {
  private final Provider<ReorderParams> reorderParamsProvider;

  private final Provider<ReorderUseCaseMigration> reorderUseCaseMigrationProvider;

  private final Provider<ReorderStatusMapper> reorderStatusMapperProvider;

  public ReorderScreenViewModel_Factory(Provider<ReorderParams> reorderParamsProvider,
      Provider<ReorderUseCaseMigration> reorderUseCaseMigrationProvider,
      Provider<ReorderStatusMapper> reorderStatusMapperProvider) {
    this.reorderParamsProvider = reorderParamsProvider;
    this.reorderUseCaseMigrationProvider = reorderUseCaseMigrationProvider;
    this.reorderStatusMapperProvider = reorderStatusMapperProvider;
  }

  public static ReorderScreenViewModel_Factory create(
      Provider<ReorderParams> reorderParamsProvider,
      Provider<ReorderUseCaseMigration> reorderUseCaseMigrationProvider,
      Provider<ReorderStatusMapper> reorderStatusMapperProvider) {
    return new ReorderScreenViewModel_Factory(reorderParamsProvider, reorderUseCaseMigrationProvider, reorderStatusMapperProvider);
  }

  /**
   * Lets a caller construct the view model from values it already holds, skipping the Providers;
   * the arguments go to the constructor in the order given.
   */
  public static ReorderScreenViewModel newInstance(ReorderParams reorderParams,
      ReorderUseCaseMigration reorderUseCaseMigration, ReorderStatusMapper reorderStatusMapper) {
    return new ReorderScreenViewModel(reorderParams, reorderUseCaseMigration, reorderStatusMapper);
  }

  @Override
  public ReorderScreenViewModel get() {
    // Providers are read left to right, params first, so if one throws, the later ones are never
    // asked.
    return newInstance(reorderParamsProvider.get(), reorderUseCaseMigrationProvider.get(), reorderStatusMapperProvider.get());
  }
}
