/*
 * Exposes AddressModule's providesViewsConfiguration as a Factory. get resolves a
 * ResolveViewsConfigurationUseCase, hands it to the module INSTANCE, and throws
 * NullPointerException if the result is null.
 */
package com.renvalio.addressbook.ui.address.di;

import com.renvalio.addressbook.ui.address.ResolveViewsConfigurationUseCase;
import com.renvalio.addressbook.ui.address.ViewsConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvidesViewsConfigurationFactory implements Factory<ViewsConfiguration> {
    /**
     * ResolveViewsConfigurationUseCase is constructed from CountryCode and AddressScreenFeatures,
     * so producing a views configuration needs both to be resolvable.
     */
    private final Provider<ResolveViewsConfigurationUseCase> resolveViewsConfigUseCaseProvider;

    public AddressModule_ProvidesViewsConfigurationFactory(
            Provider<ResolveViewsConfigurationUseCase> resolveViewsConfigUseCaseProvider) {
        this.resolveViewsConfigUseCaseProvider = resolveViewsConfigUseCaseProvider;
    }

    @Override
    public ViewsConfiguration get() {
        return providesViewsConfiguration(resolveViewsConfigUseCaseProvider.get());
    }

    public static AddressModule_ProvidesViewsConfigurationFactory create(
            Provider<ResolveViewsConfigurationUseCase> resolveViewsConfigUseCaseProvider) {
        return new AddressModule_ProvidesViewsConfigurationFactory(resolveViewsConfigUseCaseProvider);
    }

    public static ViewsConfiguration providesViewsConfiguration(
            ResolveViewsConfigurationUseCase resolveViewsConfigUseCase) {
        // The ViewsConfiguration returned here is the type ResolveHintsUseCase takes, and the null
        // check means that consumer never receives null from this factory.
        return Preconditions.checkNotNull(AddressModule.INSTANCE.providesViewsConfiguration(resolveViewsConfigUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
