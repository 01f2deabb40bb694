/*
 * Supplies ServiceTypeSwitchBinder objects built around an IconographyFormatFactory: get() reads
 * the stored provider once per call and passes the result to newInstance.
 */
package com.renvalio.menu.ui.viewbinder;

import com.renvalio.utilities.ui.icons.IconographyFormatFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ServiceTypeSwitchBinder_Factory implements Factory<ServiceTypeSwitchBinder> {
    private final Provider<IconographyFormatFactory> factoryProvider;

    public ServiceTypeSwitchBinder_Factory(Provider<IconographyFormatFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ServiceTypeSwitchBinder get() {
        // No instance is cached here, so two get() calls give two distinct binders even if the
        // provider returns the same icon factory.
        return newInstance(factoryProvider.get());
    }

    public static ServiceTypeSwitchBinder_Factory create(Provider<IconographyFormatFactory> factoryProvider) {
        return new ServiceTypeSwitchBinder_Factory(factoryProvider);
    }

    public static ServiceTypeSwitchBinder newInstance(IconographyFormatFactory factory) {
        return new ServiceTypeSwitchBinder(factory);
    }

}
