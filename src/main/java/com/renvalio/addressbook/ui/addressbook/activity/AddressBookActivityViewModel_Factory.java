/*
 * Supplies AddressBookActivityViewModel instances, which need no dependencies. One shared,
 * stateless factory serves every caller, and each get() builds a new view model.
 */
package com.renvalio.addressbook.ui.addressbook.activity;

import dagger.internal.Factory;

public final class AddressBookActivityViewModel_Factory implements Factory<AddressBookActivityViewModel> {
    @Override
    public AddressBookActivityViewModel get() {
        return newInstance();
    }

    public static AddressBookActivityViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AddressBookActivityViewModel newInstance() {
        return new AddressBookActivityViewModel();
    }

    /**
     * The holder defers creating the shared factory until create() first touches it. JVM class
     * initialization runs this only once, even with concurrent callers.
     */
    private static final class InstanceHolder {
        private static final AddressBookActivityViewModel_Factory INSTANCE = new AddressBookActivityViewModel_Factory();
    }
}
