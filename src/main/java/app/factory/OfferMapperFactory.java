/*
 * Creates a new OfferMapper per get() or newInstance() call; BasketInfoMapperFactory takes this
 * type as its fourth input.
 */
package app.factory;

import injection.Factory;

public final class OfferMapperFactory implements Factory<OfferMapper> {
    /**
     * Built lazily by the JVM on the first instance() call.
     */
    private static final class SingletonHolder {
        private static final OfferMapperFactory INSTANCE = new OfferMapperFactory();

        static OfferMapperFactory instance() {
            return OfferMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static OfferMapperFactory instance() {
        return OfferMapperFactory.SingletonHolder.instance();
    }

    public static OfferMapper newInstance() {
        return new OfferMapper();
    }

    @Override
    public OfferMapper get() {
        return newInstance();
    }
}
