package app.orderdetails.model;

import app.featureflags.OrdersCourierMapPinFlags;
import app.featureflags.OrdersTrackingFeedbackFeature;
import app.logging.CrashLogger;
import app.orders.actions.OrderActions;
import app.orders.config.CountryOrdersConfig;
import app.orders.pooled.PooledOrderMapFeature;
import app.orders.pooled.PooledOrderRouteFeature;
import app.orders.pooled.PooledOrderStatusFeature;
import app.orders.tracking.GetRouteDirectionsUseCase;
import bs0.a_2;
import mp0.e_2;
import order.analytics.DriverTrackingMapTracker;

/**
 * This is the widest constructor in this package: ten inputs for the
 * OrderTrackingMapUiModelFactory that ContextFactory takes second. The route, map and status
 * pooled-order features are distinct types, and each goes in its own slot.
 */
public final class RepositoryFactory implements e_2<OrderTrackingMapUiModelFactory> {
    private final a_2<GetRouteDirectionsUseCase> firstProvider;

    private final a_2<OrdersCourierMapPinFlags> secondProvider;

    private final a_2<OrdersTrackingFeedbackFeature> thirdProvider;

    private final a_2<PooledOrderRouteFeature> fourthProvider;

    private final a_2<PooledOrderMapFeature> fifthProvider;

    private final a_2<PooledOrderStatusFeature> sixthProvider;

    private final a_2<CountryOrdersConfig> seventhProvider;

    private final a_2<OrderActions> eighthProvider;

    private final a_2<DriverTrackingMapTracker> ninthProvider;

    private final a_2<CrashLogger> tenthProvider;

    /**
     * Fields are named by position only, so firstProvider through tenthProvider follow this
     * parameter list. Adding or removing a dependency means renumbering every later field and
     * keeping the constructor, create, newInstance and get() argument lists in step.
     */
    public RepositoryFactory(a_2<GetRouteDirectionsUseCase> getRouteDirectionsUseCaseProvider, a_2<OrdersCourierMapPinFlags> ordersCourierMapPinFlagsProvider, a_2<OrdersTrackingFeedbackFeature> ordersTrackingFeedbackFeatureProvider, a_2<PooledOrderRouteFeature> pooledOrderRouteFeatureProvider, a_2<PooledOrderMapFeature> pooledOrderMapFeatureProvider, a_2<PooledOrderStatusFeature> pooledOrderStatusFeatureProvider, a_2<CountryOrdersConfig> countryOrdersConfigProvider, a_2<OrderActions> orderActionsProvider, a_2<DriverTrackingMapTracker> driverTrackingMapTrackerProvider, a_2<CrashLogger> crashLoggerProvider) {
        this.firstProvider = getRouteDirectionsUseCaseProvider;
        this.secondProvider = ordersCourierMapPinFlagsProvider;
        this.thirdProvider = ordersTrackingFeedbackFeatureProvider;
        this.fourthProvider = pooledOrderRouteFeatureProvider;
        this.fifthProvider = pooledOrderMapFeatureProvider;
        this.sixthProvider = pooledOrderStatusFeatureProvider;
        this.seventhProvider = countryOrdersConfigProvider;
        this.eighthProvider = orderActionsProvider;
        this.ninthProvider = driverTrackingMapTrackerProvider;
        this.tenthProvider = crashLoggerProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor and adds nothing to it.
     */
    public static RepositoryFactory create(a_2<GetRouteDirectionsUseCase> getRouteDirectionsUseCaseProvider, a_2<OrdersCourierMapPinFlags> ordersCourierMapPinFlagsProvider, a_2<OrdersTrackingFeedbackFeature> ordersTrackingFeedbackFeatureProvider, a_2<PooledOrderRouteFeature> pooledOrderRouteFeatureProvider, a_2<PooledOrderMapFeature> pooledOrderMapFeatureProvider, a_2<PooledOrderStatusFeature> pooledOrderStatusFeatureProvider, a_2<CountryOrdersConfig> countryOrdersConfigProvider, a_2<OrderActions> orderActionsProvider, a_2<DriverTrackingMapTracker> driverTrackingMapTrackerProvider, a_2<CrashLogger> crashLoggerProvider) {
        return new RepositoryFactory(getRouteDirectionsUseCaseProvider, ordersCourierMapPinFlagsProvider, ordersTrackingFeedbackFeatureProvider, pooledOrderRouteFeatureProvider, pooledOrderMapFeatureProvider, pooledOrderStatusFeatureProvider, countryOrdersConfigProvider, orderActionsProvider, driverTrackingMapTrackerProvider, crashLoggerProvider);
    }

    public static OrderTrackingMapUiModelFactory newInstance(GetRouteDirectionsUseCase getRouteDirectionsUseCase, OrdersCourierMapPinFlags ordersCourierMapPinFlags, OrdersTrackingFeedbackFeature ordersTrackingFeedbackFeature, PooledOrderRouteFeature pooledOrderRouteFeature, PooledOrderMapFeature pooledOrderMapFeature, PooledOrderStatusFeature pooledOrderStatusFeature, CountryOrdersConfig countryOrdersConfig, OrderActions orderActions, DriverTrackingMapTracker driverTrackingMapTracker, CrashLogger crashLogger) {
        return new OrderTrackingMapUiModelFactory(getRouteDirectionsUseCase, ordersCourierMapPinFlags, ordersTrackingFeedbackFeature, pooledOrderRouteFeature, pooledOrderMapFeature, pooledOrderStatusFeature, countryOrdersConfig, orderActions, driverTrackingMapTracker, crashLogger);
    }

    @Override
    public OrderTrackingMapUiModelFactory get() {
        // Makes ten lookups per call, evaluated left to right. If the seventh
        // (CountryOrdersConfig) throws, the first six results are dropped, the last three
        // providers are never asked, and no factory is built.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get(), this.eighthProvider.get(), this.ninthProvider.get(), this.tenthProvider.get());
    }
}
