/*
 * Creates a BasketUiModelFactory from a PriceFormatter and an ItemUiModelFactory, the latter being
 * the type ClientFactory builds from a PriceFormatter of its own. Both inputs stay behind
 * providers until get() runs, and each call returns a new basket factory.
 */
package app.orderdetails.model;

import app.format.PriceFormatter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoaderFactory implements Factory<BasketUiModelFactory> {
    private final Provider<PriceFormatter> firstProvider;

    private final Provider<ItemUiModelFactory> secondProvider;

    public LoaderFactory(Provider<PriceFormatter> priceFormatterProvider, Provider<ItemUiModelFactory> itemUiModelFactoryProvider) {
        this.firstProvider = priceFormatterProvider;
        this.secondProvider = itemUiModelFactoryProvider;
    }

    public static LoaderFactory create(Provider<PriceFormatter> priceFormatterProvider, Provider<ItemUiModelFactory> itemUiModelFactoryProvider) {
        return new LoaderFactory(priceFormatterProvider, itemUiModelFactoryProvider);
    }

    public static BasketUiModelFactory newInstance(PriceFormatter priceFormatter, ItemUiModelFactory itemUiModelFactory) {
        return new BasketUiModelFactory(priceFormatter, itemUiModelFactory);
    }

    @Override
    public BasketUiModelFactory get() {
        // The PriceFormatter provider is asked first and the item factory provider second,
        // following left-to-right argument evaluation.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
