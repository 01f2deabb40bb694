package com.renvalio.app.data.restaurant.status;

import android.os.Handler;

import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.mapper.DaoModelMapper;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import java.util.concurrent.Executor;

/**
 * The pieces that store a fetched restaurant in RenvaLioContract.Restaurants. The reorder
 * component hands it on; the status the reorder screen asks for is not stored.
 */
public class PersistRestaurantStatus {

    private final RestaurantInsertHelper restaurantInsertHelper;
    private final DaoModelMapper daoModelMapper;
    private final Executor executor;
    private final Handler handler;
    private final FeatureFlagManager featureFlagManager;

    public PersistRestaurantStatus(RestaurantInsertHelper restaurantInsertHelper, DaoModelMapper daoModelMapper,
                                   Executor executor, Handler handler, FeatureFlagManager featureFlagManager) {
        this.restaurantInsertHelper = restaurantInsertHelper;
        this.daoModelMapper = daoModelMapper;
        this.executor = executor;
        this.handler = handler;
        this.featureFlagManager = featureFlagManager;
    }
}
