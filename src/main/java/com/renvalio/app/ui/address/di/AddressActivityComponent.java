/*
 * Declares the Dagger component for the address screen, which takes shared objects from the
 * presenter activity component and adds bindings from three modules.
 */
package com.renvalio.app.ui.address.di;

import com.renvalio.app.di.JEPresenterActivityComponent;
import com.renvalio.location.di.LocationModule;
import com.renvalio.dispatcher.DispatcherModule;

import dagger.Component;

@Component(
        dependencies = JEPresenterActivityComponent.class,
        modules = {
                AddressModule.class,
                LocationModule.class,
                DispatcherModule.class
        }
)
public interface AddressActivityComponent extends JEAddressActivityComponent {}
