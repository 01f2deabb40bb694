package app.orderdetails.model;

import app.orders.pooled.PooledOrderUiFeature;
import app.orders.status.OrderStatusUtils;
import bs0.a_2;
import mp0.e_2;
import order.analytics.OrderProgressTracker;

/**
 * Builds the OrderStatusUiModelFactory that ManagerFactory takes first. Three of its input types
 * are built in this package, by SingleFactory, CompositeFactory and ViewFactory.
 */
public final class PresenterFactory implements e_2<OrderStatusUiModelFactory> {
    private final a_2<OrderEstimatedDeliveryFactory> firstProvider;

    private final a_2<OrderStatusItemsBuilder> secondProvider;

    private final a_2<CancelledStatusMapper> thirdProvider;

    private final a_2<OrderProgressTracker> fourthProvider;

    private final a_2<PooledOrderUiFeature> fifthProvider;

    private final a_2<OrderStatusUtils> sixthProvider;

    /**
     * The six parameter types are all distinct and are stored in the same positions. newInstance
     * and get() must keep that order, because each position maps to one argument of the
     * OrderStatusUiModelFactory constructor.
     */
    public PresenterFactory(a_2<OrderEstimatedDeliveryFactory> orderEstimatedDeliveryFactoryProvider, a_2<OrderStatusItemsBuilder> orderStatusItemsBuilderProvider, a_2<CancelledStatusMapper> cancelledStatusMapperProvider, a_2<OrderProgressTracker> orderProgressTrackerProvider, a_2<PooledOrderUiFeature> pooledOrderUiFeatureProvider, a_2<OrderStatusUtils> orderStatusUtilsProvider) {
        this.firstProvider = orderEstimatedDeliveryFactoryProvider;
        this.secondProvider = orderStatusItemsBuilderProvider;
        this.thirdProvider = cancelledStatusMapperProvider;
        this.fourthProvider = orderProgressTrackerProvider;
        this.fifthProvider = pooledOrderUiFeatureProvider;
        this.sixthProvider = orderStatusUtilsProvider;
    }

    public static PresenterFactory create(a_2<OrderEstimatedDeliveryFactory> orderEstimatedDeliveryFactoryProvider, a_2<OrderStatusItemsBuilder> orderStatusItemsBuilderProvider, a_2<CancelledStatusMapper> cancelledStatusMapperProvider, a_2<OrderProgressTracker> orderProgressTrackerProvider, a_2<PooledOrderUiFeature> pooledOrderUiFeatureProvider, a_2<OrderStatusUtils> orderStatusUtilsProvider) {
        return new PresenterFactory(orderEstimatedDeliveryFactoryProvider, orderStatusItemsBuilderProvider, cancelledStatusMapperProvider, orderProgressTrackerProvider, pooledOrderUiFeatureProvider, orderStatusUtilsProvider);
    }

    public static OrderStatusUiModelFactory newInstance(OrderEstimatedDeliveryFactory orderEstimatedDeliveryFactory, OrderStatusItemsBuilder orderStatusItemsBuilder, CancelledStatusMapper cancelledStatusMapper, OrderProgressTracker orderProgressTracker, PooledOrderUiFeature pooledOrderUiFeature, OrderStatusUtils orderStatusUtils) {
        return new OrderStatusUiModelFactory(orderEstimatedDeliveryFactory, orderStatusItemsBuilder, cancelledStatusMapper, orderProgressTracker, pooledOrderUiFeature, orderStatusUtils);
    }

    @Override
    public OrderStatusUiModelFactory get() {
        // CompositeFactory also takes a PooledOrderUiFeature for OrderStatusItemsBuilder. Whether
        // that is the same object as the fifth value here depends only on what the providers
        // return.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get());
    }
}
