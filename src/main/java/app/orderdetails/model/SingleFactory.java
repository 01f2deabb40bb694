package app.orderdetails.model;

import app.orders.status.OrderDueTimeBandHelper;
import bs0.a_2;
import mp0.e_2;

/**
 * Supplies the OrderEstimatedDeliveryFactory that PresenterFactory takes first.
 */
public final class SingleFactory implements e_2<OrderEstimatedDeliveryFactory> {
    private final a_2<OrderDueTimeBandHelper> provider;

    public SingleFactory(a_2<OrderDueTimeBandHelper> orderDueTimeBandHelperProvider) {
        this.provider = orderDueTimeBandHelperProvider;
    }

    public static SingleFactory create(a_2<OrderDueTimeBandHelper> orderDueTimeBandHelperProvider) {
        return new SingleFactory(orderDueTimeBandHelperProvider);
    }

    public static OrderEstimatedDeliveryFactory newInstance(OrderDueTimeBandHelper orderDueTimeBandHelper) {
        return new OrderEstimatedDeliveryFactory(orderDueTimeBandHelper);
    }

    @Override
    public OrderEstimatedDeliveryFactory get() {
        // Builds a new instance on every call, and nothing is kept here.
        return newInstance(this.provider.get());
    }
}
