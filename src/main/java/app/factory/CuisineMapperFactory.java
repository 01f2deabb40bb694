/*
 * Supplies a new CuisineMapper, built with no arguments, on every get() or newInstance() call;
 * RestaurantInfoMapperFactory takes this type through a provider.
 */
package app.factory;

import injection.Factory;

public final class CuisineMapperFactory implements Factory<CuisineMapper> {
    /**
     * The JVM creates INSTANCE when instance() first touches this holder, not when the outer
     * factory class loads.
     */
    private static final class SingletonHolder {
        private static final CuisineMapperFactory INSTANCE = new CuisineMapperFactory();

        static CuisineMapperFactory instance() {
            return CuisineMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static CuisineMapperFactory instance() {
        return CuisineMapperFactory.SingletonHolder.instance();
    }

    public static CuisineMapper newInstance() {
        return new CuisineMapper();
    }

    @Override
    public CuisineMapper get() {
        return newInstance();
    }
}
