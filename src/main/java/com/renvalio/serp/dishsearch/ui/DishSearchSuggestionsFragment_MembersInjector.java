/*
 * Fills a DishSearchSuggestionsFragment's two injected fields: a view-model factory and a
 * predictive dish search handler. The constructor stores one Provider for each field. On each
 * call, injectMembers asks both providers for a value and passes it to a static setter, which
 * assigns the fragment's field directly. The static setters can also be called on their own to set
 * a single field.
 */
package com.renvalio.serp.dishsearch.ui;

import com.renvalio.serp.dishsearch.PredictiveDishSearchFeatureHandler;
import com.renvalio.serp.screen.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DishSearchSuggestionsFragment_MembersInjector implements MembersInjector<DishSearchSuggestionsFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<PredictiveDishSearchFeatureHandler> predictiveDishSearchFeatureHandlerProvider;

    public DishSearchSuggestionsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<PredictiveDishSearchFeatureHandler> predictiveDishSearchFeatureHandlerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.predictiveDishSearchFeatureHandlerProvider = predictiveDishSearchFeatureHandlerProvider;
    }

    /**
     * Does the same as the constructor and keeps the providers without calling them, so no value
     * is fetched until injectMembers runs.
     */
    public static MembersInjector<DishSearchSuggestionsFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<PredictiveDishSearchFeatureHandler> predictiveDishSearchFeatureHandlerProvider) {
        return new DishSearchSuggestionsFragment_MembersInjector(viewModelFactoryProvider, predictiveDishSearchFeatureHandlerProvider);
    }

    @InjectedFieldSignature("com.renvalio.serp.dishsearch.ui.DishSearchSuggestionsFragment.predictiveDishSearchFeatureHandler")
    public static void injectPredictiveDishSearchFeatureHandler(DishSearchSuggestionsFragment instance, PredictiveDishSearchFeatureHandler predictiveDishSearchFeatureHandler) {
        instance.predictiveDishSearchFeatureHandler = predictiveDishSearchFeatureHandler;
    }

    @InjectedFieldSignature("com.renvalio.serp.dishsearch.ui.DishSearchSuggestionsFragment.viewModelFactory")
    public static void injectViewModelFactory(DishSearchSuggestionsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Both providers are queried again on every call, so injecting the same fragment twice
     * overwrites both fields. Whatever get returns, null included, is stored without a check.
     */
    @Override
    public void injectMembers(DishSearchSuggestionsFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectPredictiveDishSearchFeatureHandler(instance, predictiveDishSearchFeatureHandlerProvider.get());
    }

}
