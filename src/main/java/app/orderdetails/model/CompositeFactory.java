/*
 * Produces an OrderStatusItemsBuilder out of a PooledOrderUiFeature, a VariantStringPicker and a
 * DateFormatter. Each is fetched from its Provider inside get(), not at construction, so whatever
 * a provider returns at call time goes into the builder made. PresenterFactory takes this type as
 * its second input.
 */
package app.orderdetails.model;

import app.format.DateFormatter;
import app.orders.pooled.PooledOrderUiFeature;
import app.variants.VariantStringPicker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CompositeFactory implements Factory<OrderStatusItemsBuilder> {
    private final Provider<PooledOrderUiFeature> firstProvider;

    private final Provider<VariantStringPicker> secondProvider;

    private final Provider<DateFormatter> thirdProvider;

    public CompositeFactory(Provider<PooledOrderUiFeature> pooledOrderUiFeatureProvider, Provider<VariantStringPicker> variantStringPickerProvider, Provider<DateFormatter> dateFormatterProvider) {
        this.firstProvider = pooledOrderUiFeatureProvider;
        this.secondProvider = variantStringPickerProvider;
        this.thirdProvider = dateFormatterProvider;
    }

    public static CompositeFactory create(Provider<PooledOrderUiFeature> pooledOrderUiFeatureProvider, Provider<VariantStringPicker> variantStringPickerProvider, Provider<DateFormatter> dateFormatterProvider) {
        return new CompositeFactory(pooledOrderUiFeatureProvider, variantStringPickerProvider, dateFormatterProvider);
    }

    /**
     * Takes ready values instead of providers, so a caller that already holds all three can build
     * the object with no Provider in between.
     */
    public static OrderStatusItemsBuilder newInstance(PooledOrderUiFeature pooledOrderUiFeature, VariantStringPicker variantStringPicker, DateFormatter dateFormatter) {
        return new OrderStatusItemsBuilder(pooledOrderUiFeature, variantStringPicker, dateFormatter);
    }

    @Override
    public OrderStatusItemsBuilder get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
