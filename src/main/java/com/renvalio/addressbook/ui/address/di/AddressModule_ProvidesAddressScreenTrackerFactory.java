/*
 * Wraps AddressModule's providesAddressScreenTracker. Each get resolves an EventLogger and an
 * AddressScreenConfiguration, hands them to the module INSTANCE, and fails with a
 * NullPointerException if the module returns null.
 */
package com.renvalio.addressbook.ui.address.di;

import com.renvalio.addressbook.ui.address.AddressScreenConfiguration;
import com.renvalio.addressbook.ui.address.tracking.AddressScreenTracker;
import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvidesAddressScreenTrackerFactory implements Factory<AddressScreenTracker> {
    private final Provider<EventLogger> loggerProvider;

    /**
     * Resolving this provider can in turn run the address screen configuration binding, which
     * needs an Activity and the resolve-config use case.
     */
    private final Provider<AddressScreenConfiguration> configurationProvider;

    public AddressModule_ProvidesAddressScreenTrackerFactory(Provider<EventLogger> loggerProvider,
            Provider<AddressScreenConfiguration> configurationProvider) {
        this.loggerProvider = loggerProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public AddressScreenTracker get() {
        return providesAddressScreenTracker(loggerProvider.get(), configurationProvider.get());
    }

    public static AddressModule_ProvidesAddressScreenTrackerFactory create(
            Provider<EventLogger> loggerProvider,
            Provider<AddressScreenConfiguration> configurationProvider) {
        return new AddressModule_ProvidesAddressScreenTrackerFactory(loggerProvider, configurationProvider);
    }

    public static AddressScreenTracker providesAddressScreenTracker(EventLogger logger,
            AddressScreenConfiguration configuration) {
        // The null check turns a null tracker into an immediate failure at injection time, instead
        // of a later null dereference at a call site.
        return Preconditions.checkNotNull(AddressModule.INSTANCE.providesAddressScreenTracker(logger, configuration),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
