/*
 * Produces ContentCardsViewModel objects from an Appboy instance, card analytics and an
 * AuthStateProvider. The three providers are held unused until get() runs; get() then resolves
 * them and forwards the values to newInstance.
 */
package com.renvalio.offers.ui.contentcards;

import com.appboy.Appboy;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.offers.analytics.CardAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentCardsViewModel_Factory implements Factory<ContentCardsViewModel> {
    private final Provider<Appboy> appboy;

    private final Provider<CardAnalytics> analytics;

    private final Provider<AuthStateProvider> authStateProvider;

    public ContentCardsViewModel_Factory(
            final Provider<Appboy> appboy,
            final Provider<CardAnalytics> analytics,
            final Provider<AuthStateProvider> authStateProvider) {
        this.appboy = appboy;
        this.analytics = analytics;
        this.authStateProvider = authStateProvider;
    }

    @Override
    public ContentCardsViewModel get() {
        // A new view model is created on every call; this factory keeps no instance of its own, so
        // any sharing has to come from the caller or the scope of the binding.
        return newInstance(appboy.get(), analytics.get(), authStateProvider.get());
    }

    public static ContentCardsViewModel_Factory create(
            final Provider<Appboy> appboy,
            final Provider<CardAnalytics> analytics,
            final Provider<AuthStateProvider> authStateProvider) {
        return new ContentCardsViewModel_Factory(appboy, analytics, authStateProvider);
    }

    /**
     * Direct construction path for callers that already hold the three dependencies; the argument
     * order matches the view model's constructor.
     */
    public static ContentCardsViewModel newInstance(
            final Appboy appboy,
            final CardAnalytics analytics,
            final AuthStateProvider authStateProvider) {
        return new ContentCardsViewModel(appboy, analytics, authStateProvider);
    }
}
