/*
 * Hands out a new argument-free BulkDiscountItemMapper on each get() or newInstance() call;
 * BasketInfoItemMapperFactory receives this type through a provider.
 */
package app.factory;

import injection.Factory;

public final class BulkDiscountItemMapperFactory implements Factory<BulkDiscountItemMapper> {
    /**
     * The JVM initializes this holder on the first instance() call, creating the shared factory
     * lazily and only once.
     */
    private static final class SingletonHolder {
        private static final BulkDiscountItemMapperFactory INSTANCE = new BulkDiscountItemMapperFactory();

        static BulkDiscountItemMapperFactory instance() {
            return BulkDiscountItemMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static BulkDiscountItemMapperFactory instance() {
        return BulkDiscountItemMapperFactory.SingletonHolder.instance();
    }

    public static BulkDiscountItemMapper newInstance() {
        return new BulkDiscountItemMapper();
    }

    @Override
    public BulkDiscountItemMapper get() {
        return newInstance();
    }
}
