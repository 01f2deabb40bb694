/*
 * Holds the presenter state for adding an address whose fields are filled in advance from a
 * RecentSearch. setupUI first turns the recent search into an Address with buildAddress and then
 * configures the view as the blank add state does, but passes that address to showAddress so the
 * fields are filled. How much gets filled depends on the suggestion source: city, postcode and a
 * formatted first line, or only the postcode. Unlike the blank state, setupUI does not disable
 * save, so the activity's own validation sets the button state. Saving builds a fresh Address from
 * whatever the user left in the fields, not from the recent search.
 */
package com.renvalio.app.ui.address;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvalio.api.Consumer;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.app.R;
import com.renvalio.app.ui.address.view.AddressView;
import com.renvalio.location.api.recentsearch.RecentSearch;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.network.AuthStateProvider;

/**
 * Represent the state of an AddressPresenter where the Address Fields have been displayed and are ready for the user to use them.
 */
public class AddPrepopulatedAddressPresenterState implements AddressPresenterState{

    private final int addressLineCount;
    private final int requiredAddressLineCount;
    private final boolean postcodeRequired;
    private final boolean postcodeHelpVisible;
    private final String hintFormat;
    private final AddressView view;
    private final Consumer consumer;
    private final AuthStateProvider authStateProvider;
    /**
     * Read only by setupUI; marked non-null because buildAddress calls its getters directly.
     */
    private final RecentSearch recentSearch;
    private final SuggestionSourceChecker suggestionSourceChecker;
    private final String addressFormat;

    public AddPrepopulatedAddressPresenterState(int addressLineCount,
                                                int requiredAddressLineCount,
                                                boolean postcodeRequired,
                                                boolean postcodeHelpVisible,
                                                String hintFormat,
                                                AddressView view,
                                                Consumer consumer,
                                                AuthStateProvider authStateProvider,
                                                @NonNull RecentSearch recentSearch,
                                                SuggestionSourceChecker suggestionSourceChecker,
                                                String addressFormat){
        this.addressLineCount = addressLineCount;
        this.requiredAddressLineCount = requiredAddressLineCount;
        this.postcodeRequired = postcodeRequired;
        this.postcodeHelpVisible = postcodeHelpVisible;
        this.hintFormat = hintFormat;
        this.view = view;
        this.consumer = consumer;
        this.authStateProvider = authStateProvider;
        this.recentSearch = recentSearch;
        this.suggestionSourceChecker = suggestionSourceChecker;
        this.addressFormat = addressFormat;
    }

    /**
     * Builds a display-only Address with no first argument and no name, so showAddress selects the
     * custom name option with empty name text.
     */
    private Address buildAddress(final RecentSearch recentSearch) {
        final Address selectedAddress;
        if (suggestionSourceChecker.isGooglePlaces()) {
            selectedAddress = new Address(null,
                    null,
                    String.format(addressFormat,
                    recentSearch.getStreetNumberOrBuilding(),
                    recentSearch.getStreet()),
                    null,
                    null,
                    null,
                    recentSearch.getCity(),
                    recentSearch.getPostcode());
        } else {
            // For any other source only the postcode is carried over; every other field is null.
            selectedAddress = new Address(null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    recentSearch.getPostcode());
        }
        return selectedAddress;
    }


    @Override
    public void saveAddress(@Nullable final String line1,
                            @Nullable final String line2,
                            @Nullable final String line3,
                            @Nullable final String line4,
                            @Nullable final String city,
                            @Nullable final String postCode,
                            @Nullable final String addressName) {
        // Uses the values the user submitted, so edits made after prefilling are what get saved.
        final Address address = new Address(null, addressName, line1, line2, line3, line4, city, postCode);
        consumer.addAddress(authStateProvider.peekAuthToken(), address);
    }

    @Override
    public void deleteAddress(){}

    @Override
    public void setupUI() {
        // Built before the view calls so showAddress can fill the fields in the same pass that
        // sets line visibility.
        Address address = buildAddress(recentSearch);
        view.setUpActionBar(R.string.customer_details_toolbar_title_new_address);
        view.showAddress(addressLineCount, address);
        view.hideDeleteOption();
        // Must come before the indicate calls, which format hints with this stored format.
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
        return "/address_book/add_address_prefilled";
    }
}
