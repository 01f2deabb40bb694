/*
 * Fills the injectable fields of an AddressFragment instance that was constructed elsewhere.
 * injectMembers reads one value from each of five providers and hands it to a static setter, and
 * each setter writes straight into the matching fragment field. The setters are public, so a
 * component can also call them one at a time with values it already holds, without building this
 * injector. Each @InjectedFieldSignature string names, by fully qualified path, the fragment field
 * its setter writes, so these fields must be non-private and reachable from this package.
 */
package com.renvalio.addressbook.ui.address.fragment;

import com.renvalio.addressbook.ui.address.AddressScreenConfiguration;
import com.renvalio.addressbook.ui.address.HintProvider;
import com.renvalio.addressbook.ui.address.UserInputValidator;
import com.renvalio.addressbook.ui.address.ViewsConfiguration;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressFragment_MembersInjector implements MembersInjector<AddressFragment> {
    /**
     * Each field is a provider rather than a value, so every injectMembers call fetches fresh
     * values. Injecting the same fragment twice overwrites its fields with whatever the providers
     * return on the second call.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<ViewsConfiguration> viewsConfigurationProvider;

    private final Provider<UserInputValidator> userInputValidatorProvider;

    private final Provider<HintProvider> hintProviderProvider;

    private final Provider<AddressScreenConfiguration> addressScreenConfigurationProvider;

    public AddressFragment_MembersInjector(
        Provider<ViewModelFactory> viewModelFactoryProvider,
        Provider<ViewsConfiguration> viewsConfigurationProvider,
        Provider<UserInputValidator> userInputValidatorProvider,
        Provider<HintProvider> hintProviderProvider,
        Provider<AddressScreenConfiguration> addressScreenConfigurationProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.viewsConfigurationProvider = viewsConfigurationProvider;
        this.userInputValidatorProvider = userInputValidatorProvider;
        this.hintProviderProvider = hintProviderProvider;
        this.addressScreenConfigurationProvider = addressScreenConfigurationProvider;
    }

    @Override
    public void injectMembers(AddressFragment instance) {
        // The fields are written in a fixed order, starting with viewModelFactory and ending with
        // addressScreenConfiguration. If a provider throws partway through, the fields before it
        // are already set and those after it keep their old values.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectViewsConfiguration(instance, viewsConfigurationProvider.get());
        injectUserInputValidator(instance, userInputValidatorProvider.get());
        injectHintProvider(instance, hintProviderProvider.get());
        injectAddressScreenConfiguration(instance, addressScreenConfigurationProvider.get());
    }

    /**
     * Returns the MembersInjector interface rather than the concrete class, so callers rely only
     * on injectMembers.
     */
    public static MembersInjector<AddressFragment> create(
        Provider<ViewModelFactory> viewModelFactoryProvider,
        Provider<ViewsConfiguration> viewsConfigurationProvider,
        Provider<UserInputValidator> userInputValidatorProvider,
        Provider<HintProvider> hintProviderProvider,
        Provider<AddressScreenConfiguration> addressScreenConfigurationProvider) {
        return new AddressFragment_MembersInjector(
            viewModelFactoryProvider, viewsConfigurationProvider, userInputValidatorProvider, hintProviderProvider, addressScreenConfigurationProvider);
    }

    @InjectedFieldSignature("com.renvalio.addressbook.ui.address.fragment.AddressFragment.viewModelFactory")
    public static void injectViewModelFactory(AddressFragment instance,
                                              ViewModelFactory viewModelFactory) {
        // A direct field write with no null check, so passing null clears the fragment's factory.
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("com.renvalio.addressbook.ui.address.fragment.AddressFragment.viewsConfiguration")
    public static void injectViewsConfiguration(AddressFragment instance,
                                                ViewsConfiguration viewsConfiguration) {
        instance.viewsConfiguration = viewsConfiguration;
    }

    @InjectedFieldSignature("com.renvalio.addressbook.ui.address.fragment.AddressFragment.userInputValidator")
    public static void injectUserInputValidator(AddressFragment instance,
                                                UserInputValidator userInputValidator) {
        instance.userInputValidator = userInputValidator;
    }

    @InjectedFieldSignature("com.renvalio.addressbook.ui.address.fragment.AddressFragment.hintProvider")
    public static void injectHintProvider(AddressFragment instance, HintProvider hintProvider) {
        instance.hintProvider = hintProvider;
    }

    /**
     * AddressScreenConfiguration is also passed to AddressFragmentViewModel by its factory. The
     * fragment and its view model each get a value from their own provider, and they are the same
     * object only if that provider is scoped to return one.
     */
    @InjectedFieldSignature("com.renvalio.addressbook.ui.address.fragment.AddressFragment.addressScreenConfiguration")
    public static void injectAddressScreenConfiguration(AddressFragment instance,
                                                        AddressScreenConfiguration addressScreenConfiguration) {
        instance.addressScreenConfiguration = addressScreenConfiguration;
    }
}
