/*
 * Returns a fresh ImageResponseMapper from get() and newInstance(); RestaurantImagesMapperFactory
 * takes this type through its provider.
 */
package app.factory;

import injection.Factory;

public final class ImageResponseMapperFactory implements Factory<ImageResponseMapper> {
    /**
     * Holder idiom: the JVM initializes this nested class, and with it INSTANCE, on the first
     * instance() call.
     */
    private static final class SingletonHolder {
        private static final ImageResponseMapperFactory INSTANCE = new ImageResponseMapperFactory();

        static ImageResponseMapperFactory instance() {
            return ImageResponseMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static ImageResponseMapperFactory instance() {
        return ImageResponseMapperFactory.SingletonHolder.instance();
    }

    public static ImageResponseMapper newInstance() {
        return new ImageResponseMapper();
    }

    @Override
    public ImageResponseMapper get() {
        return newInstance();
    }
}
