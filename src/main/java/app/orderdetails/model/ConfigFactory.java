/*
 * Turns a Provider of OrderActions into an OrderErrorActionsFactory, resolving the provider once
 * per get() call and handing the result to a new OrderErrorActionsFactory each time. newInstance
 * does the same from a value already in hand.
 */
package app.orderdetails.model;

import app.orders.actions.OrderActions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfigFactory implements Factory<OrderErrorActionsFactory> {
    private final Provider<OrderActions> provider;

    public ConfigFactory(Provider<OrderActions> orderActionsProvider) {
        this.provider = orderActionsProvider;
    }

    public static ConfigFactory create(Provider<OrderActions> orderActionsProvider) {
        return new ConfigFactory(orderActionsProvider);
    }

    public static OrderErrorActionsFactory newInstance(OrderActions orderActions) {
        return new OrderErrorActionsFactory(orderActions);
    }

    @Override
    public OrderErrorActionsFactory get() {
        return newInstance(this.provider.get());
    }
}
