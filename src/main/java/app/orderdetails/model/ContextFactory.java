/*
 * Yields an OrderStatusIllustrationMapUiModelFactory built from a MobileServicesChecker, an
 * OrderTrackingMapUiModelFactory and a FeatureFlagManager. The middle input is the type
 * RepositoryFactory builds from ten providers of its own. Nothing is resolved until get() runs,
 * and each call returns a new instance.
 */
package app.orderdetails.model;

import app.flags.FeatureFlagManager;
import app.platform.MobileServicesChecker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextFactory implements Factory<OrderStatusIllustrationMapUiModelFactory> {
    private final Provider<MobileServicesChecker> firstProvider;

    /**
     * Resolving this provider can mean building an OrderTrackingMapUiModelFactory through
     * RepositoryFactory and its ten providers, depending on how the provider is bound.
     */
    private final Provider<OrderTrackingMapUiModelFactory> secondProvider;

    private final Provider<FeatureFlagManager> thirdProvider;

    public ContextFactory(Provider<MobileServicesChecker> mobileServicesCheckerProvider, Provider<OrderTrackingMapUiModelFactory> orderTrackingMapUiModelFactoryProvider, Provider<FeatureFlagManager> featureFlagManagerProvider) {
        this.firstProvider = mobileServicesCheckerProvider;
        this.secondProvider = orderTrackingMapUiModelFactoryProvider;
        this.thirdProvider = featureFlagManagerProvider;
    }

    public static ContextFactory create(Provider<MobileServicesChecker> mobileServicesCheckerProvider, Provider<OrderTrackingMapUiModelFactory> orderTrackingMapUiModelFactoryProvider, Provider<FeatureFlagManager> featureFlagManagerProvider) {
        return new ContextFactory(mobileServicesCheckerProvider, orderTrackingMapUiModelFactoryProvider, featureFlagManagerProvider);
    }

    public static OrderStatusIllustrationMapUiModelFactory newInstance(MobileServicesChecker mobileServicesChecker, OrderTrackingMapUiModelFactory orderTrackingMapUiModelFactory, FeatureFlagManager featureFlagManager) {
        return new OrderStatusIllustrationMapUiModelFactory(mobileServicesChecker, orderTrackingMapUiModelFactory, featureFlagManager);
    }

    @Override
    public OrderStatusIllustrationMapUiModelFactory get() {
        // Arguments are evaluated left to right, so the checker is resolved before the map factory
        // and the flag manager.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
