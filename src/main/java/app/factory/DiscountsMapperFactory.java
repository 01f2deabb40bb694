/*
 * Builds a new DiscountsMapper per get() or newInstance() call; it is the first of the eight
 * inputs BasketInfoMapperFactory passes to BasketInfoMapper.
 */
package app.factory;

import injection.Factory;

public final class DiscountsMapperFactory implements Factory<DiscountsMapper> {
    /**
     * Initialized lazily on the first instance() call; the JVM assigns INSTANCE once.
     */
    private static final class SingletonHolder {
        private static final DiscountsMapperFactory INSTANCE = new DiscountsMapperFactory();

        static DiscountsMapperFactory instance() {
            return DiscountsMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static DiscountsMapperFactory instance() {
        return DiscountsMapperFactory.SingletonHolder.instance();
    }

    public static DiscountsMapper newInstance() {
        return new DiscountsMapper();
    }

    @Override
    public DiscountsMapper get() {
        return newInstance();
    }
}
