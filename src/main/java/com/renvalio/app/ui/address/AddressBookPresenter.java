/*
 * Drives the address book screen. It chooses between an address list handed in by the caller and
 * one fetched for the signed-in user, and tells AddressBookView what to show. resume registers on
 * the bus, logs the screen view once and refreshes; a fetch answer comes back through onEvent, and
 * pause unregisters. Supplying addresses marks the screen as opened to pick an address, which is
 * the only case where tapping a row returns a selection. Three flags survive through getState and
 * restoreState.
 */
package com.renvalio.app.ui.address;

import android.os.Bundle;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.api.Consumer;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.events.consumer.GetAddressesEvent;
import com.renvalio.app.mvp.BasePresenter;
import com.renvalio.app.ui.address.view.AddressBookView;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

public class AddressBookPresenter extends BasePresenter<AddressBookView> {

    /**
     * Bundle keys for the three saved flags.
     */
    private static final String VIEW_TRACKED = "com.renvalio.app.ui.address.AddressBookPresenter.VIEW_TRACKED";
    private static final String FROM_CUSTOMER_DETAILS = "com.renvalio.app.ui.address.AddressBookPresenter.FROM_CUSTOMER_DETAILS";
    private static final String REQUIRE_GEOCODEABLE_ADDRESS = "com.renvalio.app.ui.address.AddressBookPresenter.REQUIRE_GEOCODEABLE_ADDRESS";

    private final AuthStateProvider authStateProvider;
    private final Bus bus;
    private final Consumer consumer;
    private EventLogger eventLogger;

    /**
     * Stops the screen event from being logged again on later resumes, including after state is
     * restored.
     */
    private boolean viewTracked = false;
    private boolean requireGeocodeableAddress = false;

    private List<Address> addresses;
    /**
     * Becomes true only through setAddresses. It makes refreshView show the supplied list instead
     * of fetching, and it enables selection.
     */
    private boolean fromCustomerDetails;


    public AddressBookPresenter(Bus bus, Consumer consumer, AuthStateProvider authStateProvider, EventLogger eventLogger) {
        this.bus = bus;
        this.consumer = consumer;
        this.authStateProvider = authStateProvider;
        this.eventLogger = eventLogger;
    }


    /**
     * Progress shows and the add button hides until showAddresses runs: at once for a supplied
     * list, or when the fetch answer reaches onEvent.
     */
    private void refreshView(){
        getView().showProgress();
        getView().hideAddNewAddressButton();

        if(fromCustomerDetails){
            showAddresses(addresses);
        }else {
            requestAddresses();
        }
    }


    private void showAddresses(List<Address> addresses){
        // Null and empty are treated alike: the empty message shows and the list is hidden.
        if(addresses == null || addresses.isEmpty()) {
            getView().showEmptyAddresses();
            getView().hideAddressBook();
        } else {
            getView().hideEmptyAddresses();
            getView().showAddressBook(addresses);
        }
        getView().hideProgress();
        getView().showAddNewAddressButton();
    }

    void onAddressSelected(Address address) {
        // Outside the pick flow a row tap does nothing.
        if(fromCustomerDetails){
            getView().selectAddress(address);
        }
    }

    void requestAddresses(){
        // Returns nothing here. The answer reaches this presenter only through onEvent, and only
        // while it is registered on the bus.
        consumer.getAddresses(authStateProvider.peekAuthToken());
    }

    void setRequireGeocodeableAddress(boolean requireGeocodeableAddress)
    {
        this.requireGeocodeableAddress = requireGeocodeableAddress;
    }

    @Override
    public Bundle getState() {
        Bundle bundle = new Bundle();
        // Only the flags are saved; the address list itself is not put in the bundle.
        bundle.putBoolean(VIEW_TRACKED, viewTracked);
        bundle.putBoolean(FROM_CUSTOMER_DETAILS, fromCustomerDetails);
        bundle.putBoolean(REQUIRE_GEOCODEABLE_ADDRESS, requireGeocodeableAddress);
        return bundle;
    }

    public void onAddNewAddressClicked() {
        getView().addAddress(requireGeocodeableAddress);
    }

    public void onAddressEditClicked(Address address) {
        getView().editAddress(address, requireGeocodeableAddress);
    }

    @Subscribe
    public void onEvent(GetAddressesEvent event) {
        // A failure or a missing response shows the empty state and leaves the previous list in
        // addresses unchanged.
        if(event.getIsSuccess() && event.getAddressResponse() != null) {
            addresses = event.getAddressResponse().getAddresses();
            showAddresses(addresses);
        }else{
            showAddresses(null);
        }
    }

    @Override
    public void pause() {
        super.pause();
        // From here on, fetch answers are not delivered to this presenter until resume registers
        // it again.
        bus.unregister(this);
    }

    @Override
    public void restoreState(Bundle savedState) {
        viewTracked = savedState.getBoolean(VIEW_TRACKED, false);
        fromCustomerDetails = savedState.getBoolean(FROM_CUSTOMER_DETAILS, false);
        requireGeocodeableAddress = savedState.getBoolean(REQUIRE_GEOCODEABLE_ADDRESS, false);
        super.restoreState(savedState);
    }

    @Override
    public void resume() {
        // Registration comes before refreshView so the fetch it may start can be answered.
        bus.register(this);

        if(!viewTracked){
            eventLogger.logEvent(TrackingEvent.builder()
                    .setType("Screen")
                    .addData("screen", "/address_book")
                    .build()
            );
            viewTracked = true;
        }

        refreshView();
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        fromCustomerDetails = true;
    }
}
