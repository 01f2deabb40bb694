/*
 * Adapts CustomerDetailsModule's provideCustomerDetailsInteractor method to a Dagger Factory. The
 * instance holds the module plus providers for the RxConsumer and AuthStateProvider. get() takes
 * one value from each provider and hands them to the static helper, which calls the module and
 * rejects a null result. A component that already has the arguments can call the static helper
 * directly and skip the factory object, as DaggerCustomerDetailsFragmentComponent does.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import com.renvalio.api.RxConsumer;
import com.renvalio.network.AuthStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerDetailsModule_ProvidesCustomerDetailsInteractorFactory
        implements Factory<CustomerDetailsInteractor> {
    private final CustomerDetailsModule module;

    private final Provider<RxConsumer> consumerProvider;

    private final Provider<AuthStateProvider> authStateProviderProvider;

    public CustomerDetailsModule_ProvidesCustomerDetailsInteractorFactory(
            CustomerDetailsModule module,
            Provider<RxConsumer> consumerProvider,
            Provider<AuthStateProvider> authStateProviderProvider) {
        this.module = module;
        this.consumerProvider = consumerProvider;
        this.authStateProviderProvider = authStateProviderProvider;
    }

    public static CustomerDetailsModule_ProvidesCustomerDetailsInteractorFactory create(
            CustomerDetailsModule module,
            Provider<RxConsumer> consumerProvider,
            Provider<AuthStateProvider> authStateProviderProvider) {
        return new CustomerDetailsModule_ProvidesCustomerDetailsInteractorFactory(
                module, consumerProvider, authStateProviderProvider);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the given message if the
     * module returns null, so callers never receive a null interactor.
     */
    public static CustomerDetailsInteractor providesCustomerDetailsInteractor(
            CustomerDetailsModule instance, RxConsumer consumer, AuthStateProvider authStateProvider) {
        return Preconditions.checkNotNull(
                instance.provideCustomerDetailsInteractor(consumer, authStateProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CustomerDetailsInteractor get() {
        // Both providers are asked again on every get(), so whether consumer and auth state are
        // shared between calls depends on those providers, not on this factory.
        return providesCustomerDetailsInteractor(
                module, consumerProvider.get(), authStateProviderProvider.get());
    }
}
