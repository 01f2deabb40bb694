/*
 * Supplies a new TaxItemMapper per get() or newInstance() call; PaymentInfoMapperFactory takes
 * this type as its fourth input.
 */
package app.factory;

import injection.Factory;

public final class TaxItemMapperFactory implements Factory<TaxItemMapper> {
    /**
     * Built lazily by the JVM on the first instance() call.
     */
    private static final class SingletonHolder {
        private static final TaxItemMapperFactory INSTANCE = new TaxItemMapperFactory();

        static TaxItemMapperFactory instance() {
            return TaxItemMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static TaxItemMapperFactory instance() {
        return TaxItemMapperFactory.SingletonHolder.instance();
    }

    public static TaxItemMapper newInstance() {
        return new TaxItemMapper();
    }

    @Override
    public TaxItemMapper get() {
        return newInstance();
    }
}
