/*
 * Supplies PersistRestaurantStatus by passing the restaurant insert helper, the DAO model mapper,
 * an executor, a handler and the feature flag manager straight to its constructor, in that order.
 * The graph must bind all five types, and the module does no work of its own.
 */
package com.renvalio.app.ui.module;

import android.os.Handler;

import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.mapper.DaoModelMapper;
import com.renvalio.app.data.restaurant.status.PersistRestaurantStatus;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import java.util.concurrent.Executor;

import dagger.Provides;

@dagger.Module
public class PersistRestaurantStatusModule {

  @Provides
  PersistRestaurantStatus providesPersistRestaurantStatus(RestaurantInsertHelper restaurantInsertHelper,
                                                          DaoModelMapper daoModelMapper,
                                                          Executor executor,
                                                          Handler handler,
                                                          FeatureFlagManager featureFlagManager) {
    return new PersistRestaurantStatus(restaurantInsertHelper, daoModelMapper, executor, handler, featureFlagManager);
  }
}
