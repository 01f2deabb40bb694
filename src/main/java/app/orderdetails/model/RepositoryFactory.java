/*
 * Constructs an OrderTrackingMapUiModelFactory from ten dependencies. They are a route-directions
 * use case, courier map pin flags, a tracking feedback feature, three pooled-order features for
 * route, map and status, a country orders config, OrderActions, a DriverTrackingMapTracker and a
 * CrashLogger. ContextFactory takes this type as its second input, and ManagerFactory reaches it
 * through ContextFactory. All ten providers are stored as given and resolved only inside get(),
 * which makes a new factory per call.
 */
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
import javax.inject.Provider;
import dagger.internal.Factory;
import order.analytics.DriverTrackingMapTracker;

public final class RepositoryFactory implements Factory<OrderTrackingMapUiModelFactory> {
    private final Provider<GetRouteDirectionsUseCase> firstProvider;

    private final Provider<OrdersCourierMapPinFlags> secondProvider;

    private final Provider<OrdersTrackingFeedbackFeature> thirdProvider;

    /**
     * Fourth to sixth slots hold three different pooled-order feature types. Their route, map,
     * status order matches the product constructor's parameter order.
     */
    private final Provider<PooledOrderRouteFeature> fourthProvider;

    private final Provider<PooledOrderMapFeature> fifthProvider;

    private final Provider<PooledOrderStatusFeature> sixthProvider;

    private final Provider<CountryOrdersConfig> seventhProvider;

    /**
     * OrderActions is also taken by AggregateFactory, BuilderFactory, ConfigFactory,
     * ParserFactory, ProcessorFactory and ResolverFactory. Whether each gets the same object
     * depends on how its provider is bound.
     */
    private final Provider<OrderActions> eighthProvider;

    private final Provider<DriverTrackingMapTracker> ninthProvider;

    /**
     * The CrashLogger provider is resolved last, after every other dependency, because it is the
     * tenth argument to newInstance.
     */
    private final Provider<CrashLogger> tenthProvider;

    /**
     * No provider is checked for null here. A null one surfaces as a NullPointerException only
     * when get() is called.
     */
    public RepositoryFactory(Provider<GetRouteDirectionsUseCase> getRouteDirectionsUseCaseProvider, Provider<OrdersCourierMapPinFlags> ordersCourierMapPinFlagsProvider, Provider<OrdersTrackingFeedbackFeature> ordersTrackingFeedbackFeatureProvider, Provider<PooledOrderRouteFeature> pooledOrderRouteFeatureProvider, Provider<PooledOrderMapFeature> pooledOrderMapFeatureProvider, Provider<PooledOrderStatusFeature> pooledOrderStatusFeatureProvider, Provider<CountryOrdersConfig> countryOrdersConfigProvider, Provider<OrderActions> orderActionsProvider, Provider<DriverTrackingMapTracker> driverTrackingMapTrackerProvider, Provider<CrashLogger> crashLoggerProvider) {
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

    public static RepositoryFactory create(Provider<GetRouteDirectionsUseCase> getRouteDirectionsUseCaseProvider, Provider<OrdersCourierMapPinFlags> ordersCourierMapPinFlagsProvider, Provider<OrdersTrackingFeedbackFeature> ordersTrackingFeedbackFeatureProvider, Provider<PooledOrderRouteFeature> pooledOrderRouteFeatureProvider, Provider<PooledOrderMapFeature> pooledOrderMapFeatureProvider, Provider<PooledOrderStatusFeature> pooledOrderStatusFeatureProvider, Provider<CountryOrdersConfig> countryOrdersConfigProvider, Provider<OrderActions> orderActionsProvider, Provider<DriverTrackingMapTracker> driverTrackingMapTrackerProvider, Provider<CrashLogger> crashLoggerProvider) {
        return new RepositoryFactory(getRouteDirectionsUseCaseProvider, ordersCourierMapPinFlagsProvider, ordersTrackingFeedbackFeatureProvider, pooledOrderRouteFeatureProvider, pooledOrderMapFeatureProvider, pooledOrderStatusFeatureProvider, countryOrdersConfigProvider, orderActionsProvider, driverTrackingMapTrackerProvider, crashLoggerProvider);
    }

    /**
     * Passing values straight to the constructor skips the providers, so a caller holding all ten
     * objects can build the map factory without any Provider.
     */
    public static OrderTrackingMapUiModelFactory newInstance(GetRouteDirectionsUseCase getRouteDirectionsUseCase, OrdersCourierMapPinFlags ordersCourierMapPinFlags, OrdersTrackingFeedbackFeature ordersTrackingFeedbackFeature, PooledOrderRouteFeature pooledOrderRouteFeature, PooledOrderMapFeature pooledOrderMapFeature, PooledOrderStatusFeature pooledOrderStatusFeature, CountryOrdersConfig countryOrdersConfig, OrderActions orderActions, DriverTrackingMapTracker driverTrackingMapTracker, CrashLogger crashLogger) {
        return new OrderTrackingMapUiModelFactory(getRouteDirectionsUseCase, ordersCourierMapPinFlags, ordersTrackingFeedbackFeature, pooledOrderRouteFeature, pooledOrderMapFeature, pooledOrderStatusFeature, countryOrdersConfig, orderActions, driverTrackingMapTracker, crashLogger);
    }

    @Override
    public OrderTrackingMapUiModelFactory get() {
        // Ten provider lookups run left to right. An exception from any of them leaves the
        // remaining providers unqueried and builds nothing.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get(), this.eighthProvider.get(), this.ninthProvider.get(), this.tenthProvider.get());
    }
}
