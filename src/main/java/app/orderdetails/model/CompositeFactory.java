package app.orderdetails.model;

import app.format.DateFormatter;
import app.orders.pooled.PooledOrderUiFeature;
import app.variants.VariantStringPicker;
import bs0.a_2;
import mp0.e_2;

/**
 * Builds the OrderStatusItemsBuilder that PresenterFactory takes as its second input.
 */
public final class CompositeFactory implements e_2<OrderStatusItemsBuilder> {
    private final a_2<PooledOrderUiFeature> firstProvider;

    private final a_2<VariantStringPicker> secondProvider;

    private final a_2<DateFormatter> thirdProvider;

    public CompositeFactory(a_2<PooledOrderUiFeature> pooledOrderUiFeatureProvider, a_2<VariantStringPicker> variantStringPickerProvider, a_2<DateFormatter> dateFormatterProvider) {
        this.firstProvider = pooledOrderUiFeatureProvider;
        this.secondProvider = variantStringPickerProvider;
        this.thirdProvider = dateFormatterProvider;
    }

    public static CompositeFactory create(a_2<PooledOrderUiFeature> pooledOrderUiFeatureProvider, a_2<VariantStringPicker> variantStringPickerProvider, a_2<DateFormatter> dateFormatterProvider) {
        return new CompositeFactory(pooledOrderUiFeatureProvider, variantStringPickerProvider, dateFormatterProvider);
    }

    public static OrderStatusItemsBuilder newInstance(PooledOrderUiFeature pooledOrderUiFeature, VariantStringPicker variantStringPicker, DateFormatter dateFormatter) {
        return new OrderStatusItemsBuilder(pooledOrderUiFeature, variantStringPicker, dateFormatter);
    }

    @Override
    public OrderStatusItemsBuilder get() {
        // Providers are read on every call, in constructor order. Their results reach the
        // OrderStatusItemsBuilder constructor unchecked, so a null from any of them is passed on
        // as is.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
