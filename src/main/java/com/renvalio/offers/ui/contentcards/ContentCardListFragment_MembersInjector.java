/*
 * Fills the injectable fields of an already constructed ContentCardListFragment with values from
 * seven providers. injectMembers reads every provider once per call and writes the fields in
 * declaration order. The static inject methods let a caller set a single field from a value it
 * already holds. The fragment's fields are assigned directly rather than through setters, so they
 * must stay visible from this package.
 */
package com.renvalio.offers.ui.contentcards;

import com.renvalio.configuration.CountryCode;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.offers.analytics.CardAnalytics;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ContentCardListFragment_MembersInjector implements MembersInjector<ContentCardListFragment> {
    private final Provider<ViewModelFactory> viewModelFactory;

    private final Provider<ContentCardsViewBindingHandler> bindingHandler;

    private final Provider<ContentCardsUpdateHandler> updateHandler;

    private final Provider<CardAnalytics> analytics;

    private final Provider<AuthStateProvider> authState;

    private final Provider<HomeDispatcher> homeDispatcher;

    private final Provider<CountryCode> countryCode;

    /**
     * Only stores the providers without calling them, so no dependency is created until
     * injectMembers runs.
     */
    public ContentCardListFragment_MembersInjector(
            final Provider<ViewModelFactory> viewModelFactory,
            final Provider<ContentCardsViewBindingHandler> bindingHandler,
            final Provider<ContentCardsUpdateHandler> updateHandler,
            final Provider<CardAnalytics> analytics,
            final Provider<AuthStateProvider> authState,
            final Provider<HomeDispatcher> homeDispatcher,
            final Provider<CountryCode> countryCode) {
        this.viewModelFactory = viewModelFactory;
        this.bindingHandler = bindingHandler;
        this.updateHandler = updateHandler;
        this.analytics = analytics;
        this.authState = authState;
        this.homeDispatcher = homeDispatcher;
        this.countryCode = countryCode;
    }

    /**
     * Each call asks every provider again; whether it yields a new object or a shared one depends
     * on how that binding is scoped. Fields are written one at a time, so if a provider throws
     * partway through, the fields before it keep their new values and those after it keep their
     * old ones.
     */
    @Override
    public void injectMembers(final ContentCardListFragment instance) {
        instance.viewModelFactory = viewModelFactory.get();
        instance.bindingHandler = bindingHandler.get();
        instance.updateHandler = updateHandler.get();
        instance.analytics = analytics.get();
        // The provider field is named authState, but the fragment field it fills is
        // authStateProvider; the static injectAuthStateProvider follows the fragment's name.
        instance.authStateProvider = authState.get();
        instance.homeDispatcher = homeDispatcher.get();
        instance.countryCode = countryCode.get();
    }

    /**
     * Returns the injector typed as the MembersInjector interface; the providers are passed on in
     * the same order the constructor expects them.
     */
    public static MembersInjector<ContentCardListFragment> create(
            final Provider<ViewModelFactory> viewModelFactory,
            final Provider<ContentCardsViewBindingHandler> bindingHandler,
            final Provider<ContentCardsUpdateHandler> updateHandler,
            final Provider<CardAnalytics> analytics,
            final Provider<AuthStateProvider> authState,
            final Provider<HomeDispatcher> homeDispatcher,
            final Provider<CountryCode> countryCode) {
        return new ContentCardListFragment_MembersInjector(viewModelFactory, bindingHandler, updateHandler, analytics, authState, homeDispatcher, countryCode);
    }

    /**
     * The annotation records the fully qualified fragment field this method writes. Each static
     * inject method stores its argument as given, so passing null leaves the field null.
     */
    @InjectedFieldSignature("com.renvalio.offers.ui.contentcards.ContentCardListFragment.viewModelFactory")
    public static void injectViewModelFactory(
            final ContentCardListFragment instance, final ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("com.renvalio.offers.ui.contentcards.ContentCardListFragment.bindingHandler")
    public static void injectBindingHandler(
            final ContentCardListFragment instance, final ContentCardsViewBindingHandler bindingHandler) {
        instance.bindingHandler = bindingHandler;
    }

    @InjectedFieldSignature("com.renvalio.offers.ui.contentcards.ContentCardListFragment.updateHandler")
    public static void injectUpdateHandler(
            final ContentCardListFragment instance, final ContentCardsUpdateHandler updateHandler) {
        instance.updateHandler = updateHandler;
    }

    @InjectedFieldSignature("com.renvalio.offers.ui.contentcards.ContentCardListFragment.analytics")
    public static void injectAnalytics(
            final ContentCardListFragment instance, final CardAnalytics analytics) {
        instance.analytics = analytics;
    }

    @InjectedFieldSignature("com.renvalio.offers.ui.contentcards.ContentCardListFragment.authStateProvider")
    public static void injectAuthStateProvider(
            final ContentCardListFragment instance, final AuthStateProvider authState) {
        instance.authStateProvider = authState;
    }

    @InjectedFieldSignature("com.renvalio.offers.ui.contentcards.ContentCardListFragment.homeDispatcher")
    public static void injectHomeDispatcher(
            final ContentCardListFragment instance, final HomeDispatcher homeDispatcher) {
        instance.homeDispatcher = homeDispatcher;
    }

    @InjectedFieldSignature("com.renvalio.offers.ui.contentcards.ContentCardListFragment.countryCode")
    public static void injectCountryCode(
            final ContentCardListFragment instance, final CountryCode countryCode) {
        instance.countryCode = countryCode;
    }
}
