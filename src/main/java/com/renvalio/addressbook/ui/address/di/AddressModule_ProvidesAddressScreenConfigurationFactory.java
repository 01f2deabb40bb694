/*
 * Exposes AddressModule's providesAddressScreenConfiguration as a Factory. get resolves the
 * Activity and the ResolveAddressConfigUseCase, calls the module's INSTANCE, and rejects a null
 * result. The configuration it yields is itself an input to the address screen tracker binding.
 */
package com.renvalio.addressbook.ui.address.di;

import android.app.Activity;

import com.renvalio.addressbook.ui.address.AddressScreenConfiguration;
import com.renvalio.addressbook.ui.address.ResolveAddressConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvidesAddressScreenConfigurationFactory implements Factory<AddressScreenConfiguration> {
    private final Provider<Activity> activityProvider;

    private final Provider<ResolveAddressConfigUseCase> resolveConfigUseCaseProvider;

    public AddressModule_ProvidesAddressScreenConfigurationFactory(
            Provider<Activity> activityProvider,
            Provider<ResolveAddressConfigUseCase> resolveConfigUseCaseProvider) {
        this.activityProvider = activityProvider;
        this.resolveConfigUseCaseProvider = resolveConfigUseCaseProvider;
    }

    @Override
    public AddressScreenConfiguration get() {
        // Both providers are resolved before the module is called, in the order activity, then use
        // case.
        return providesAddressScreenConfiguration(activityProvider.get(), resolveConfigUseCaseProvider.get());
    }

    public static AddressModule_ProvidesAddressScreenConfigurationFactory create(
            Provider<Activity> activityProvider,
            Provider<ResolveAddressConfigUseCase> resolveConfigUseCaseProvider) {
        return new AddressModule_ProvidesAddressScreenConfigurationFactory(activityProvider, resolveConfigUseCaseProvider);
    }

    public static AddressScreenConfiguration providesAddressScreenConfiguration(Activity activity,
            ResolveAddressConfigUseCase resolveConfigUseCase) {
        // Preconditions.checkNotNull throws a NullPointerException with the given message if the
        // module method returns null, so consumers never receive a null configuration through this
        // factory.
        return Preconditions.checkNotNull(AddressModule.INSTANCE.providesAddressScreenConfiguration(activity, resolveConfigUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
