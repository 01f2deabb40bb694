package app.orderdetails.model;

import app.navigation.Navigator;
import app.orders.status.OrderStatusUtils;
import bs0.a_2;
import mp0.e_2;
import order.analytics.OrderHelpTracker;

/**
 * Builds the OrderHelpCardFactory that ControllerFactory takes as its sixth input.
 */
public final class SessionFactory implements e_2<OrderHelpCardFactory> {
    private final a_2<Navigator> firstProvider;

    private final a_2<OrderHelpTracker> secondProvider;

    private final a_2<OrderStatusUtils> thirdProvider;

    public SessionFactory(a_2<Navigator> navigatorProvider, a_2<OrderHelpTracker> orderHelpTrackerProvider, a_2<OrderStatusUtils> orderStatusUtilsProvider) {
        this.firstProvider = navigatorProvider;
        this.secondProvider = orderHelpTrackerProvider;
        this.thirdProvider = orderStatusUtilsProvider;
    }

    public static SessionFactory create(a_2<Navigator> navigatorProvider, a_2<OrderHelpTracker> orderHelpTrackerProvider, a_2<OrderStatusUtils> orderStatusUtilsProvider) {
        return new SessionFactory(navigatorProvider, orderHelpTrackerProvider, orderStatusUtilsProvider);
    }

    /**
     * Lets callers that already hold the three instances skip the providers. It does nothing
     * beyond the constructor call.
     */
    public static OrderHelpCardFactory newInstance(Navigator navigator, OrderHelpTracker orderHelpTracker, OrderStatusUtils orderStatusUtils) {
        return new OrderHelpCardFactory(navigator, orderHelpTracker, orderStatusUtils);
    }

    @Override
    public OrderHelpCardFactory get() {
        // Three provider lookups and one new OrderHelpCardFactory per call.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
