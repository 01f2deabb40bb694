/*
 * Produces a new GeoPositionMapper with no arguments per get() or newInstance() call;
 * AddressMapperFactory wraps each one it receives into an AddressMapper.
 */
package app.factory;

import injection.Factory;

public final class GeoPositionMapperFactory implements Factory<GeoPositionMapper> {
    /**
     * Initialized on first use of instance(), so the shared factory is created lazily and once.
     */
    private static final class SingletonHolder {
        private static final GeoPositionMapperFactory INSTANCE = new GeoPositionMapperFactory();

        static GeoPositionMapperFactory instance() {
            return GeoPositionMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static GeoPositionMapperFactory instance() {
        return GeoPositionMapperFactory.SingletonHolder.instance();
    }

    public static GeoPositionMapper newInstance() {
        return new GeoPositionMapper();
    }

    @Override
    public GeoPositionMapper get() {
        return newInstance();
    }
}
