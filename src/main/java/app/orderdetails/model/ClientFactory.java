package app.orderdetails.model;

import app.format.PriceFormatter;
import bs0.a_2;
import mp0.e_2;

/**
 * The ItemUiModelFactory type built here is an input to LoaderFactory, ProcessorFactory and
 * BuilderFactory.
 */
public final class ClientFactory implements e_2<ItemUiModelFactory> {
    private final a_2<PriceFormatter> provider;

    public ClientFactory(a_2<PriceFormatter> priceFormatterProvider) {
        this.provider = priceFormatterProvider;
    }

    public static ClientFactory create(a_2<PriceFormatter> priceFormatterProvider) {
        return new ClientFactory(priceFormatterProvider);
    }

    public static ItemUiModelFactory newInstance(PriceFormatter priceFormatter) {
        return new ItemUiModelFactory(priceFormatter);
    }

    @Override
    public ItemUiModelFactory get() {
        // Builds a new instance per call.
        return newInstance(this.provider.get());
    }
}
