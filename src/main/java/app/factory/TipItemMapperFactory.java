/*
 * Creates a fresh TipItemMapper on each get() or newInstance() call; BasketInfoMapperFactory takes
 * this type as its fifth input.
 */
package app.factory;

import injection.Factory;

public final class TipItemMapperFactory implements Factory<TipItemMapper> {
    /**
     * The shared factory exists only after instance() first triggers this class's initialization.
     */
    private static final class SingletonHolder {
        private static final TipItemMapperFactory INSTANCE = new TipItemMapperFactory();

        static TipItemMapperFactory instance() {
            return TipItemMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static TipItemMapperFactory instance() {
        return TipItemMapperFactory.SingletonHolder.instance();
    }

    public static TipItemMapper newInstance() {
        return new TipItemMapper();
    }

    @Override
    public TipItemMapper get() {
        return newInstance();
    }
}
