/*
 * Supplies ContentCardsViewBindingHandler objects built from an ImageLoader, a Picasso instance,
 * card analytics and a crash logger. get() resolves all four providers and hands the results to
 * newInstance, which callers that already have the dependencies can also use.
 */
package com.renvalio.offers.ui.contentcards;

import com.renvalio.logging.CrashLogger;
import com.renvalio.media.ImageLoader;
import com.renvalio.offers.analytics.CardAnalytics;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentCardsViewBindingHandler_Factory
        implements Factory<ContentCardsViewBindingHandler> {
    private final Provider<ImageLoader> imageLoader;

    private final Provider<Picasso> picasso;

    private final Provider<CardAnalytics> analytics;

    private final Provider<CrashLogger> crashLogger;

    public ContentCardsViewBindingHandler_Factory(
            final Provider<ImageLoader> imageLoader,
            final Provider<Picasso> picasso,
            final Provider<CardAnalytics> analytics,
            final Provider<CrashLogger> crashLogger) {
        this.imageLoader = imageLoader;
        this.picasso = picasso;
        this.analytics = analytics;
        this.crashLogger = crashLogger;
    }

    @Override
    public ContentCardsViewBindingHandler get() {
        // Providers are read left to right in constructor-parameter order; if one fails, creation
        // stops before the later ones are asked.
        return newInstance(
                imageLoader.get(), picasso.get(), analytics.get(), crashLogger.get());
    }

    public static ContentCardsViewBindingHandler_Factory create(
            final Provider<ImageLoader> imageLoader,
            final Provider<Picasso> picasso,
            final Provider<CardAnalytics> analytics,
            final Provider<CrashLogger> crashLogger) {
        return new ContentCardsViewBindingHandler_Factory(
                imageLoader, picasso, analytics, crashLogger);
    }

    /**
     * Passes the arguments straight to the handler's constructor in the same order, so a change to
     * that constructor's signature needs the matching change here and in get().
     */
    public static ContentCardsViewBindingHandler newInstance(
            final ImageLoader imageLoader,
            final Picasso picasso,
            final CardAnalytics analytics,
            final CrashLogger crashLogger) {
        return new ContentCardsViewBindingHandler(imageLoader, picasso, analytics, crashLogger);
    }
}
