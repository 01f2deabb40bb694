/*
 * Builds PersistRestaurantStatus objects for a component from a PersistRestaurantStatusModule. The
 * factory stores the module and five providers, one for each constructor argument. Each get pulls
 * a value from every provider and hands them to the static method, which calls the module and
 * throws NullPointerException if it gets null. The static create method does the same as the
 * constructor.
 */
package com.renvalio.app.ui.module;

import android.os.Handler;

import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.mapper.DaoModelMapper;
import com.renvalio.app.data.restaurant.status.PersistRestaurantStatus;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PersistRestaurantStatusModule_ProvidesPersistRestaurantStatusFactory implements Factory<PersistRestaurantStatus> {
  private final PersistRestaurantStatusModule module;

  private final Provider<RestaurantInsertHelper> restaurantInsertHelperProvider;

  private final Provider<DaoModelMapper> daoModelMapperProvider;

  /**
   * Executor and Handler are plain platform and library types, so whatever bindings the graph
   * holds for them are what every PersistRestaurantStatus made here receives; changing either
   * binding changes all of them.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public PersistRestaurantStatusModule_ProvidesPersistRestaurantStatusFactory(PersistRestaurantStatusModule module,
      Provider<RestaurantInsertHelper> restaurantInsertHelperProvider,
      Provider<DaoModelMapper> daoModelMapperProvider, Provider<Executor> executorProvider,
      Provider<Handler> handlerProvider, Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.restaurantInsertHelperProvider = restaurantInsertHelperProvider;
    this.daoModelMapperProvider = daoModelMapperProvider;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public PersistRestaurantStatus get() {
    // All five providers are asked on every call, left to right. If a provider makes new objects,
    // each PersistRestaurantStatus gets its own helper, mapper, executor, handler or flag manager.
    return providesPersistRestaurantStatus(module, restaurantInsertHelperProvider.get(), daoModelMapperProvider.get(), executorProvider.get(), handlerProvider.get(), featureFlagManagerProvider.get());
  }

  public static PersistRestaurantStatusModule_ProvidesPersistRestaurantStatusFactory create(
      PersistRestaurantStatusModule module, Provider<RestaurantInsertHelper> restaurantInsertHelperProvider,
      Provider<DaoModelMapper> daoModelMapperProvider, Provider<Executor> executorProvider,
      Provider<Handler> handlerProvider, Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new PersistRestaurantStatusModule_ProvidesPersistRestaurantStatusFactory(module, restaurantInsertHelperProvider, daoModelMapperProvider, executorProvider, handlerProvider, featureFlagManagerProvider);
  }

  public static PersistRestaurantStatus providesPersistRestaurantStatus(PersistRestaurantStatusModule instance,
      RestaurantInsertHelper restaurantInsertHelper, DaoModelMapper daoModelMapper, Executor executor,
      Handler handler, FeatureFlagManager featureFlagManager) {
    // The arguments must follow the module method's parameter order; all five types differ, so
    // swapping two of them would not compile.
    return Preconditions.checkNotNull(instance.providesPersistRestaurantStatus(restaurantInsertHelper, daoModelMapper, executor, handler, featureFlagManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
