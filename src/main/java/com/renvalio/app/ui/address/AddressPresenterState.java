package com.renvalio.app.ui.address;

import androidx.annotation.Nullable;

/**
 * One mode of the AddressPresenter: adding, adding from a recent search, or editing. The presenter
 * picks a state in setupForAddress and hands save and delete to it.
 */
public interface AddressPresenterState {

    void saveAddress(@Nullable String line1,
                     @Nullable String line2,
                     @Nullable String line3,
                     @Nullable String line4,
                     @Nullable String city,
                     @Nullable String postCode,
                     @Nullable String addressName);

    void deleteAddress();

    void setupUI();

    String getScreenEventName();
}
