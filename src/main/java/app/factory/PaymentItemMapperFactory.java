/*
 * Creates a new PaymentItemMapper on each get() or newInstance() call; PaymentInfoMapperFactory
 * takes this type as its second input.
 */
package app.factory;

import injection.Factory;

public final class PaymentItemMapperFactory implements Factory<PaymentItemMapper> {
    /**
     * Created lazily by the JVM the first time instance() reaches this holder.
     */
    private static final class SingletonHolder {
        private static final PaymentItemMapperFactory INSTANCE = new PaymentItemMapperFactory();

        static PaymentItemMapperFactory instance() {
            return PaymentItemMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static PaymentItemMapperFactory instance() {
        return PaymentItemMapperFactory.SingletonHolder.instance();
    }

    public static PaymentItemMapper newInstance() {
        return new PaymentItemMapper();
    }

    @Override
    public PaymentItemMapper get() {
        return newInstance();
    }
}
