package app.orderdetails.model;

import app.orders.actions.OrderActions;
import bs0.a_2;
import mp0.e_2;
import order.analytics.BrandEventTracker;

/**
 * Builds an OrderActionsBundle from an OrderActions and a BrandEventTracker. Neither provider is
 * consulted until get() runs.
 */
public final class AggregateFactory implements e_2<OrderActionsBundle> {
    private final a_2<OrderActions> firstProvider;

    private final a_2<BrandEventTracker> secondProvider;

    public AggregateFactory(a_2<OrderActions> orderActionsProvider, a_2<BrandEventTracker> brandEventTrackerProvider) {
        this.firstProvider = orderActionsProvider;
        this.secondProvider = brandEventTrackerProvider;
    }

    public static AggregateFactory create(a_2<OrderActions> orderActionsProvider, a_2<BrandEventTracker> brandEventTrackerProvider) {
        return new AggregateFactory(orderActionsProvider, brandEventTrackerProvider);
    }

    public static OrderActionsBundle newInstance(OrderActions orderActions, BrandEventTracker brandEventTracker) {
        return new OrderActionsBundle(orderActions, brandEventTracker);
    }

    @Override
    public OrderActionsBundle get() {
        // Both providers are asked again on every call. Java evaluates arguments left to right, so
        // if the first provider throws, the second is never asked.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
