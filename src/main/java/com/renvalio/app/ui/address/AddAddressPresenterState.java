/*
 * Holds the presenter state for adding a brand-new address from empty fields. setupUI configures
 * the view: it shows the configured number of blank address lines, hides delete, disables save and
 * marks the required fields using the hint format. saveAddress builds an Address from the raw
 * field values and sends it through the consumer, using the auth token read at that moment.
 * deleteAddress does nothing in this state, and getScreenEventName returns a fixed event path.
 */
package com.renvalio.app.ui.address;

import androidx.annotation.Nullable;

import com.renvalio.api.Consumer;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.app.R;
import com.renvalio.app.ui.address.view.AddressView;
import com.renvalio.network.AuthStateProvider;

/**
 * Represent the state of an AddressPresenter where the Address Fields have been displayed and are ready for the user to use them.
 */
public class AddAddressPresenterState implements AddressPresenterState{

    /**
     * Passed to showAddress, which shows the address lines whose index is below this count and
     * hides the rest.
     */
    private final int addressLineCount;
    /**
     * How many leading address lines get the required marker; the view reads that many entries
     * from its line list.
     */
    private final int requiredAddressLineCount;
    private final boolean postcodeRequired;
    private final boolean postcodeHelpVisible;
    private final String hintFormat;
    private final AddressView view;
    private final Consumer consumer;
    private final AuthStateProvider authStateProvider;

    public AddAddressPresenterState(int addressLineCount,
                                    int requiredAddressLineCount,
                                    boolean postcodeRequired,
                                    boolean postcodeHelpVisible,
                                    String hintFormat,
                                    AddressView view,
                                    Consumer consumer,
                                    AuthStateProvider authStateProvider){
        this.addressLineCount = addressLineCount;
        this.requiredAddressLineCount = requiredAddressLineCount;
        this.postcodeRequired = postcodeRequired;
        this.postcodeHelpVisible = postcodeHelpVisible;
        this.hintFormat = hintFormat;
        this.view = view;
        this.consumer = consumer;
        this.authStateProvider = authStateProvider;
    }

    @Override
    public void saveAddress(@Nullable final String line1,
                            @Nullable final String line2,
                            @Nullable final String line3,
                            @Nullable final String line4,
                            @Nullable final String city,
                            @Nullable final String postCode,
                            @Nullable final String addressName) {
        // The first constructor argument is null and the name comes second, before line1 to line4,
        // city and postcode; null or empty inputs pass through unchanged.
        final Address address = new Address(null, addressName, line1, line2, line3, line4, city, postCode);
        // The token is peeked when the user saves, not held by this state.
        consumer.addAddress(authStateProvider.peekAuthToken(), address);
    }

    @Override
    public void deleteAddress(){}

    @Override
    public void setupUI() {
        view.setUpActionBar(R.string.customer_details_toolbar_title_new_address);
        view.showAddress(addressLineCount, null);
        view.hideDeleteOption();
        // Save starts disabled here; the activity re-enables it once its validation of the typed
        // text passes.
        view.disableSaveOption();
        // Must come before the indicate calls below, because the view formats each required hint
        // with this stored format.
        view.setHintFormatForRequiredFields(hintFormat);
        view.indicateAddressAsRequired(requiredAddressLineCount);
        view.indicateCityAsRequired();
        if (!postcodeRequired){
            view.indicatePostcodeAsRequired();
        }
        view.setupPostcodeHelp(postcodeHelpVisible);
    }

    @Override
    public String getScreenEventName() {
        return "/address_book/add_address";
    }
}
