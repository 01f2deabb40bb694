package app.orderdetails.model;

import app.address.AddressUtils;
import app.orders.actions.OrderActions;
import bs0.a_2;
import mp0.e_2;

/**
 * Builds the OrderDetailsSectionFactory that ControllerFactory takes second.
 */
public final class ResolverFactory implements e_2<OrderDetailsSectionFactory> {
    private final a_2<AddressUtils> firstProvider;

    private final a_2<OrderActions> secondProvider;

    public ResolverFactory(a_2<AddressUtils> addressUtilsProvider, a_2<OrderActions> orderActionsProvider) {
        this.firstProvider = addressUtilsProvider;
        this.secondProvider = orderActionsProvider;
    }

    public static ResolverFactory create(a_2<AddressUtils> addressUtilsProvider, a_2<OrderActions> orderActionsProvider) {
        return new ResolverFactory(addressUtilsProvider, orderActionsProvider);
    }

    public static OrderDetailsSectionFactory newInstance(AddressUtils addressUtils, OrderActions orderActions) {
        return new OrderDetailsSectionFactory(addressUtils, orderActions);
    }

    @Override
    public OrderDetailsSectionFactory get() {
        // AddressUtils is requested before OrderActions. If the first provider throws, the second
        // is never asked.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
