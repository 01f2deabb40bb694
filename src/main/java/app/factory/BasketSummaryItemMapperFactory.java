/*
 * Produces BasketSummaryItemMapper objects, each given the MealAccessoryMapper that the stored
 * provider returns at get() time; BasketSummaryMapperFactory in turn depends on this mapper type.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class BasketSummaryItemMapperFactory implements Factory<BasketSummaryItemMapper> {
    private final Provider<MealAccessoryMapper> mealAccessoryMapper;

    public BasketSummaryItemMapperFactory(Provider<MealAccessoryMapper> mealAccessoryMapper) {
        this.mealAccessoryMapper = mealAccessoryMapper;
    }

    public static BasketSummaryItemMapperFactory of(Provider<MealAccessoryMapper> mealAccessoryMapper) {
        return new BasketSummaryItemMapperFactory(mealAccessoryMapper);
    }

    public static BasketSummaryItemMapper newInstance(MealAccessoryMapper mealAccessoryMapper) {
        return new BasketSummaryItemMapper(mealAccessoryMapper);
    }

    @Override
    public BasketSummaryItemMapper get() {
        // The provider is consulted on every call, so each mapper receives whatever the provider
        // yields at that moment.
        return newInstance(mealAccessoryMapper.get());
    }
}
