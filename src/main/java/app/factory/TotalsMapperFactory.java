/*
 * Returns a new TotalsMapper from get() and newInstance(); it is the first of five inputs
 * PaymentInfoMapperFactory passes to PaymentInfoMapper.
 */
package app.factory;

import injection.Factory;

public final class TotalsMapperFactory implements Factory<TotalsMapper> {
    /**
     * Initialized lazily, once, when instance() first touches this holder.
     */
    private static final class SingletonHolder {
        private static final TotalsMapperFactory INSTANCE = new TotalsMapperFactory();

        static TotalsMapperFactory instance() {
            return TotalsMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static TotalsMapperFactory instance() {
        return TotalsMapperFactory.SingletonHolder.instance();
    }

    public static TotalsMapper newInstance() {
        return new TotalsMapper();
    }

    @Override
    public TotalsMapper get() {
        return newInstance();
    }
}
