/*
 * Declares the Dagger component for the address book screen, built on the activity component plus
 * one module.
 */
package com.renvalio.app.ui.address.di;

import com.renvalio.app.di.JEActivityComponent;
import com.renvalio.dispatcher.DispatcherModule;

import dagger.Component;

@Component(
        dependencies = JEActivityComponent.class,
        modules = DispatcherModule.class
)
public interface AddressBookActivityComponent extends JEAddressBookActivityComponent {

}
