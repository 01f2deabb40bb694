package app.orderdetails.model;

import app.format.PriceFormatter;
import bs0.a_2;
import mp0.e_2;

/**
 * Builds a BasketUiModelFactory from a PriceFormatter and the ItemUiModelFactory type that
 * ClientFactory builds. ProcessorFactory and BuilderFactory both take the result.
 */
public final class LoaderFactory implements e_2<BasketUiModelFactory> {
    private final a_2<PriceFormatter> firstProvider;

    private final a_2<ItemUiModelFactory> secondProvider;

    public LoaderFactory(a_2<PriceFormatter> priceFormatterProvider, a_2<ItemUiModelFactory> itemUiModelFactoryProvider) {
        this.firstProvider = priceFormatterProvider;
        this.secondProvider = itemUiModelFactoryProvider;
    }

    public static LoaderFactory create(a_2<PriceFormatter> priceFormatterProvider, a_2<ItemUiModelFactory> itemUiModelFactoryProvider) {
        return new LoaderFactory(priceFormatterProvider, itemUiModelFactoryProvider);
    }

    public static BasketUiModelFactory newInstance(PriceFormatter priceFormatter, ItemUiModelFactory itemUiModelFactory) {
        return new BasketUiModelFactory(priceFormatter, itemUiModelFactory);
    }

    @Override
    public BasketUiModelFactory get() {
        // Both providers are asked again and a new instance is built on every call.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
