/*
 * Builds a new MealAccessoryMapper per get() or newInstance() call; MealPartMapperFactory,
 * BasketInfoItemMapperFactory and BasketSummaryItemMapperFactory all take this type through
 * providers.
 */
package app.factory;

import injection.Factory;

public final class MealAccessoryMapperFactory implements Factory<MealAccessoryMapper> {
    /**
     * The JVM initializes this holder, and so creates the shared factory, on the first instance()
     * call.
     */
    private static final class SingletonHolder {
        private static final MealAccessoryMapperFactory INSTANCE = new MealAccessoryMapperFactory();

        static MealAccessoryMapperFactory instance() {
            return MealAccessoryMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static MealAccessoryMapperFactory instance() {
        return MealAccessoryMapperFactory.SingletonHolder.instance();
    }

    public static MealAccessoryMapper newInstance() {
        return new MealAccessoryMapper();
    }

    @Override
    public MealAccessoryMapper get() {
        return newInstance();
    }
}
