package app.orderdetails.model;

import app.format.PriceFormatter;
import app.orders.actions.OrderActions;
import app.orders.status.OrderStatusUtils;
import bs0.a_2;
import mp0.e_2;

/**
 * Builds the OrderDetailsUiMapper that ControllerFactory takes fourth. Like ProcessorFactory, it
 * takes both ItemUiModelFactory and BasketUiModelFactory.
 */
public final class BuilderFactory implements e_2<OrderDetailsUiMapper> {
    private final a_2<ItemUiModelFactory> firstProvider;

    private final a_2<PriceFormatter> secondProvider;

    private final a_2<OrderActions> thirdProvider;

    private final a_2<OrderStatusUtils> fourthProvider;

    private final a_2<BasketUiModelFactory> fifthProvider;

    public BuilderFactory(a_2<ItemUiModelFactory> itemUiModelFactoryProvider, a_2<PriceFormatter> priceFormatterProvider, a_2<OrderActions> orderActionsProvider, a_2<OrderStatusUtils> orderStatusUtilsProvider, a_2<BasketUiModelFactory> basketUiModelFactoryProvider) {
        this.firstProvider = itemUiModelFactoryProvider;
        this.secondProvider = priceFormatterProvider;
        this.thirdProvider = orderActionsProvider;
        this.fourthProvider = orderStatusUtilsProvider;
        this.fifthProvider = basketUiModelFactoryProvider;
    }

    public static BuilderFactory create(a_2<ItemUiModelFactory> itemUiModelFactoryProvider, a_2<PriceFormatter> priceFormatterProvider, a_2<OrderActions> orderActionsProvider, a_2<OrderStatusUtils> orderStatusUtilsProvider, a_2<BasketUiModelFactory> basketUiModelFactoryProvider) {
        return new BuilderFactory(itemUiModelFactoryProvider, priceFormatterProvider, orderActionsProvider, orderStatusUtilsProvider, basketUiModelFactoryProvider);
    }

    public static OrderDetailsUiMapper newInstance(ItemUiModelFactory itemUiModelFactory, PriceFormatter priceFormatter, OrderActions orderActions, OrderStatusUtils orderStatusUtils, BasketUiModelFactory basketUiModelFactory) {
        return new OrderDetailsUiMapper(itemUiModelFactory, priceFormatter, orderActions, orderStatusUtils, basketUiModelFactory);
    }

    @Override
    public OrderDetailsUiMapper get() {
        // Makes five lookups and builds one new mapper per call. A throwing provider leaves the
        // later ones unasked.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }
}
