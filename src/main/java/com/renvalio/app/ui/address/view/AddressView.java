package com.renvalio.app.ui.address.view;

import com.renvalio.api.data.consumer.Address;

public interface AddressView {

    void onAddAddressError();
    void onDeleteAddressError();
    void onUpdateAddressError();

    void onAddAddressSuccess(Address address);
    void onDeleteAddressSuccess(Address address);
    void onUpdateAddressSuccess(Address address);

    /**
     * Only the address line error also takes a visibility value. The city and postcode errors take
     * just a message resource id.
     */
    void onValidationErrorAddressLine(int visibility, int messageResId);
    void onValidationErrorCity(int messageResId);
    void onValidationErrorPostcode(int messageResId);

    void showGeocodingError();
    void showNetworkError();

    void enableSaveOption();
    void disableSaveOption();

    void showDeleteOption();
    void hideDeleteOption();

    void setUpActionBar(int visibility);
    void showAddress(int visibility, Address address);

    /**
     * Takes a String, while indicateAddressAsRequired takes an int.
     */
    void setHintFormatForRequiredFields(String hintText);
    void indicateAddressAsRequired(int hintText);
    void indicateCityAsRequired();
    void indicatePostcodeAsRequired();

    void setupPostcodeHelp(boolean visibility);
}
