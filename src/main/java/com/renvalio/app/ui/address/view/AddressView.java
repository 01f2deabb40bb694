/*
 * Declares the callbacks for an address form: success and error results for adding, deleting and
 * updating an address, validation errors that carry message resource ids, and geocoding and
 * network errors. It also covers toggles for the save and delete options and setup calls for the
 * action bar title, the shown address, required-field hints and postcode help.
 */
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
     * Only the address line error also takes a line index. The city and postcode errors take
     * just a message resource id.
     */
    void onValidationErrorAddressLine(int lineIndex, int messageResId);
    void onValidationErrorCity(int messageResId);
    void onValidationErrorPostcode(int messageResId);

    void showGeocodingError();
    void showNetworkError();

    void enableSaveOption();
    void disableSaveOption();

    void showDeleteOption();
    void hideDeleteOption();

    void setUpActionBar(int titleResId);
    void showAddress(int addressLinesCount, Address address);

    void setHintFormatForRequiredFields(String hintFormat);
    void indicateAddressAsRequired(int requiredLinesCount);
    void indicateCityAsRequired();
    void indicatePostcodeAsRequired();

    void setupPostcodeHelp(boolean postcodeHelpVisible);
}
