/*
 * Assembles a BasketInfoItemMapper from four collaborator mappers supplied by providers: meal
 * parts, meal accessories, discount items and bulk discount items. The constructor and of() only
 * store the providers. get() resolves all four and hands them to newInstance(), which callers
 * holding ready mappers may also call directly.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class BasketInfoItemMapperFactory implements Factory<BasketInfoItemMapper> {
    private final Provider<MealPartMapper> mealPartMapper;
    private final Provider<MealAccessoryMapper> mealAccessoryMapper;
    private final Provider<DiscountItemMapper> discountItemMapper;
    private final Provider<BulkDiscountItemMapper> bulkDiscountItemMapper;

    public BasketInfoItemMapperFactory(
        Provider<MealPartMapper> mealPartMapper,
        Provider<MealAccessoryMapper> mealAccessoryMapper,
        Provider<DiscountItemMapper> discountItemMapper,
        Provider<BulkDiscountItemMapper> bulkDiscountItemMapper
    ) {
        this.mealPartMapper = mealPartMapper;
        this.mealAccessoryMapper = mealAccessoryMapper;
        this.discountItemMapper = discountItemMapper;
        this.bulkDiscountItemMapper = bulkDiscountItemMapper;
    }

    public static BasketInfoItemMapperFactory of(
        Provider<MealPartMapper> mealPartMapper,
        Provider<MealAccessoryMapper> mealAccessoryMapper,
        Provider<DiscountItemMapper> discountItemMapper,
        Provider<BulkDiscountItemMapper> bulkDiscountItemMapper
    ) {
        return new BasketInfoItemMapperFactory(mealPartMapper, mealAccessoryMapper, discountItemMapper, bulkDiscountItemMapper);
    }

    public static BasketInfoItemMapper newInstance(
        MealPartMapper mealPartMapper,
        MealAccessoryMapper mealAccessoryMapper,
        DiscountItemMapper discountItemMapper,
        BulkDiscountItemMapper bulkDiscountItemMapper
    ) {
        // All four parameters differ in type, so an argument order that does not match the
        // BasketInfoItemMapper constructor fails to compile.
        return new BasketInfoItemMapper(mealPartMapper, mealAccessoryMapper, discountItemMapper, bulkDiscountItemMapper);
    }

    @Override
    public BasketInfoItemMapper get() {
        // Providers are resolved left to right in constructor order; if one throws, the later ones
        // are not called and no mapper is built.
        return newInstance(mealPartMapper.get(), mealAccessoryMapper.get(), discountItemMapper.get(), bulkDiscountItemMapper.get());
    }
}
