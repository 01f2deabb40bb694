/*
 * Creates CapabilitiesMapper objects that wrap a DriverTrackingMapper fetched from the stored
 * provider; RestaurantInfoMapperFactory takes the resulting type as one of its four inputs.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class CapabilitiesMapperFactory implements Factory<CapabilitiesMapper> {
    private final Provider<DriverTrackingMapper> driverTrackingMapper;

    public CapabilitiesMapperFactory(Provider<DriverTrackingMapper> driverTrackingMapper) {
        this.driverTrackingMapper = driverTrackingMapper;
    }

    public static CapabilitiesMapperFactory of(Provider<DriverTrackingMapper> driverTrackingMapper) {
        return new CapabilitiesMapperFactory(driverTrackingMapper);
    }

    public static CapabilitiesMapper newInstance(DriverTrackingMapper driverTrackingMapper) {
        return new CapabilitiesMapper(driverTrackingMapper);
    }

    @Override
    public CapabilitiesMapper get() {
        // The provider is read afresh on each get(); this factory never caches its value.
        return newInstance(driverTrackingMapper.get());
    }
}
