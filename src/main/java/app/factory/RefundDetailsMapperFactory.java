/*
 * Supplies a fresh RefundDetailsMapper with no arguments per get() or newInstance() call;
 * BasketInfoMapperFactory takes this type as the last of its eight inputs.
 */
package app.factory;

import injection.Factory;

public final class RefundDetailsMapperFactory implements Factory<RefundDetailsMapper> {
    /**
     * The shared factory is built once, on the first instance() call.
     */
    private static final class SingletonHolder {
        private static final RefundDetailsMapperFactory INSTANCE = new RefundDetailsMapperFactory();

        static RefundDetailsMapperFactory instance() {
            return RefundDetailsMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static RefundDetailsMapperFactory instance() {
        return RefundDetailsMapperFactory.SingletonHolder.instance();
    }

    public static RefundDetailsMapper newInstance() {
        return new RefundDetailsMapper();
    }

    @Override
    public RefundDetailsMapper get() {
        return newInstance();
    }
}
