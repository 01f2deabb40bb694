/*
 * Supplies DisplayItemSelectorItemStateHandler objects from an EventLogger provider; each get()
 * builds a new handler. ItemSelectorViewModel_Factory takes a provider of this handler type as its
 * second dependency.
 */
package com.renvalio.menu.viewmodel;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DisplayItemSelectorItemStateHandler_Factory implements Factory<DisplayItemSelectorItemStateHandler> {
    private final Provider<EventLogger> loggerProvider;

    public DisplayItemSelectorItemStateHandler_Factory(Provider<EventLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public DisplayItemSelectorItemStateHandler get() {
        return newInstance(loggerProvider.get());
    }

    public static DisplayItemSelectorItemStateHandler_Factory create(Provider<EventLogger> loggerProvider) {
        return new DisplayItemSelectorItemStateHandler_Factory(loggerProvider);
    }

    /**
     * Bypasses the provider for callers that already hold a logger; the handler constructor is the
     * only thing it calls.
     */
    public static DisplayItemSelectorItemStateHandler newInstance(EventLogger logger) {
        return new DisplayItemSelectorItemStateHandler(logger);
    }

}
