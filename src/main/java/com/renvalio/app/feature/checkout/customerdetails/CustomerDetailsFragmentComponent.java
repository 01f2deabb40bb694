/*
 * Declares the Dagger component for the customer details screen; it takes the bindings exposed by
 * JEPresenterFragmentComponent as a dependency, adds the five listed modules, and gets its
 * injection methods from JECustomerDetailsFragmentComponent.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import com.renvalio.app.di.JEPresenterFragmentComponent;
import com.renvalio.app.di.LocationApiHttpModule;
import com.renvalio.app.feature.checkout.BasketInformationModule;
import com.renvalio.location.api.di.LocationApiModule;
import com.renvalio.location.di.LocationModule;

import dagger.Component;

@Component(
        dependencies = { JEPresenterFragmentComponent.class },
        modules = { CustomerDetailsModule.class, BasketInformationModule.class, LocationApiHttpModule.class, LocationApiModule.class, LocationModule.class }
)
public interface CustomerDetailsFragmentComponent extends JECustomerDetailsFragmentComponent {
}
