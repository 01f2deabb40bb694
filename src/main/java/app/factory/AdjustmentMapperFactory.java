/*
 * Creates a fresh AdjustmentMapper with no arguments on each get() or newInstance() call;
 * BasketInfoMapperFactory takes this type through a provider.
 */
package app.factory;

import injection.Factory;

public final class AdjustmentMapperFactory implements Factory<AdjustmentMapper> {
    /**
     * The JVM initializes this holder on the first instance() call, so the one shared factory is
     * built lazily.
     */
    private static final class SingletonHolder {
        private static final AdjustmentMapperFactory INSTANCE = new AdjustmentMapperFactory();

        static AdjustmentMapperFactory instance() {
            return AdjustmentMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static AdjustmentMapperFactory instance() {
        return AdjustmentMapperFactory.SingletonHolder.instance();
    }

    public static AdjustmentMapper newInstance() {
        return new AdjustmentMapper();
    }

    @Override
    public AdjustmentMapper get() {
        return newInstance();
    }
}
