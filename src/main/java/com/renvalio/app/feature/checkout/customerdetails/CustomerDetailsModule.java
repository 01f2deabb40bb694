/*
 * Supplies the customer details presenter and its helpers to the Dagger graph, using the fragment
 * the module was built with. The module captures the fragment and its activity when it is
 * constructed. The presenter takes an interactor, a credential checker and a lifecycle handler
 * from the other methods here, and the remaining values from the component's other modules and its
 * dependency. None of the methods is scoped, so each request builds new instances.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import android.content.res.Resources;

import com.renvalio.analytics.EventLogger;
import com.renvalio.api.RxConsumer;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.feature.checkout.basket.BasketInformationCompat;
import com.renvalio.app.ui.base.JEActivity;
import com.renvalio.app.ui.base.JEFragment;
import com.renvalio.app.util.LifecycleHandler;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.squareup.otto.Bus;
import com.trello.rxlifecycle.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

@Module
class CustomerDetailsModule {
    private JEFragment fragment;
    private JEActivity activity;

    CustomerDetailsModule(JEFragment fragment) {
        this.fragment = fragment;
        // The module must be built while the fragment is attached to a JEActivity. A different
        // activity type throws ClassCastException, and a fragment with no activity leaves this
        // field null for the credential checker.
        this.activity = (JEActivity) fragment.getActivity();
    }

    @Provides
    CustomerDetailsPresenter provideCustomerDetailsPresenter(BasketInformationCompat basketInformationCompat,
                                                             Resources resources,
                                                             CustomerDetailsInteractor customerDetailsInteractor,
                                                             RenvaLioPreferences renvaLioPreferences,
                                                             AccountCredentialChecker accountCredentialChecker,
                                                             LifecycleHandler<FragmentEvent> lifecycleHandler,
                                                             EventLogger eventLogger,
                                                             GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature,
                                                             GeocodableAddressValidationFeature geocodableAddressValidationFeature,
                                                             Geolocator geolocator,
                                                             CompositeSubscription compositeSubscription,
                                                             DynamicConfig dynamicConfig,
                                                             CountryCode countryCode) {
        // Arguments are passed on in the same order they arrive; the presenter constructor's
        // parameter order must match.
        return new CustomerDetailsPresenter(basketInformationCompat, resources, customerDetailsInteractor, renvaLioPreferences, accountCredentialChecker,
                lifecycleHandler, eventLogger,
                geocodableDeliveryBasketFeature, geocodableAddressValidationFeature,
                geolocator, compositeSubscription, dynamicConfig, countryCode);
    }

    @Provides
    AccountCredentialChecker provideAccountCredentialChecker(Resources resources, AuthStateProvider authStateProvider, Bus bus, EventLogger eventLogger, Dispatcher.Account account) {
        // The captured activity and a fixed path string are combined here with five values from
        // the graph.
        return new AccountCredentialChecker(resources, authStateProvider, bus, activity, "/checkout/user_details", eventLogger, account);
    }

    @Provides
    CustomerDetailsInteractor provideCustomerDetailsInteractor(RxConsumer rxConsumer, AuthStateProvider authStateProvider) {
        return new CustomerDetailsInteractor(rxConsumer, authStateProvider);
    }

    @Provides
    LifecycleHandler<FragmentEvent> provideLifecycleHandler() {
        // Wraps whatever fragment.lifecycle() returns at the time this method runs.
        return new LifecycleHandler<>(fragment.lifecycle());
    }
}
