/*
 * Fills three fields of an already created ActiveBasketFinderFragment: its view model factory,
 * money formatter and Picasso instance. injectMembers pulls one value from each provider and
 * writes it through the matching static inject method. Those methods can also be called one at a
 * time.
 */
package com.renvalio.serp.screen.ui;

import com.renvalio.serp.screen.viewmodel.ViewModelFactory;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The fields are written directly, so they must not be private in ActiveBasketFinderFragment.
 * Making one private or renaming it breaks the assignment below and leaves the annotation string
 * naming a field that no longer exists.
 */
public final class ActiveBasketFinderFragment_MembersInjector implements MembersInjector<ActiveBasketFinderFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<MoneyFormatter> moneyFormatterProvider;
    private final Provider<Picasso> picassoProvider;

    public ActiveBasketFinderFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<Picasso> picassoProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<ActiveBasketFinderFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<Picasso> picassoProvider) {
        return new ActiveBasketFinderFragment_MembersInjector(viewModelFactoryProvider, moneyFormatterProvider, picassoProvider);
    }

    /**
     * The annotation names the target field by its full path and must be changed together with the
     * field.
     */
    @InjectedFieldSignature("com.renvalio.serp.screen.ui.ActiveBasketFinderFragment.moneyFormatter")
    public static void injectMoneyFormatter(ActiveBasketFinderFragment instance, MoneyFormatter moneyFormatter) {
        instance.moneyFormatter = moneyFormatter;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.ActiveBasketFinderFragment.picasso")
    public static void injectPicasso(ActiveBasketFinderFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.ActiveBasketFinderFragment.viewModelFactory")
    public static void injectViewModelFactory(ActiveBasketFinderFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(ActiveBasketFinderFragment instance) {
        // The view model factory is set first, then the formatter, then Picasso. Every value is
        // fetched at injection time, not when the injector is built.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectMoneyFormatter(instance, moneyFormatterProvider.get());
        injectPicasso(instance, picassoProvider.get());
    }

}
