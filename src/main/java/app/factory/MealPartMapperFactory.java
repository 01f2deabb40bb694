/*
 * Creates MealPartMapper objects around a MealAccessoryMapper from the stored provider.
 * BasketInfoItemMapperFactory needs this type plus a MealAccessoryMapper of its own.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class MealPartMapperFactory implements Factory<MealPartMapper> {
    private final Provider<MealAccessoryMapper> mealAccessoryMapper;

    public MealPartMapperFactory(Provider<MealAccessoryMapper> mealAccessoryMapper) {
        this.mealAccessoryMapper = mealAccessoryMapper;
    }

    public static MealPartMapperFactory of(Provider<MealAccessoryMapper> mealAccessoryMapper) {
        return new MealPartMapperFactory(mealAccessoryMapper);
    }

    public static MealPartMapper newInstance(MealAccessoryMapper mealAccessoryMapper) {
        return new MealPartMapper(mealAccessoryMapper);
    }

    @Override
    public MealPartMapper get() {
        // The accessory provider is called once per mapper built here.
        return newInstance(mealAccessoryMapper.get());
    }
}
