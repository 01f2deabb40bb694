package app.orderdetails.model;

import app.orders.actions.OrderActions;
import app.orders.status.OrderStatusUtils;
import bs0.a_2;
import mp0.e_2;
import order.analytics.ReorderTracker;

/**
 * Builds the ActionButtonsFactory that ControllerFactory takes third.
 */
public final class ParserFactory implements e_2<ActionButtonsFactory> {
    private final a_2<OrderActions> firstProvider;

    private final a_2<OrderStatusUtils> secondProvider;

    private final a_2<ReorderTracker> thirdProvider;

    public ParserFactory(a_2<OrderActions> orderActionsProvider, a_2<OrderStatusUtils> orderStatusUtilsProvider, a_2<ReorderTracker> reorderTrackerProvider) {
        this.firstProvider = orderActionsProvider;
        this.secondProvider = orderStatusUtilsProvider;
        this.thirdProvider = reorderTrackerProvider;
    }

    public static ParserFactory create(a_2<OrderActions> orderActionsProvider, a_2<OrderStatusUtils> orderStatusUtilsProvider, a_2<ReorderTracker> reorderTrackerProvider) {
        return new ParserFactory(orderActionsProvider, orderStatusUtilsProvider, reorderTrackerProvider);
    }

    public static ActionButtonsFactory newInstance(OrderActions orderActions, OrderStatusUtils orderStatusUtils, ReorderTracker reorderTracker) {
        return new ActionButtonsFactory(orderActions, orderStatusUtils, reorderTracker);
    }

    @Override
    public ActionButtonsFactory get() {
        // Asks for OrderActions, then OrderStatusUtils, then ReorderTracker, matching the
        // ActionButtonsFactory constructor. A throwing provider stops the later ones.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
