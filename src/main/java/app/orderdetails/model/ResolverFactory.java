/*
 * Makes an OrderDetailsSectionFactory from AddressUtils and OrderActions, both fetched from
 * providers when get() is called, with a new instance per call. ControllerFactory takes this type
 * as its second input.
 */
package app.orderdetails.model;

import app.address.AddressUtils;
import app.orders.actions.OrderActions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ResolverFactory implements Factory<OrderDetailsSectionFactory> {
    private final Provider<AddressUtils> firstProvider;

    private final Provider<OrderActions> secondProvider;

    public ResolverFactory(Provider<AddressUtils> addressUtilsProvider, Provider<OrderActions> orderActionsProvider) {
        this.firstProvider = addressUtilsProvider;
        this.secondProvider = orderActionsProvider;
    }

    public static ResolverFactory create(Provider<AddressUtils> addressUtilsProvider, Provider<OrderActions> orderActionsProvider) {
        return new ResolverFactory(addressUtilsProvider, orderActionsProvider);
    }

    /**
     * Accepts ready values, bypassing both providers.
     */
    public static OrderDetailsSectionFactory newInstance(AddressUtils addressUtils, OrderActions orderActions) {
        return new OrderDetailsSectionFactory(addressUtils, orderActions);
    }

    @Override
    public OrderDetailsSectionFactory get() {
        // AddressUtils is resolved before OrderActions, in left-to-right argument order.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
