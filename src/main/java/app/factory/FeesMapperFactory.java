/*
 * Creates a new FeesMapper on each get() or newInstance() call; BasketInfoMapperFactory and
 * PaymentInfoMapperFactory both take this type through providers.
 */
package app.factory;

import injection.Factory;

public final class FeesMapperFactory implements Factory<FeesMapper> {
    /**
     * The JVM builds INSTANCE on the first instance() call.
     */
    private static final class SingletonHolder {
        private static final FeesMapperFactory INSTANCE = new FeesMapperFactory();

        static FeesMapperFactory instance() {
            return FeesMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static FeesMapperFactory instance() {
        return FeesMapperFactory.SingletonHolder.instance();
    }

    public static FeesMapper newInstance() {
        return new FeesMapper();
    }

    @Override
    public FeesMapper get() {
        return newInstance();
    }
}
