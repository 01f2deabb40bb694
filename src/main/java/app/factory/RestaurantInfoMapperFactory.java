/*
 * Assembles a RestaurantInfoMapper from four mappers: restaurant images, address, capabilities and
 * cuisine. The providers are stored on construction and resolved only inside get(), which passes
 * the four results to newInstance() to build a new mapper. ConsumerInfoMapperFactory also requires
 * AddressMapper, and OrderMapperFactory consumes the result.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class RestaurantInfoMapperFactory implements Factory<RestaurantInfoMapper> {
    private final Provider<RestaurantImagesMapper> restaurantImagesMapper;
    private final Provider<AddressMapper> addressMapper;
    private final Provider<CapabilitiesMapper> capabilitiesMapper;
    private final Provider<CuisineMapper> cuisineMapper;

    /**
     * Keeps the providers unread, so a null one only fails later, in get().
     */
    public RestaurantInfoMapperFactory(
        Provider<RestaurantImagesMapper> restaurantImagesMapper,
        Provider<AddressMapper> addressMapper,
        Provider<CapabilitiesMapper> capabilitiesMapper,
        Provider<CuisineMapper> cuisineMapper
    ) {
        this.restaurantImagesMapper = restaurantImagesMapper;
        this.addressMapper = addressMapper;
        this.capabilitiesMapper = capabilitiesMapper;
        this.cuisineMapper = cuisineMapper;
    }

    public static RestaurantInfoMapperFactory of(
        Provider<RestaurantImagesMapper> restaurantImagesMapper,
        Provider<AddressMapper> addressMapper,
        Provider<CapabilitiesMapper> capabilitiesMapper,
        Provider<CuisineMapper> cuisineMapper
    ) {
        return new RestaurantInfoMapperFactory(restaurantImagesMapper, addressMapper, capabilitiesMapper, cuisineMapper);
    }

    public static RestaurantInfoMapper newInstance(
        RestaurantImagesMapper restaurantImagesMapper,
        AddressMapper addressMapper,
        CapabilitiesMapper capabilitiesMapper,
        CuisineMapper cuisineMapper
    ) {
        return new RestaurantInfoMapper(restaurantImagesMapper, addressMapper, capabilitiesMapper, cuisineMapper);
    }

    @Override
    public RestaurantInfoMapper get() {
        // Resolution runs left to right; if addressMapper.get() throws, the capabilities and
        // cuisine providers are not called.
        return newInstance(restaurantImagesMapper.get(), addressMapper.get(), capabilitiesMapper.get(), cuisineMapper.get());
    }
}
