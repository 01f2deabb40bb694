package app.orderdetails.model;

import com.renvalio.configuration.coroutines.CoroutineContexts;
import app.orders.tracking.OrderTrackingAvailability;
import app.platform.MobileServicesChecker;
import bs0.a_2;
import mp0.e_2;
import order.analytics.ReorderTracker;

/**
 * Builds an OrderDetailsHeaderUiModelFactory. Its first three input types are built in this
 * package, by PresenterFactory, ContextFactory and MapperFactory. The other four come from
 * elsewhere.
 */
public final class ManagerFactory implements e_2<OrderDetailsHeaderUiModelFactory> {
    private final a_2<OrderStatusUiModelFactory> firstProvider;

    private final a_2<OrderStatusIllustrationMapUiModelFactory> secondProvider;

    private final a_2<OrderNotificationsProvider> thirdProvider;

    private final a_2<OrderTrackingAvailability> fourthProvider;

    private final a_2<MobileServicesChecker> fifthProvider;

    private final a_2<ReorderTracker> sixthProvider;

    private final a_2<CoroutineContexts> seventhProvider;

    /**
     * MobileServicesChecker is fifth here but first in ContextFactory. Argument lists copied
     * between the two factories would not line up.
     */
    public ManagerFactory(a_2<OrderStatusUiModelFactory> orderStatusUiModelFactoryProvider, a_2<OrderStatusIllustrationMapUiModelFactory> orderStatusIllustrationMapUiModelFactoryProvider, a_2<OrderNotificationsProvider> orderNotificationsProviderProvider, a_2<OrderTrackingAvailability> orderTrackingAvailabilityProvider, a_2<MobileServicesChecker> mobileServicesCheckerProvider, a_2<ReorderTracker> reorderTrackerProvider, a_2<CoroutineContexts> coroutineContextsProvider) {
        this.firstProvider = orderStatusUiModelFactoryProvider;
        this.secondProvider = orderStatusIllustrationMapUiModelFactoryProvider;
        this.thirdProvider = orderNotificationsProviderProvider;
        this.fourthProvider = orderTrackingAvailabilityProvider;
        this.fifthProvider = mobileServicesCheckerProvider;
        this.sixthProvider = reorderTrackerProvider;
        this.seventhProvider = coroutineContextsProvider;
    }

    public static ManagerFactory create(a_2<OrderStatusUiModelFactory> orderStatusUiModelFactoryProvider, a_2<OrderStatusIllustrationMapUiModelFactory> orderStatusIllustrationMapUiModelFactoryProvider, a_2<OrderNotificationsProvider> orderNotificationsProviderProvider, a_2<OrderTrackingAvailability> orderTrackingAvailabilityProvider, a_2<MobileServicesChecker> mobileServicesCheckerProvider, a_2<ReorderTracker> reorderTrackerProvider, a_2<CoroutineContexts> coroutineContextsProvider) {
        return new ManagerFactory(orderStatusUiModelFactoryProvider, orderStatusIllustrationMapUiModelFactoryProvider, orderNotificationsProviderProvider, orderTrackingAvailabilityProvider, mobileServicesCheckerProvider, reorderTrackerProvider, coroutineContextsProvider);
    }

    public static OrderDetailsHeaderUiModelFactory newInstance(OrderStatusUiModelFactory orderStatusUiModelFactory, OrderStatusIllustrationMapUiModelFactory orderStatusIllustrationMapUiModelFactory, OrderNotificationsProvider orderNotificationsProvider, OrderTrackingAvailability orderTrackingAvailability, MobileServicesChecker mobileServicesChecker, ReorderTracker reorderTracker, CoroutineContexts coroutineContexts) {
        return new OrderDetailsHeaderUiModelFactory(orderStatusUiModelFactory, orderStatusIllustrationMapUiModelFactory, orderNotificationsProvider, orderTrackingAvailability, mobileServicesChecker, reorderTracker, coroutineContexts);
    }

    @Override
    public OrderDetailsHeaderUiModelFactory get() {
        // Makes seven lookups per call. CoroutineContexts is requested last, after all the model
        // factories.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get());
    }
}
