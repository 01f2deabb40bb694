/*
 * Declares the Dagger component for the native checkout activity. It combines the checkout,
 * basket-information and dispatcher modules with the presenter-activity component as its parent
 * dependency and takes its injection method from JENativeCheckoutActivityComponent.
 */
package com.renvalio.app.feature.checkout.component;

import com.renvalio.app.di.JEPresenterActivityComponent;
import com.renvalio.app.feature.checkout.BasketInformationModule;
import com.renvalio.app.feature.checkout.NativeCheckoutModule;
import com.renvalio.dispatcher.DispatcherModule;

import dagger.Component;

@Component(modules = {
    NativeCheckoutModule.class,
    BasketInformationModule.class,
    DispatcherModule.class,
},
    dependencies = {
        JEPresenterActivityComponent.class
    })
public interface NativeCheckoutActivityComponent extends JENativeCheckoutActivityComponent {
}
