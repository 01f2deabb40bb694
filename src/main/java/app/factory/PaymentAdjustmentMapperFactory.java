/*
 * Returns a new PaymentAdjustmentMapper from get() and newInstance(); PaymentInfoMapperFactory
 * takes this type as the last of its five inputs.
 */
package app.factory;

import injection.Factory;

public final class PaymentAdjustmentMapperFactory implements Factory<PaymentAdjustmentMapper> {
    /**
     * Holder idiom: INSTANCE is created lazily, once, when instance() first touches this class.
     */
    private static final class SingletonHolder {
        private static final PaymentAdjustmentMapperFactory INSTANCE = new PaymentAdjustmentMapperFactory();

        static PaymentAdjustmentMapperFactory instance() {
            return PaymentAdjustmentMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static PaymentAdjustmentMapperFactory instance() {
        return PaymentAdjustmentMapperFactory.SingletonHolder.instance();
    }

    public static PaymentAdjustmentMapper newInstance() {
        return new PaymentAdjustmentMapper();
    }

    @Override
    public PaymentAdjustmentMapper get() {
        return newInstance();
    }
}
