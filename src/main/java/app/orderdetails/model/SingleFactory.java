/*
 * Produces an OrderEstimatedDeliveryFactory around an OrderDueTimeBandHelper fetched from the
 * stored Provider on each get() call, constructing a new instance every time. PresenterFactory
 * takes this type as its first input.
 */
package app.orderdetails.model;

import app.orders.status.OrderDueTimeBandHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleFactory implements Factory<OrderEstimatedDeliveryFactory> {
    private final Provider<OrderDueTimeBandHelper> provider;

    public SingleFactory(Provider<OrderDueTimeBandHelper> orderDueTimeBandHelperProvider) {
        this.provider = orderDueTimeBandHelperProvider;
    }

    public static SingleFactory create(Provider<OrderDueTimeBandHelper> orderDueTimeBandHelperProvider) {
        return new SingleFactory(orderDueTimeBandHelperProvider);
    }

    public static OrderEstimatedDeliveryFactory newInstance(OrderDueTimeBandHelper orderDueTimeBandHelper) {
        return new OrderEstimatedDeliveryFactory(orderDueTimeBandHelper);
    }

    @Override
    public OrderEstimatedDeliveryFactory get() {
        // The helper is looked up on every call, not cached by this factory.
        return newInstance(this.provider.get());
    }
}
