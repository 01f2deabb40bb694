/*
 * Edit-mode state that AddressPresenter uses when an existing address is opened. It deletes and
 * updates through Consumer using the current auth token and the address id it was built with, and
 * setupUI fills the view with the existing address and offers a delete option.
 */
package com.renvalio.app.ui.address;

import androidx.annotation.Nullable;

import com.renvalio.api.Consumer;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.app.R;
import com.renvalio.app.ui.address.view.AddressView;
import com.renvalio.network.AuthStateProvider;

public class EditAddressPresenterState implements AddressPresenterState {

    private final AddressView view;
    private final Consumer consumer;
    private final AuthStateProvider authStateProvider;
    /**
     * Every request built here carries this id, tying both delete and update to the opened
     * address.
     */
    private final Integer addressId;
    private final Address address;
    private final int lineCount;
    private final int requiredLineCount;
    private final boolean postcodeRequired;
    private final boolean postcodeHelpEnabled;
    private final String hintFormat;

    public EditAddressPresenterState(
        int lineCount,
        int requiredLineCount,
        boolean postcodeRequired,
        boolean postcodeHelpEnabled,
        String hintFormat,
        Address address,
        Integer addressId,
        AddressView view,
        Consumer consumer,
        AuthStateProvider authStateProvider
    ) {
        this.lineCount = lineCount;
        this.requiredLineCount = requiredLineCount;
        this.postcodeRequired = postcodeRequired;
        this.postcodeHelpEnabled = postcodeHelpEnabled;
        this.hintFormat = hintFormat;
        this.address = address;
        this.addressId = addressId;
        this.view = view;
        this.consumer = consumer;
        this.authStateProvider = authStateProvider;
    }

    @Override
    public void deleteAddress() {
        consumer.deleteAddress(authStateProvider.peekAuthToken(), addressId);
    }

    @Override
    public void saveAddress(@Nullable final String addressLine1, @Nullable final String addressLine2, @Nullable final String addressLine3,
                            @Nullable final String addressLine4, @Nullable final String county,
                            @Nullable final String city, @Nullable final String postcode) {
        // The stored id keeps the update tied to the opened address; the county slot receives
        // whatever the presenter passed as its postcode district.
        final Address addressObject = new Address(addressId, postcode, addressLine1, addressLine2, addressLine3, addressLine4, county, city);

        consumer.updateAddress(authStateProvider.peekAuthToken(), addressObject);
    }

    @Override
    public void setupUI() {
        view.setUpActionBar(R.string.customer_details_toolbar_title_edit_address);
        view.showDeleteOption();
        view.enableSaveOption();
        // lineCount covers address lines plus extra fields, while requiredLineCount marks only the
        // first lines as required.
        view.showAddress(lineCount, address);
        view.setHintFormatForRequiredFields(hintFormat);
        view.indicateAddressAsRequired(requiredLineCount);
        view.indicateCityAsRequired();
        // postcodeRequired holds the postcode-optional feature flag, so the postcode is marked
        // required only when that feature is off.
        if (!postcodeRequired) {
            view.indicatePostcodeAsRequired();
        }
        view.setupPostcodeHelp(postcodeHelpEnabled);
    }

    @Override
    public String getScreenEventName() {
        // AddressPresenter.logPostcodeHelpClick compares against this value to pick the edit
        // action, so changing it changes that event too.
        return "/address_book/edit_address";
    }
}
