package app.orderdetails.model;

import app.flags.FeatureFlagManager;
import app.platform.MobileServicesChecker;
import bs0.a_2;
import mp0.e_2;

/**
 * Builds the OrderStatusIllustrationMapUiModelFactory that ManagerFactory takes second. Its own
 * second input is the OrderTrackingMapUiModelFactory type that RepositoryFactory builds.
 */
public final class ContextFactory implements e_2<OrderStatusIllustrationMapUiModelFactory> {
    private final a_2<MobileServicesChecker> firstProvider;

    private final a_2<OrderTrackingMapUiModelFactory> secondProvider;

    private final a_2<FeatureFlagManager> thirdProvider;

    public ContextFactory(a_2<MobileServicesChecker> mobileServicesCheckerProvider, a_2<OrderTrackingMapUiModelFactory> orderTrackingMapUiModelFactoryProvider, a_2<FeatureFlagManager> featureFlagManagerProvider) {
        this.firstProvider = mobileServicesCheckerProvider;
        this.secondProvider = orderTrackingMapUiModelFactoryProvider;
        this.thirdProvider = featureFlagManagerProvider;
    }

    public static ContextFactory create(a_2<MobileServicesChecker> mobileServicesCheckerProvider, a_2<OrderTrackingMapUiModelFactory> orderTrackingMapUiModelFactoryProvider, a_2<FeatureFlagManager> featureFlagManagerProvider) {
        return new ContextFactory(mobileServicesCheckerProvider, orderTrackingMapUiModelFactoryProvider, featureFlagManagerProvider);
    }

    public static OrderStatusIllustrationMapUiModelFactory newInstance(MobileServicesChecker mobileServicesChecker, OrderTrackingMapUiModelFactory orderTrackingMapUiModelFactory, FeatureFlagManager featureFlagManager) {
        return new OrderStatusIllustrationMapUiModelFactory(mobileServicesChecker, orderTrackingMapUiModelFactory, featureFlagManager);
    }

    @Override
    public OrderStatusIllustrationMapUiModelFactory get() {
        // Lookups follow the newInstance parameter order. A provider that throws stops the later
        // lookups, and no instance is created.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
