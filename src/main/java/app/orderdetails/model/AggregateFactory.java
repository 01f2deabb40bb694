/*
 * Builds an OrderActionsBundle from an OrderActions and a BrandEventTracker, each pulled from its
 * own Provider only when get() is called. The providers are held from construction, so each get()
 * call yields a new bundle. newInstance lets a caller skip the providers and pass the two values
 * directly.
 */
package app.orderdetails.model;

import app.orders.actions.OrderActions;
import javax.inject.Provider;
import dagger.internal.Factory;
import order.analytics.BrandEventTracker;

public final class AggregateFactory implements Factory<OrderActionsBundle> {
    private final Provider<OrderActions> firstProvider;

    private final Provider<BrandEventTracker> secondProvider;

    public AggregateFactory(Provider<OrderActions> orderActionsProvider, Provider<BrandEventTracker> brandEventTrackerProvider) {
        this.firstProvider = orderActionsProvider;
        this.secondProvider = brandEventTrackerProvider;
    }

    public static AggregateFactory create(Provider<OrderActions> orderActionsProvider, Provider<BrandEventTracker> brandEventTrackerProvider) {
        return new AggregateFactory(orderActionsProvider, brandEventTrackerProvider);
    }

    public static OrderActionsBundle newInstance(OrderActions orderActions, BrandEventTracker brandEventTracker) {
        return new OrderActionsBundle(orderActions, brandEventTracker);
    }

    @Override
    public OrderActionsBundle get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
