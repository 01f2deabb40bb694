/*
 * Supplies BrandedCrossSellItemBinder objects for Dagger from a money formatter and an image
 * loader. The constructor or create keeps the two providers; each get call takes a fresh value
 * from both and passes them to newInstance, which runs the binder constructor, so every get
 * returns a distinct binder.
 */
package com.renvalio.menu.ui.adapter.viewbinder;

import com.renvalio.media.ImageLoader;
import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedCrossSellItemBinder_Factory implements Factory<BrandedCrossSellItemBinder> {

    private final Provider<MoneyFormatter> moneyFormatterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    public BrandedCrossSellItemBinder_Factory(Provider<MoneyFormatter> moneyFormatterProvider, Provider<ImageLoader> imageLoaderProvider) {
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public BrandedCrossSellItemBinder get() {
        // The formatter is requested before the image loader; a failure in either provider means
        // no binder is returned.
        return newInstance(moneyFormatterProvider.get(), imageLoaderProvider.get());
    }

    public static BrandedCrossSellItemBinder_Factory create(Provider<MoneyFormatter> moneyFormatterProvider, Provider<ImageLoader> imageLoaderProvider) {
        return new BrandedCrossSellItemBinder_Factory(moneyFormatterProvider, imageLoaderProvider);
    }

    /**
     * Usable on its own to build a binder from values already in hand, bypassing the providers.
     */
    public static BrandedCrossSellItemBinder newInstance(MoneyFormatter moneyFormatter, ImageLoader imageLoader) {
        return new BrandedCrossSellItemBinder(moneyFormatter, imageLoader);
    }
}
