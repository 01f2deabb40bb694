/*
 * Builds an OrderHelpCardFactory from a Navigator, an OrderHelpTracker and OrderStatusUtils, each
 * pulled from its Provider only when get() runs. Each call returns a new card factory, and
 * ControllerFactory takes this type as its sixth input.
 */
package app.orderdetails.model;

import app.navigation.Navigator;
import app.orders.status.OrderStatusUtils;
import javax.inject.Provider;
import dagger.internal.Factory;
import order.analytics.OrderHelpTracker;

public final class SessionFactory implements Factory<OrderHelpCardFactory> {
    private final Provider<Navigator> firstProvider;

    private final Provider<OrderHelpTracker> secondProvider;

    private final Provider<OrderStatusUtils> thirdProvider;

    public SessionFactory(Provider<Navigator> navigatorProvider, Provider<OrderHelpTracker> orderHelpTrackerProvider, Provider<OrderStatusUtils> orderStatusUtilsProvider) {
        this.firstProvider = navigatorProvider;
        this.secondProvider = orderHelpTrackerProvider;
        this.thirdProvider = orderStatusUtilsProvider;
    }

    public static SessionFactory create(Provider<Navigator> navigatorProvider, Provider<OrderHelpTracker> orderHelpTrackerProvider, Provider<OrderStatusUtils> orderStatusUtilsProvider) {
        return new SessionFactory(navigatorProvider, orderHelpTrackerProvider, orderStatusUtilsProvider);
    }

    /**
     * The three types differ, so the arguments cannot be swapped without a compile error.
     */
    public static OrderHelpCardFactory newInstance(Navigator navigator, OrderHelpTracker orderHelpTracker, OrderStatusUtils orderStatusUtils) {
        return new OrderHelpCardFactory(navigator, orderHelpTracker, orderStatusUtils);
    }

    @Override
    public OrderHelpCardFactory get() {
        // The Navigator is resolved first, then the tracker, then the status utilities, by
        // left-to-right evaluation.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
