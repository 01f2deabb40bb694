/*
 * Makes an ItemUiModelFactory from a PriceFormatter supplied through a Provider, and get() builds
 * a new one on each call. LoaderFactory, BuilderFactory and ProcessorFactory all take the
 * ItemUiModelFactory type as an input.
 */
package app.orderdetails.model;

import app.format.PriceFormatter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ClientFactory implements Factory<ItemUiModelFactory> {
    private final Provider<PriceFormatter> provider;

    public ClientFactory(Provider<PriceFormatter> priceFormatterProvider) {
        this.provider = priceFormatterProvider;
    }

    public static ClientFactory create(Provider<PriceFormatter> priceFormatterProvider) {
        return new ClientFactory(priceFormatterProvider);
    }

    public static ItemUiModelFactory newInstance(PriceFormatter priceFormatter) {
        return new ItemUiModelFactory(priceFormatter);
    }

    @Override
    public ItemUiModelFactory get() {
        return newInstance(this.provider.get());
    }
}
