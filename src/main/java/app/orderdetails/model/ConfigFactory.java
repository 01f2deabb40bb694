package app.orderdetails.model;

import app.orders.actions.OrderActions;
import bs0.a_2;
import mp0.e_2;

/**
 * Builds an OrderErrorActionsFactory from OrderActions alone.
 */
public final class ConfigFactory implements e_2<OrderErrorActionsFactory> {
    private final a_2<OrderActions> provider;

    public ConfigFactory(a_2<OrderActions> orderActionsProvider) {
        this.provider = orderActionsProvider;
    }

    public static ConfigFactory create(a_2<OrderActions> orderActionsProvider) {
        return new ConfigFactory(orderActionsProvider);
    }

    public static OrderErrorActionsFactory newInstance(OrderActions orderActions) {
        return new OrderErrorActionsFactory(orderActions);
    }

    @Override
    public OrderErrorActionsFactory get() {
        // The provider is asked again on every call, and no result is kept.
        return newInstance(this.provider.get());
    }
}
