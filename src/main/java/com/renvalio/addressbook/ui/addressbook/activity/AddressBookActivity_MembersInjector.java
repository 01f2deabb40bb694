/*
 * Sets the view model factory and the country code on an existing AddressBookActivity.
 * injectMembers takes one value from each of its two providers and passes it to a static setter
 * that writes the matching field directly. DaggerAddressBookComponent calls these static setters
 * itself instead of going through injectMembers, so the setters are the path actually used there.
 */
package com.renvalio.addressbook.ui.addressbook.activity;

import com.renvalio.configuration.CountryCode;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressBookActivity_MembersInjector implements MembersInjector<AddressBookActivity> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<CountryCode> countryCodeProvider;

    public AddressBookActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
                                               Provider<CountryCode> countryCodeProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.countryCodeProvider = countryCodeProvider;
    }

    @Override
    public void injectMembers(AddressBookActivity instance) {
        // The factory is written before the country code. If countryCodeProvider throws, the
        // activity keeps the new viewModelFactory but its countryCode is left unchanged.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectCountryCode(instance, countryCodeProvider.get());
    }

    public static MembersInjector<AddressBookActivity> create(
        Provider<ViewModelFactory> viewModelFactoryProvider,
        Provider<CountryCode> countryCodeProvider) {
        return new AddressBookActivity_MembersInjector(viewModelFactoryProvider, countryCodeProvider);
    }

    @InjectedFieldSignature("com.renvalio.addressbook.ui.addressbook.activity.AddressBookActivity.viewModelFactory")
    public static void injectViewModelFactory(AddressBookActivity instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("com.renvalio.addressbook.ui.addressbook.activity.AddressBookActivity.countryCode")
    public static void injectCountryCode(AddressBookActivity instance, CountryCode countryCode) {
        // No null check is done here. DaggerAddressBookComponent checks appComponent.countryCode()
        // for null before passing the value in.
        instance.countryCode = countryCode;
    }
}
