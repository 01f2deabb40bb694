package app.orderdetails.model;

import app.format.AmountFormatter;
import app.format.DateFormatter;
import app.format.PriceFormatter;
import app.featureflags.OrdersServiceChargeFlags;
import app.orders.actions.OrderActions;
import app.orders.status.OrderStatusUtils;
import app.variants.VariantStringPicker;
import bs0.a_2;
import mp0.e_2;

/**
 * Builds the OrderSummaryMapper that ControllerFactory takes fifth. It takes ItemUiModelFactory
 * directly and also BasketUiModelFactory, which LoaderFactory builds from an ItemUiModelFactory.
 * One get() can therefore request item factories along two paths.
 */
public final class ProcessorFactory implements e_2<OrderSummaryMapper> {
    private final a_2<DateFormatter> firstProvider;

    private final a_2<AmountFormatter> secondProvider;

    private final a_2<ItemUiModelFactory> thirdProvider;

    private final a_2<PriceFormatter> fourthProvider;

    private final a_2<OrderActions> fifthProvider;

    private final a_2<OrdersServiceChargeFlags> sixthProvider;

    private final a_2<OrderStatusUtils> seventhProvider;

    private final a_2<BasketUiModelFactory> eighthProvider;

    private final a_2<VariantStringPicker> ninthProvider;

    /**
     * The three formatters sit in separate slots: DateFormatter first, AmountFormatter second and
     * PriceFormatter fourth. Their types differ, so a misordered argument list fails to compile
     * instead of swapping formatters.
     */
    public ProcessorFactory(a_2<DateFormatter> dateFormatterProvider, a_2<AmountFormatter> amountFormatterProvider, a_2<ItemUiModelFactory> itemUiModelFactoryProvider, a_2<PriceFormatter> priceFormatterProvider, a_2<OrderActions> orderActionsProvider, a_2<OrdersServiceChargeFlags> ordersServiceChargeFlagsProvider, a_2<OrderStatusUtils> orderStatusUtilsProvider, a_2<BasketUiModelFactory> basketUiModelFactoryProvider, a_2<VariantStringPicker> variantStringPickerProvider) {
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

    public static ProcessorFactory create(a_2<DateFormatter> dateFormatterProvider, a_2<AmountFormatter> amountFormatterProvider, a_2<ItemUiModelFactory> itemUiModelFactoryProvider, a_2<PriceFormatter> priceFormatterProvider, a_2<OrderActions> orderActionsProvider, a_2<OrdersServiceChargeFlags> ordersServiceChargeFlagsProvider, a_2<OrderStatusUtils> orderStatusUtilsProvider, a_2<BasketUiModelFactory> basketUiModelFactoryProvider, a_2<VariantStringPicker> variantStringPickerProvider) {
        return new ProcessorFactory(dateFormatterProvider, amountFormatterProvider, itemUiModelFactoryProvider, priceFormatterProvider, orderActionsProvider, ordersServiceChargeFlagsProvider, orderStatusUtilsProvider, basketUiModelFactoryProvider, variantStringPickerProvider);
    }

    public static OrderSummaryMapper newInstance(DateFormatter dateFormatter, AmountFormatter amountFormatter, ItemUiModelFactory itemUiModelFactory, PriceFormatter priceFormatter, OrderActions orderActions, OrdersServiceChargeFlags ordersServiceChargeFlags, OrderStatusUtils orderStatusUtils, BasketUiModelFactory basketUiModelFactory, VariantStringPicker variantStringPicker) {
        return new OrderSummaryMapper(dateFormatter, amountFormatter, itemUiModelFactory, priceFormatter, orderActions, ordersServiceChargeFlags, orderStatusUtils, basketUiModelFactory, variantStringPicker);
    }

    @Override
    public OrderSummaryMapper get() {
        // Makes nine lookups per call in parameter order. None is checked for null before the
        // OrderSummaryMapper constructor runs.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get(), this.eighthProvider.get(), this.ninthProvider.get());
    }
}
