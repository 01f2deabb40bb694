/*
 * Builds AddressMapper objects for the injection framework, each wrapping a GeoPositionMapper
 * drawn from the stored provider when get() runs. Callers that already hold a GeoPositionMapper
 * can use the static newInstance() and skip the provider.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class AddressMapperFactory implements Factory<AddressMapper> {
    private final Provider<GeoPositionMapper> geoPositionMapper;

    public AddressMapperFactory(Provider<GeoPositionMapper> geoPositionMapper) {
        this.geoPositionMapper = geoPositionMapper;
    }

    public static AddressMapperFactory of(Provider<GeoPositionMapper> geoPositionMapper) {
        return new AddressMapperFactory(geoPositionMapper);
    }

    public static AddressMapper newInstance(GeoPositionMapper geoPositionMapper) {
        return new AddressMapper(geoPositionMapper);
    }

    @Override
    public AddressMapper get() {
        // The provider is read only here, so a null one fails on this call rather than at
        // construction.
        return newInstance(geoPositionMapper.get());
    }
}
