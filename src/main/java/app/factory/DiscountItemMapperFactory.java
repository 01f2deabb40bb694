/*
 * Creates a fresh DiscountItemMapper with no arguments on each get() or newInstance() call;
 * BasketInfoItemMapperFactory consumes this type alongside BulkDiscountItemMapper.
 */
package app.factory;

import injection.Factory;

public final class DiscountItemMapperFactory implements Factory<DiscountItemMapper> {
    /**
     * The shared factory lives in this nested class, which the JVM initializes lazily on the first
     * instance() call.
     */
    private static final class SingletonHolder {
        private static final DiscountItemMapperFactory INSTANCE = new DiscountItemMapperFactory();

        static DiscountItemMapperFactory instance() {
            return DiscountItemMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static DiscountItemMapperFactory instance() {
        return DiscountItemMapperFactory.SingletonHolder.instance();
    }

    public static DiscountItemMapper newInstance() {
        return new DiscountItemMapper();
    }

    @Override
    public DiscountItemMapper get() {
        return newInstance();
    }
}
