/*
 * Adapts AddressModule's providesHintProvider to the Factory interface, turning a
 * ResolveHintsUseCase into a HintProvider. get resolves the use case, passes it to the module
 * INSTANCE, and throws NullPointerException with a fixed message if the module returns null.
 */
package com.renvalio.addressbook.ui.address.di;

import com.renvalio.addressbook.ui.address.HintProvider;
import com.renvalio.addressbook.ui.address.ResolveHintsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvidesHintProviderFactory implements Factory<HintProvider> {
    /**
     * ResolveHintsUseCase is constructed from ViewsConfiguration, CountryCode and Resources, so
     * requesting a hint provider needs all three to be resolvable.
     */
    private final Provider<ResolveHintsUseCase> resolveHintsUseCaseProvider;

    public AddressModule_ProvidesHintProviderFactory(
            Provider<ResolveHintsUseCase> resolveHintsUseCaseProvider) {
        this.resolveHintsUseCaseProvider = resolveHintsUseCaseProvider;
    }

    @Override
    public HintProvider get() {
        return providesHintProvider(resolveHintsUseCaseProvider.get());
    }

    public static AddressModule_ProvidesHintProviderFactory create(
            Provider<ResolveHintsUseCase> resolveHintsUseCaseProvider) {
        return new AddressModule_ProvidesHintProviderFactory(resolveHintsUseCaseProvider);
    }

    public static HintProvider providesHintProvider(ResolveHintsUseCase resolveHintsUseCase) {
        return Preconditions.checkNotNull(AddressModule.INSTANCE.providesHintProvider(resolveHintsUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
