/*
 * Creates an OrderStatusUiModelFactory from six inputs: an estimated-delivery factory, a
 * status-items builder, a cancelled-status mapper, an OrderProgressTracker, a PooledOrderUiFeature
 * and OrderStatusUtils. The first three are the types that SingleFactory, CompositeFactory and
 * ViewFactory build. The result is the first input ManagerFactory needs. Providers are kept
 * unresolved until get(), and each get() makes a new status factory.
 */
package app.orderdetails.model;

import app.orders.pooled.PooledOrderUiFeature;
import app.orders.status.OrderStatusUtils;
import javax.inject.Provider;
import dagger.internal.Factory;
import order.analytics.OrderProgressTracker;

public final class PresenterFactory implements Factory<OrderStatusUiModelFactory> {
    private final Provider<OrderEstimatedDeliveryFactory> firstProvider;

    private final Provider<OrderStatusItemsBuilder> secondProvider;

    /**
     * The CancelledStatusMapper type is built by ViewFactory with no arguments at all.
     */
    private final Provider<CancelledStatusMapper> thirdProvider;

    private final Provider<OrderProgressTracker> fourthProvider;

    /**
     * PooledOrderUiFeature is also the first input to OrderStatusItemsBuilder, so building this
     * object can reach that feature both directly and through the second provider.
     */
    private final Provider<PooledOrderUiFeature> fifthProvider;

    private final Provider<OrderStatusUtils> sixthProvider;

    public PresenterFactory(Provider<OrderEstimatedDeliveryFactory> orderEstimatedDeliveryFactoryProvider, Provider<OrderStatusItemsBuilder> orderStatusItemsBuilderProvider, Provider<CancelledStatusMapper> cancelledStatusMapperProvider, Provider<OrderProgressTracker> orderProgressTrackerProvider, Provider<PooledOrderUiFeature> pooledOrderUiFeatureProvider, Provider<OrderStatusUtils> orderStatusUtilsProvider) {
        this.firstProvider = orderEstimatedDeliveryFactoryProvider;
        this.secondProvider = orderStatusItemsBuilderProvider;
        this.thirdProvider = cancelledStatusMapperProvider;
        this.fourthProvider = orderProgressTrackerProvider;
        this.fifthProvider = pooledOrderUiFeatureProvider;
        this.sixthProvider = orderStatusUtilsProvider;
    }

    public static PresenterFactory create(Provider<OrderEstimatedDeliveryFactory> orderEstimatedDeliveryFactoryProvider, Provider<OrderStatusItemsBuilder> orderStatusItemsBuilderProvider, Provider<CancelledStatusMapper> cancelledStatusMapperProvider, Provider<OrderProgressTracker> orderProgressTrackerProvider, Provider<PooledOrderUiFeature> pooledOrderUiFeatureProvider, Provider<OrderStatusUtils> orderStatusUtilsProvider) {
        return new PresenterFactory(orderEstimatedDeliveryFactoryProvider, orderStatusItemsBuilderProvider, cancelledStatusMapperProvider, orderProgressTrackerProvider, pooledOrderUiFeatureProvider, orderStatusUtilsProvider);
    }

    public static OrderStatusUiModelFactory newInstance(OrderEstimatedDeliveryFactory orderEstimatedDeliveryFactory, OrderStatusItemsBuilder orderStatusItemsBuilder, CancelledStatusMapper cancelledStatusMapper, OrderProgressTracker orderProgressTracker, PooledOrderUiFeature pooledOrderUiFeature, OrderStatusUtils orderStatusUtils) {
        return new OrderStatusUiModelFactory(orderEstimatedDeliveryFactory, orderStatusItemsBuilder, cancelledStatusMapper, orderProgressTracker, pooledOrderUiFeature, orderStatusUtils);
    }

    @Override
    public OrderStatusUiModelFactory get() {
        // Six lookups run left to right before the constructor. If one throws, none of the later
        // providers are queried.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get());
    }
}
