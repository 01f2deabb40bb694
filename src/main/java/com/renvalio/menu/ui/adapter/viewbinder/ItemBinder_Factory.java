/*
 * Builds ItemBinder objects for Dagger from four dependencies: an iconography format factory, a
 * money formatter, a Context and a GlobalMenuFeature. The constructor or create stores one
 * provider per dependency, and each get call pulls a fresh value from all four and passes them to
 * newInstance, which calls the ItemBinder constructor. Each get returns a new binder even when the
 * providers give back shared objects.
 */
package com.renvalio.menu.ui.adapter.viewbinder;

import android.content.Context;

import com.renvalio.experiment.fullstack.GlobalMenuFeature;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.ui.icons.IconographyFormatFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemBinder_Factory implements Factory<ItemBinder> {

    /**
     * The four provider fields follow the binder constructor's parameter order, which is not the
     * order of the imports.
     */
    private final Provider<IconographyFormatFactory> iconographyFormatFactoryProvider;

    private final Provider<MoneyFormatter> moneyFormatterProvider;

    private final Provider<Context> contextProvider;

    private final Provider<GlobalMenuFeature> globalMenuFeatureProvider;

    public ItemBinder_Factory(Provider<IconographyFormatFactory> iconographyFormatFactoryProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<Context> contextProvider, Provider<GlobalMenuFeature> globalMenuFeatureProvider) {
        this.iconographyFormatFactoryProvider = iconographyFormatFactoryProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.contextProvider = contextProvider;
        this.globalMenuFeatureProvider = globalMenuFeatureProvider;
    }

    @Override
    public ItemBinder get() {
        // Providers are called left to right, icon factory, formatter, Context, then feature; if
        // one throws, the later ones are not called and no binder is returned.
        return newInstance(iconographyFormatFactoryProvider.get(), moneyFormatterProvider.get(), contextProvider.get(), globalMenuFeatureProvider.get());
    }

    public static ItemBinder_Factory create(Provider<IconographyFormatFactory> iconographyFormatFactoryProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<Context> contextProvider, Provider<GlobalMenuFeature> globalMenuFeatureProvider) {
        return new ItemBinder_Factory(iconographyFormatFactoryProvider, moneyFormatterProvider, contextProvider, globalMenuFeatureProvider);
    }

    /**
     * Builds an ItemBinder straight from values already in hand; the Context is the third
     * argument, not the first as in the other binder factories.
     */
    public static ItemBinder newInstance(IconographyFormatFactory iconographyFormatFactory, MoneyFormatter moneyFormatter, Context context, GlobalMenuFeature globalMenuFeature) {
        return new ItemBinder(iconographyFormatFactory, moneyFormatter, context, globalMenuFeature);
    }
}
