/*
 * Dagger factory for ConfigurationFactory that keeps a provider of the feature handler. On each
 * get() it pulls a handler from that provider and builds a new ConfigurationFactory through
 * newInstance. Callers that already hold a handler can call newInstance directly.
 */
package com.renvalio.location.widget.input.configuration;

import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ConfigurationFactory on every get(); the component wraps it in DoubleCheck.
 */
public final class ConfigurationFactory_Factory implements Factory<ConfigurationFactory> {
    private final Provider<LocationSearchAddressFeatureHandler> locationSearchAddressFeatureHandlerProvider;

    public ConfigurationFactory_Factory(Provider<LocationSearchAddressFeatureHandler> locationSearchAddressFeatureHandlerProvider) {
        this.locationSearchAddressFeatureHandlerProvider = locationSearchAddressFeatureHandlerProvider;
    }

    public static ConfigurationFactory_Factory create(Provider<LocationSearchAddressFeatureHandler> locationSearchAddressFeatureHandlerProvider) {
        return new ConfigurationFactory_Factory(locationSearchAddressFeatureHandlerProvider);
    }

    public static ConfigurationFactory newInstance(LocationSearchAddressFeatureHandler locationSearchAddressFeatureHandler) {
        return new ConfigurationFactory(locationSearchAddressFeatureHandler);
    }

    @Override
    public ConfigurationFactory get() {
        // The provider is read here rather than in the constructor, so every call gets whatever
        // handler it gives at that time.
        return newInstance(locationSearchAddressFeatureHandlerProvider.get());
    }
}
