/*
 * Builds RestaurantImagesMapper objects around an ImageResponseMapper fetched from the stored
 * provider; RestaurantInfoMapperFactory takes the result as its first input.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class RestaurantImagesMapperFactory implements Factory<RestaurantImagesMapper> {
    private final Provider<ImageResponseMapper> imageResponseMapper;

    public RestaurantImagesMapperFactory(Provider<ImageResponseMapper> imageResponseMapper) {
        this.imageResponseMapper = imageResponseMapper;
    }

    public static RestaurantImagesMapperFactory of(Provider<ImageResponseMapper> imageResponseMapper) {
        return new RestaurantImagesMapperFactory(imageResponseMapper);
    }

    public static RestaurantImagesMapper newInstance(ImageResponseMapper imageResponseMapper) {
        return new RestaurantImagesMapper(imageResponseMapper);
    }

    @Override
    public RestaurantImagesMapper get() {
        // The image provider is called once per mapper built; the factory itself caches nothing.
        return newInstance(imageResponseMapper.get());
    }
}
