/*
 * Fills the picasso, analytics and crashLogger fields of an existing
 * HomePromotionsContentDescriptionProvider.DependenciesHolder. The holder is built elsewhere and
 * handed in. injectMembers resolves all three providers on each call, while the static methods set
 * one field from a value the caller already has.
 */
package com.renvalio.offers.ui.homepromotion;

import com.renvalio.logging.CrashLogger;
import com.renvalio.offers.analytics.CardAnalytics;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomePromotionsContentDescriptionProvider_DependenciesHolder_MembersInjector
        implements
        MembersInjector<HomePromotionsContentDescriptionProvider.DependenciesHolder> {
    private final Provider<Picasso> picasso;

    private final Provider<CardAnalytics> analytics;

    private final Provider<CrashLogger> crashLogger;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public HomePromotionsContentDescriptionProvider_DependenciesHolder_MembersInjector(
            final Provider<Picasso> picasso,
            final Provider<CardAnalytics> analytics,
            final Provider<CrashLogger> crashLogger) {
        this.picasso = picasso;
        this.analytics = analytics;
        this.crashLogger = crashLogger;
    }

    /**
     * Calling this again on the same holder overwrites all three fields with whatever the
     * providers return at that time; if one provider throws, the fields already written keep their
     * new values.
     */
    @Override
    public void injectMembers(
            final HomePromotionsContentDescriptionProvider.DependenciesHolder instance) {
        instance.picasso = picasso.get();
        instance.analytics = analytics.get();
        instance.crashLogger = crashLogger.get();
    }

    public static MembersInjector<HomePromotionsContentDescriptionProvider.DependenciesHolder> create(
            final Provider<Picasso> picasso,
            final Provider<CardAnalytics> analytics,
            final Provider<CrashLogger> crashLogger) {
        return new HomePromotionsContentDescriptionProvider_DependenciesHolder_MembersInjector(
                picasso, analytics, crashLogger);
    }

    /**
     * Each static method assigns its argument directly, null included, and its annotation names
     * the nested-class field it targets.
     */
    @InjectedFieldSignature("com.renvalio.offers.ui.homepromotion.HomePromotionsContentDescriptionProvider.DependenciesHolder.picasso")
    public static void injectPicasso(
            final HomePromotionsContentDescriptionProvider.DependenciesHolder instance,
            final Picasso picasso) {
        instance.picasso = picasso;
    }

    @InjectedFieldSignature("com.renvalio.offers.ui.homepromotion.HomePromotionsContentDescriptionProvider.DependenciesHolder.analytics")
    public static void injectAnalytics(
            final HomePromotionsContentDescriptionProvider.DependenciesHolder instance,
            final CardAnalytics analytics) {
        instance.analytics = analytics;
    }

    @InjectedFieldSignature("com.renvalio.offers.ui.homepromotion.HomePromotionsContentDescriptionProvider.DependenciesHolder.crashLogger")
    public static void injectCrashLogger(
            final HomePromotionsContentDescriptionProvider.DependenciesHolder instance,
            final CrashLogger crashLogger) {
        instance.crashLogger = crashLogger;
    }
}
