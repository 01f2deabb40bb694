/*
 * Puts together an OrderDetailsHeaderUiModelFactory from seven collaborators: status and
 * illustration-map UI model factories, an OrderNotificationsProvider, tracking availability, a
 * MobileServicesChecker, a ReorderTracker and CoroutineContexts. Three of these are the types that
 * PresenterFactory, ContextFactory and MapperFactory build. Through ContextFactory the chain
 * reaches down to RepositoryFactory's product. Every input is resolved lazily in get(), and a new
 * header factory is returned per call.
 */
package app.orderdetails.model;

import com.renvalio.configuration.coroutines.CoroutineContexts;
import app.orders.tracking.OrderTrackingAvailability;
import app.platform.MobileServicesChecker;
import javax.inject.Provider;
import dagger.internal.Factory;
import order.analytics.ReorderTracker;

public final class ManagerFactory implements Factory<OrderDetailsHeaderUiModelFactory> {
    private final Provider<OrderStatusUiModelFactory> firstProvider;

    private final Provider<OrderStatusIllustrationMapUiModelFactory> secondProvider;

    /**
     * The type argument is OrderNotificationsProvider, a class of this package, not
     * javax.inject.Provider. The javax Provider wraps it, which is why the constructor parameter
     * is named orderNotificationsProviderProvider.
     */
    private final Provider<OrderNotificationsProvider> thirdProvider;

    private final Provider<OrderTrackingAvailability> fourthProvider;

    /**
     * MobileServicesChecker is also an input to the OrderStatusIllustrationMapUiModelFactory that
     * the second provider resolves, so one get() here can reach a checker through two paths.
     */
    private final Provider<MobileServicesChecker> fifthProvider;

    private final Provider<ReorderTracker> sixthProvider;

    private final Provider<CoroutineContexts> seventhProvider;

    public ManagerFactory(Provider<OrderStatusUiModelFactory> orderStatusUiModelFactoryProvider, Provider<OrderStatusIllustrationMapUiModelFactory> orderStatusIllustrationMapUiModelFactoryProvider, Provider<OrderNotificationsProvider> orderNotificationsProviderProvider, Provider<OrderTrackingAvailability> orderTrackingAvailabilityProvider, Provider<MobileServicesChecker> mobileServicesCheckerProvider, Provider<ReorderTracker> reorderTrackerProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
        this.firstProvider = orderStatusUiModelFactoryProvider;
        this.secondProvider = orderStatusIllustrationMapUiModelFactoryProvider;
        this.thirdProvider = orderNotificationsProviderProvider;
        this.fourthProvider = orderTrackingAvailabilityProvider;
        this.fifthProvider = mobileServicesCheckerProvider;
        this.sixthProvider = reorderTrackerProvider;
        this.seventhProvider = coroutineContextsProvider;
    }

    public static ManagerFactory create(Provider<OrderStatusUiModelFactory> orderStatusUiModelFactoryProvider, Provider<OrderStatusIllustrationMapUiModelFactory> orderStatusIllustrationMapUiModelFactoryProvider, Provider<OrderNotificationsProvider> orderNotificationsProviderProvider, Provider<OrderTrackingAvailability> orderTrackingAvailabilityProvider, Provider<MobileServicesChecker> mobileServicesCheckerProvider, Provider<ReorderTracker> reorderTrackerProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
        return new ManagerFactory(orderStatusUiModelFactoryProvider, orderStatusIllustrationMapUiModelFactoryProvider, orderNotificationsProviderProvider, orderTrackingAvailabilityProvider, mobileServicesCheckerProvider, reorderTrackerProvider, coroutineContextsProvider);
    }

    public static OrderDetailsHeaderUiModelFactory newInstance(OrderStatusUiModelFactory orderStatusUiModelFactory, OrderStatusIllustrationMapUiModelFactory orderStatusIllustrationMapUiModelFactory, OrderNotificationsProvider orderNotificationsProvider, OrderTrackingAvailability orderTrackingAvailability, MobileServicesChecker mobileServicesChecker, ReorderTracker reorderTracker, CoroutineContexts coroutineContexts) {
        return new OrderDetailsHeaderUiModelFactory(orderStatusUiModelFactory, orderStatusIllustrationMapUiModelFactory, orderNotificationsProvider, orderTrackingAvailability, mobileServicesChecker, reorderTracker, coroutineContexts);
    }

    @Override
    public OrderDetailsHeaderUiModelFactory get() {
        // Seven providers are queried left to right. A failure in any of them propagates out of
        // get() and no header factory is built.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get());
    }
}
