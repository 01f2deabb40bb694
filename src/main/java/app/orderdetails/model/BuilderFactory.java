/*
 * Assembles an OrderDetailsUiMapper from five dependencies, each held as a Provider and resolved
 * only when get() runs. Two of those inputs are types that other factories here build:
 * ClientFactory makes the ItemUiModelFactory and LoaderFactory makes the BasketUiModelFactory.
 * Both must be obtainable before this one is asked. get() makes a new mapper on each call.
 */
package app.orderdetails.model;

import app.format.PriceFormatter;
import app.orders.actions.OrderActions;
import app.orders.status.OrderStatusUtils;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BuilderFactory implements Factory<OrderDetailsUiMapper> {
    private final Provider<ItemUiModelFactory> firstProvider;

    private final Provider<PriceFormatter> secondProvider;

    private final Provider<OrderActions> thirdProvider;

    private final Provider<OrderStatusUtils> fourthProvider;

    private final Provider<BasketUiModelFactory> fifthProvider;

    /**
     * Stores the providers without calling them or checking them for null; a null provider only
     * fails, with a NullPointerException, when get() later dereferences it.
     */
    public BuilderFactory(Provider<ItemUiModelFactory> itemUiModelFactoryProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<OrderActions> orderActionsProvider, Provider<OrderStatusUtils> orderStatusUtilsProvider, Provider<BasketUiModelFactory> basketUiModelFactoryProvider) {
        this.firstProvider = itemUiModelFactoryProvider;
        this.secondProvider = priceFormatterProvider;
        this.thirdProvider = orderActionsProvider;
        this.fourthProvider = orderStatusUtilsProvider;
        this.fifthProvider = basketUiModelFactoryProvider;
    }

    public static BuilderFactory create(Provider<ItemUiModelFactory> itemUiModelFactoryProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<OrderActions> orderActionsProvider, Provider<OrderStatusUtils> orderStatusUtilsProvider, Provider<BasketUiModelFactory> basketUiModelFactoryProvider) {
        return new BuilderFactory(itemUiModelFactoryProvider, priceFormatterProvider, orderActionsProvider, orderStatusUtilsProvider, basketUiModelFactoryProvider);
    }

    public static OrderDetailsUiMapper newInstance(ItemUiModelFactory itemUiModelFactory, PriceFormatter priceFormatter, OrderActions orderActions, OrderStatusUtils orderStatusUtils, BasketUiModelFactory basketUiModelFactory) {
        return new OrderDetailsUiMapper(itemUiModelFactory, priceFormatter, orderActions, orderStatusUtils, basketUiModelFactory);
    }

    @Override
    public OrderDetailsUiMapper get() {
        // Java evaluates arguments left to right, so the five providers are queried in the order
        // the constructor takes them, item factory first and basket factory last.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }
}
