/*
 * Creates a SearchKibanaLogger around a Kirk. get() asks the provider again and constructs a new
 * logger on every call, while newInstance serves callers that already hold a Kirk.
 */
package com.renvalio.serp.screen.model.logger;

import com.renvalio.kirk.Kirk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchKibanaLogger_Factory implements Factory<SearchKibanaLogger> {
    private final Provider<Kirk> kirkProvider;

    public SearchKibanaLogger_Factory(Provider<Kirk> kirkProvider) {
        this.kirkProvider = kirkProvider;
    }

    public static SearchKibanaLogger_Factory create(Provider<Kirk> kirkProvider) {
        return new SearchKibanaLogger_Factory(kirkProvider);
    }

    public static SearchKibanaLogger newInstance(Kirk kirk) {
        return new SearchKibanaLogger(kirk);
    }

    @Override
    public SearchKibanaLogger get() {
        return newInstance(kirkProvider.get());
    }

}
