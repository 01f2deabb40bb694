/*
 * Supplies SearchTypeResolver objects to the injection graph: the stored FeatureFlagManager
 * provider is read on each get() and its result handed to newInstance.
 */
package com.renvalio.menu.ui.util;

import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SearchTypeResolver_Factory implements Factory<SearchTypeResolver> {
    private final Provider<FeatureFlagManager> flagManagerProvider;

    public SearchTypeResolver_Factory(Provider<FeatureFlagManager> flagManagerProvider) {
        this.flagManagerProvider = flagManagerProvider;
    }

    @Override
    public SearchTypeResolver get() {
        // Each call builds a fresh resolver. A null provider is only noticed here, as a
        // NullPointerException, because the constructor stores it unchecked.
        return newInstance(flagManagerProvider.get());
    }

    public static SearchTypeResolver_Factory create(Provider<FeatureFlagManager> flagManagerProvider) {
        return new SearchTypeResolver_Factory(flagManagerProvider);
    }

    public static SearchTypeResolver newInstance(FeatureFlagManager flagManager) {
        return new SearchTypeResolver(flagManager);
    }

}
