package com.renvalio.app.ui.address.di;

import com.renvalio.app.di.JEPresenterFragmentComponent;

import dagger.Component;

/**
 * Built for each address book fragment from its presenter fragment graph and an AddressBookModule.
 */
@Component(
        dependencies = JEPresenterFragmentComponent.class,
        modules = AddressBookModule.class
)
public interface AddressBookFragmentComponent extends JEAddressBookFragmentComponent {
}
