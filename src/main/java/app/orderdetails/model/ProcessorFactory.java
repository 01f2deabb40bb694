/*
 * Assembles an OrderSummaryMapper from nine dependencies: date, amount and price formatting, item
 * and basket UI model factories, order actions, service-charge flags, status utilities and a
 * variant string picker. ItemUiModelFactory and BasketUiModelFactory are the types ClientFactory
 * and LoaderFactory build, and the finished mapper is the fifth input ControllerFactory takes.
 * Nothing is fetched at construction. get() resolves all nine providers and returns a new mapper
 * each time.
 */
package app.orderdetails.model;

import app.format.AmountFormatter;
import app.format.DateFormatter;
import app.format.PriceFormatter;
import app.featureflags.OrdersServiceChargeFlags;
import app.orders.actions.OrderActions;
import app.orders.status.OrderStatusUtils;
import app.variants.VariantStringPicker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProcessorFactory implements Factory<OrderSummaryMapper> {
    private final Provider<DateFormatter> firstProvider;

    private final Provider<AmountFormatter> secondProvider;

    /**
     * An item UI model factory arrives here directly and again inside the BasketUiModelFactory
     * from the eighth provider, which takes one too. Whether the two are the same object depends
     * on how each provider is bound.
     */
    private final Provider<ItemUiModelFactory> thirdProvider;

    /**
     * A PriceFormatter likewise reaches the mapper both here and inside the item and basket
     * factories it is given.
     */
    private final Provider<PriceFormatter> fourthProvider;

    private final Provider<OrderActions> fifthProvider;

    private final Provider<OrdersServiceChargeFlags> sixthProvider;

    private final Provider<OrderStatusUtils> seventhProvider;

    private final Provider<BasketUiModelFactory> eighthProvider;

    private final Provider<VariantStringPicker> ninthProvider;

    /**
     * All nine parameter types differ, so the compiler rejects any reordering of arguments here or
     * in newInstance.
     */
    public ProcessorFactory(Provider<DateFormatter> dateFormatterProvider, Provider<AmountFormatter> amountFormatterProvider, Provider<ItemUiModelFactory> itemUiModelFactoryProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<OrderActions> orderActionsProvider, Provider<OrdersServiceChargeFlags> ordersServiceChargeFlagsProvider, Provider<OrderStatusUtils> orderStatusUtilsProvider, Provider<BasketUiModelFactory> basketUiModelFactoryProvider, Provider<VariantStringPicker> variantStringPickerProvider) {
        this.firstProvider = dateFormatterProvider;
        this.secondProvider = amountFormatterProvider;
        this.thirdProvider = itemUiModelFactoryProvider;
        this.fourthProvider = priceFormatterProvider;
        this.fifthProvider = orderActionsProvider;
        this.sixthProvider = ordersServiceChargeFlagsProvider;
        this.seventhProvider = orderStatusUtilsProvider;
        this.eighthProvider = basketUiModelFactoryProvider;
        this.ninthProvider = variantStringPickerProvider;
    }

    public static ProcessorFactory create(Provider<DateFormatter> dateFormatterProvider, Provider<AmountFormatter> amountFormatterProvider, Provider<ItemUiModelFactory> itemUiModelFactoryProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<OrderActions> orderActionsProvider, Provider<OrdersServiceChargeFlags> ordersServiceChargeFlagsProvider, Provider<OrderStatusUtils> orderStatusUtilsProvider, Provider<BasketUiModelFactory> basketUiModelFactoryProvider, Provider<VariantStringPicker> variantStringPickerProvider) {
        return new ProcessorFactory(dateFormatterProvider, amountFormatterProvider, itemUiModelFactoryProvider, priceFormatterProvider, orderActionsProvider, ordersServiceChargeFlagsProvider, orderStatusUtilsProvider, basketUiModelFactoryProvider, variantStringPickerProvider);
    }

    public static OrderSummaryMapper newInstance(DateFormatter dateFormatter, AmountFormatter amountFormatter, ItemUiModelFactory itemUiModelFactory, PriceFormatter priceFormatter, OrderActions orderActions, OrdersServiceChargeFlags ordersServiceChargeFlags, OrderStatusUtils orderStatusUtils, BasketUiModelFactory basketUiModelFactory, VariantStringPicker variantStringPicker) {
        return new OrderSummaryMapper(dateFormatter, amountFormatter, itemUiModelFactory, priceFormatter, orderActions, ordersServiceChargeFlags, orderStatusUtils, basketUiModelFactory, variantStringPicker);
    }

    @Override
    public OrderSummaryMapper get() {
        // Arguments are evaluated left to right, so the date formatter provider is asked first and
        // the variant string picker provider last.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get(), this.eighthProvider.get(), this.ninthProvider.get());
    }
}
