/*
 * Builds an ActionButtonsFactory from OrderActions, OrderStatusUtils and a ReorderTracker, each
 * fetched from its Provider only when get() runs. Each call returns a new instance, and
 * ControllerFactory takes this type as its third input.
 */
package app.orderdetails.model;

import app.orders.actions.OrderActions;
import app.orders.status.OrderStatusUtils;
import javax.inject.Provider;
import dagger.internal.Factory;
import order.analytics.ReorderTracker;

public final class ParserFactory implements Factory<ActionButtonsFactory> {
    private final Provider<OrderActions> firstProvider;

    private final Provider<OrderStatusUtils> secondProvider;

    private final Provider<ReorderTracker> thirdProvider;

    public ParserFactory(Provider<OrderActions> orderActionsProvider, Provider<OrderStatusUtils> orderStatusUtilsProvider, Provider<ReorderTracker> reorderTrackerProvider) {
        this.firstProvider = orderActionsProvider;
        this.secondProvider = orderStatusUtilsProvider;
        this.thirdProvider = reorderTrackerProvider;
    }

    public static ParserFactory create(Provider<OrderActions> orderActionsProvider, Provider<OrderStatusUtils> orderStatusUtilsProvider, Provider<ReorderTracker> reorderTrackerProvider) {
        return new ParserFactory(orderActionsProvider, orderStatusUtilsProvider, reorderTrackerProvider);
    }

    /**
     * The argument order is OrderActions, OrderStatusUtils, ReorderTracker. Since all three types
     * differ, passing them in another order fails to compile.
     */
    public static ActionButtonsFactory newInstance(OrderActions orderActions, OrderStatusUtils orderStatusUtils, ReorderTracker reorderTracker) {
        return new ActionButtonsFactory(orderActions, orderStatusUtils, reorderTracker);
    }

    @Override
    public ActionButtonsFactory get() {
        // Providers are read in field order, first to third.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
