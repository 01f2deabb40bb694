/*
 * Drives the add and edit address screen. setupForAddress picks an AddressPresenterState
 * (prepopulated add, plain add, or edit), and the presenter then forwards save and delete to it,
 * while validateFields reports per-field errors to the AddressView. When a geocodable address is
 * required, geocodeAndSave first geocodes the entered fields through the Geolocator and saves only
 * on a usable result, counting attempts so the check can be skipped once a configured limit is
 * passed. Server outcomes arrive as bus events, received only between resume and pause, and are
 * logged and forwarded to the view; tracking, requirement, error and attempt state survive
 * recreation through getState and restoreState.
 */
package com.renvalio.app.ui.address;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.api.Consumer;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.events.consumer.AddAddressEvent;
import com.renvalio.api.events.consumer.DeleteAddressEvent;
import com.renvalio.api.events.consumer.UpdateAddressEvent;
import com.renvalio.app.R;
import com.renvalio.app.mvp.BasePresenter;
import com.renvalio.app.ui.address.view.AddressView;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.flags.Flag;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.experiment.fullstack.DeliveryAddressPostcodeOptionalFeature;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature;
import com.renvalio.location.api.geo.service.model.GeolocationResult;
import com.renvalio.location.api.geo.service.model.GeolocationResultKt;
import com.renvalio.location.api.geo.service.model.Result;
import com.renvalio.location.api.model.GeoApiResultStatus;
import com.renvalio.location.api.recentsearch.RecentSearch;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.api.GenericResponseCallback;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.api.subscription.Subscription;
import com.renvalio.utilities.formatting.Strings;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * Bundle keys under which getState stores the four restorable values; restoreState reads them
     * back with the same keys.
     */
    private static final String VIEW_TRACKED = "com.renvalio.app.ui.address.AddressPresenter.VIEW_TRACKED";
    private static final String REQUIRE_GEOCODABLE_ADDRESS = "com.renvalio.app.ui.address.AddressPresenter.REQUIRE_GEOCODABLE_ADDRESS";
    private static final String GEOCODING_ERROR = "com.renvalio.app.ui.address.AddressPresenter.GEOCODING_ERROR";
    private static final String GEOCODING_ATTEMPTS = "com.renvalio.app.ui.address.AddressPresenter.GEOCODING_ATTEMPTS";
    /**
     * Passed to the view's onValidationError methods in place of a string resource id to clear a
     * field's error.
     */
    public static final int NO_ERROR = -1;

    private final Bus bus;
    private final int addressLineCount;
    private final int extraFieldCount;
    private final String postcodeRegex;
    private final Consumer consumer;
    private final AuthStateProvider authStateProvider;
    private final EventLogger eventLogger;
    private final RecentSearchManager recentSearchManager;
    private final SuggestionSourceChecker suggestionSourceChecker;
    private final Geolocator geolocator;
    private final DynamicConfig dynamicConfig;
    private final CountryCode countryCode;
    private final CompositeSubscription subscriptions;
    private final FeatureFlagManager featureFlagManager;
    private final PrepopulateNewAddressesFeature prepopulateNewAddressesFeature;
    private final DeliveryAddressPostcodeOptionalFeature postcodeOptionalFeature;
    private final GeocodableAddressValidationFeature addressValidationFeature;
    private final GeocodableDeliveryBasketFeature deliveryBasketFeature;
    private final String regionCode;
    /**
     * Set once the screen event has been logged in setupForAddress, and persisted so a recreated
     * screen does not log it again.
     */
    private boolean viewTracked = false;
    @VisibleForTesting boolean requireGeocodableAddress = false;
    @VisibleForTesting boolean geocodingError = false;
    /**
     * Counts geocode requests started by geocodeAndSave; hasExceededValidationAttempts compares it
     * with the feature's maximum, and it is kept across recreation.
     */
    @VisibleForTesting Integer geocodingAttempts = 0;
    /**
     * Most recent geocode request; getState unsubscribes it and destroy cancels it along with
     * everything else in subscriptions.
     */
    private Subscription geocodeSubscription;

    /**
     * Null until setupForAddress runs; deleteAddress, saveAddress, logPostcodeHelpClick and the
     * bus handlers all dereference it, so setupForAddress must be called first.
     */
    private AddressPresenterState presenterState;

    public AddressPresenter(
        Bus bus,
        Consumer consumer,
        AuthStateProvider authStateProvider,
        int addressLineCount,
        int extraFieldCount,
        String postcodeRegex,
        EventLogger eventLogger,
        RecentSearchManager recentSearchManager,
        SuggestionSourceChecker suggestionSourceChecker,
        PrepopulateNewAddressesFeature prepopulateNewAddressesFeature,
        GeocodableDeliveryBasketFeature deliveryBasketFeature,
        GeocodableAddressValidationFeature addressValidationFeature,
        DeliveryAddressPostcodeOptionalFeature postcodeOptionalFeature,
        Geolocator geolocator,
        CountryCode countryCode,
        DynamicConfig dynamicConfig,
        CompositeSubscription subscriptions,
        String regionCode,
        FeatureFlagManager featureFlagManager
    ) {
        this.bus = bus;
        this.addressLineCount = addressLineCount;
        this.extraFieldCount = extraFieldCount;
        this.postcodeRegex = postcodeRegex;
        this.consumer = consumer;
        this.authStateProvider = authStateProvider;
        this.eventLogger = eventLogger;
        this.recentSearchManager = recentSearchManager;
        this.suggestionSourceChecker = suggestionSourceChecker;
        this.geolocator = geolocator;
        this.dynamicConfig = dynamicConfig;
        this.countryCode = countryCode;
        this.prepopulateNewAddressesFeature = prepopulateNewAddressesFeature;
        this.subscriptions = subscriptions;
        this.postcodeOptionalFeature = postcodeOptionalFeature;
        this.addressValidationFeature = addressValidationFeature;
        this.deliveryBasketFeature = deliveryBasketFeature;
        this.regionCode = regionCode;
        this.featureFlagManager = featureFlagManager;
    }

    /**
     * Stores the flag so getState persists it, then shows the error; setGeocodingErrorState reuses
     * this after a restore.
     */
    private void markGeocodingError() {
        geocodingError = true;
        getView().showGeocodingError();
    }

    private void logSimpleEvent(final String view, final String action, final String extra) {
        eventLogger.logEvent(TrackingEvent.builder().setType("Simple")
            .addData("screen", view)
            .addData("eventAction", action)
            .addData("eventExtra", extra)
            .build());
    }

    private void logSimpleV2Event(String screen, String category, String action, String label) {
        eventLogger.logEvent(TrackingEvent.builder().setType("SimpleV2")
            .addData("screen", screen)
            .addData("eventCategory", category)
            .addData("eventAction", action)
            .addData("eventLabel", label)
            .build());
    }

    private boolean isFilled(final String string) {
        return !Strings.isNullOrEmptyTrimmed(string);
    }

    private boolean isCityFilled(final String city) {
        return !Strings.isNullOrEmptyTrimmed(city);
    }

    /**
     * With the postcode-optional feature enabled every value passes, including null and empty;
     * otherwise the postcode must be non-null and match postcodeRegex in full, since
     * String.matches anchors the whole string.
     */
    private boolean isPostcodeValid(final String postcode) {
        return postcodeOptionalFeature.isFeatureEnabled() ||
            postcode != null && postcode.matches(postcodeRegex);
    }

    void deleteAddress() {
        presenterState.deleteAddress();
    }

    @Override
    public void destroy(boolean activityBeingDestroyed) {
        // Cancels every pending operation, including an in-flight geocode, so no callback reaches
        // a view that is being torn down.
        subscriptions.unsubscribeAndCancelOperations();
        super.destroy(activityBeingDestroyed);
    }

    void saveAddress(@Nullable final String addressLine1, @Nullable final String addressLine2, @Nullable final String addressLine3,
                     @Nullable final String addressLine4, @Nullable final String postcodeDistrict, @Nullable final String city,
                     @Nullable final String postcode) {
        presenterState.saveAddress(addressLine1, addressLine2, addressLine3, addressLine4, postcodeDistrict, city, postcode);
    }

    /**
     * The limit never applies while the delivery basket feature is enabled. Otherwise, with a
     * maximum of 2, the calls made at attempts 0, 1 and 2 each geocode and raise the count to 3,
     * so the fourth call saves without geocoding.
     */
    boolean hasExceededValidationAttempts() {
        return !deliveryBasketFeature.isFeatureEnabled() &&
            (geocodingAttempts > addressValidationFeature.getMaximumValidationAttempts());
    }

    @Override
    public Bundle getState() {
        Bundle state = new Bundle();
        state.putBoolean(VIEW_TRACKED, viewTracked);
        state.putBoolean(REQUIRE_GEOCODABLE_ADDRESS, requireGeocodableAddress);
        state.putBoolean(GEOCODING_ERROR, geocodingError);
        state.putInt(GEOCODING_ATTEMPTS, geocodingAttempts);

        // Unsubscribing the pending geocode while state is saved means its result is not delivered
        // after recreation; the stored geocodingError flag and attempt count carry the outcome so
        // far instead.
        if(geocodeSubscription != null){
            geocodeSubscription.unsubscribe();
        }

        return state;
    }

    /**
     * If a geocodable address is required, then perform a geocoding operation using the provided Address Fields to see if a usable address result is found
     * (a ROOFTOP result, or any result with a location when the delivery basket feature is enabled)
     * If such a result is found, then save address using entered values
     * If such a result is NOT found, mark as geocoding error and determine if view should show geocode error dialog
     * If no geocodable address is required, continue to save address normally with entered values
     * @param addressLine1 An address component value that will be used in validation when geocoding address
     * @param addressLine2 An address component value that will be saved
     * @param addressLine3 An address component value that will be saved
     * @param addressLine4 An address component value that will be saved
     * @param postcodeDistrict An address component value that will be used in validation when geocoding address
     * @param selectedPostcode A selection from postcode district that will always be saved
     * @param enteredPostcode A manually entered postcode that will override a selected postcode for saving
     */
    void geocodeAndSave(@Nullable final String addressLine1, @Nullable final String addressLine2, @Nullable final String addressLine3,
                        @Nullable final String addressLine4, @Nullable final String postcodeDistrict,
                        @Nullable final String selectedPostcode, @Nullable final String enteredPostcode) {
        // A blank or whitespace-only entered postcode falls back to the selected one; e.g. entered
        // "  " with selected "AB1" gives "AB1", while entered "CD2" wins over "AB1".
        final String postcodeInUse = Strings.isNullOrEmptyTrimmed(enteredPostcode) ? selectedPostcode : enteredPostcode;
        // Saves straight away when geocoding is not required or the attempt limit has been passed;
        // the selected postcode is passed in the city slot and postcodeInUse in the postcode slot.
        if (!requireGeocodableAddress || hasExceededValidationAttempts()) {
            saveAddress(addressLine1, addressLine2, addressLine3, addressLine4 ,postcodeDistrict, selectedPostcode, postcodeInUse);
        } else {
            final GenericResponseCallback<GeolocationResult> geocodeCallback = new GenericResponseCallback<GeolocationResult>() {
                @Override
                public void onSuccess(final GeolocationResult response) {
                    boolean addressExists = false;

                    // Any status other than OK leaves addressExists false, so it is handled like a
                    // missing address and marks a geocoding error.
                    if (response.getStatus() == GeoApiResultStatus.OK) {
                        Result locationResult = GeolocationResultKt.getFirstResultOrNull(response);

                        // With the delivery basket feature, any first result that has a location
                        // is accepted; without it, the first result's location type must be
                        // exactly "ROOFTOP".
                        if (deliveryBasketFeature.isFeatureEnabled()) {
                            addressExists = locationResult != null && locationResult.getGeometry() != null &&
                                locationResult.getGeometry().getLocation() != null;
                        } else {
                            addressExists = locationResult != null && locationResult.getGeometry() != null &&
                                locationResult.getGeometry().getLocationType() != null &&
                                locationResult.getGeometry().getLocationType().contentEquals("ROOFTOP");
                        }
                    }

                    if (addressExists) {
                        saveAddress(addressLine1, addressLine2, addressLine3, addressLine4, postcodeDistrict, selectedPostcode, postcodeInUse);
                    } else {
                        markGeocodingError();
                    }
                }

                @Override
                public void onFailure(final Throwable throwable) {
                    // A failed request is reported the same way as an unusable result, and nothing
                    // is saved.
                    markGeocodingError();
                }
            };
            geocodeSubscription = geolocator.getGeocodedAddressesFromAddressFields(addressLine1,
                selectedPostcode, postcodeDistrict, countryCode, dynamicConfig.getGooglePlacesKey(), geocodeCallback);
            subscriptions.add(geocodeSubscription);
            // Incremented when the request starts rather than when it answers, so a request that
            // is cancelled or fails still counts toward the limit.
            geocodingAttempts += 1;
        }
    }

    void setupForAddress(@Nullable final Address address) {
        // Total number of fields the state displays; addressLineCount alone is the number of lines
        // marked and validated as required.
        int lineCount = addressLineCount + extraFieldCount;
        // Holds whether the postcode-optional feature is on; the states mark the postcode as
        // required only when this is false.
        boolean postcodeRequired = postcodeOptionalFeature.isFeatureEnabled();
        boolean postcodeHelpEnabled = featureFlagManager.isFlagEnabled(Flag.ADDRESS_BOOK_POSTCODE_HELP);
        if (address == null) { // Adding new address
            RecentSearch recentSearch = recentSearchManager.getMostRecentSearch();
            // Prepopulation needs the feature enabled and a non-empty most recent search;
            // otherwise a blank add form is used.
            if (prepopulateNewAddressesFeature.isFeatureEnabled() && recentSearch != null && !recentSearch.isEmpty()) {
                // only show hint on required fields
                final String requiredTextHintFormat = "%s*";
                presenterState = new AddPrepopulatedAddressPresenterState(lineCount, addressLineCount, postcodeRequired, postcodeHelpEnabled,
                    requiredTextHintFormat, getView(), consumer, authStateProvider, recentSearch, suggestionSourceChecker, regionCode);
            } else {
                final String requiredTextHintFormat = "%s*";
                presenterState = new AddAddressPresenterState(lineCount, addressLineCount, postcodeRequired, postcodeHelpEnabled,
                    requiredTextHintFormat, getView(), consumer, authStateProvider);
            }
        } else { // Editing existing address
            final String requiredTextHintFormat = "%s*";
            presenterState = new EditAddressPresenterState(lineCount, addressLineCount, postcodeRequired, postcodeHelpEnabled,
                requiredTextHintFormat, address, address.getAddressId(), getView(), consumer, authStateProvider);
        }

        // Logged at most once per screen instance, under the chosen state's screen name, because
        // viewTracked survives restoreState.
        if (!viewTracked) {
            String screenEventName = presenterState.getScreenEventName();
            eventLogger.logEvent(TrackingEvent.builder().setType("Screen")
                .addData("screen", screenEventName)
                .build());
            viewTracked = true;
        }

        // Runs after presenterState is assigned and tracking is done, so the view is configured by
        // the state chosen above.
        presenterState.setupUI();
    }

    void setRequireGeocodableAddress(boolean shouldBeRequired) {
        // If neither the delivery basket feature nor validation of new and edited addresses is
        // enabled, the call is ignored and the previous value stays, which is false unless it was
        // restored.
        boolean isEnabled = deliveryBasketFeature.isFeatureEnabled() ||
            (addressValidationFeature.isFeatureEnabled() && addressValidationFeature.getShouldValidateNewAndEditedAddresses());
        if (isEnabled) {
            requireGeocodableAddress = shouldBeRequired;
        }
    }

    void logPostcodeHelpClick() {
        // The edit screen name selects the edit action; any other screen name, such as those of
        // the add states, logs the add action.
        String eventAction = presenterState.getScreenEventName().equalsIgnoreCase("/address_book/edit_address") ? "form_edit_address" : "form_add_address";
        logSimpleV2Event(presenterState.getScreenEventName(), "engagement", eventAction, "click_help_postcode");
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onEvent(final DeleteAddressEvent event) {
        // Success is checked before network error, so a successful event is never shown as an
        // error; any other failure gets the delete-specific error.
        if (event.getIsSuccess()) {
            logSimpleEvent(presenterState.getScreenEventName(), "tap", "address removed");
            getView().onDeleteAddressSuccess(event.getAddress());
        } else if (event.getIsNetworkError()) {
            getView().showNetworkError();
        } else {
            getView().onDeleteAddressError();
        }
    }

    /**
     * Checks every field instead of stopping at the first failure, so each field shows or clears
     * its own error; addressLines must hold at least addressLineCount entries or get throws.
     */
    boolean validateFields(final List<String> addressLines, final String city, final String postcode) {
        boolean valid = true;

        // Only the first addressLineCount lines are checked; any extra fields are optional.
        for (int i = 0; i < addressLineCount; i++) {
            if (!isFilled(addressLines.get(i))) {
                getView().onValidationErrorAddressLine(i, R.string.address_book_input_error_address_line);
                valid = false;
            } else {
                getView().onValidationErrorAddressLine(i, NO_ERROR);
            }
        }

        if (!isCityFilled(city)) {
            getView().onValidationErrorCity(R.string.address_book_input_error_city);
            valid = false;
        } else {
            getView().onValidationErrorCity(NO_ERROR);
        }

        if (!isPostcodeValid(postcode)) {
            getView().onValidationErrorPostcode(R.string.address_book_input_error_postcode);
            valid = false;
        } else {
            getView().onValidationErrorPostcode(NO_ERROR);
        }

        return valid;
    }

    @Override
    public void pause() {
        super.pause();
        // After this the Subscribe handlers stop receiving add, update and delete results until
        // resume registers again.
        bus.unregister(this);
    }

    @Override
    public void restoreState(Bundle state) {
        // Missing keys fall back to the field initial values, so an empty Bundle leaves a fresh
        // presenter state.
        viewTracked = state.getBoolean(VIEW_TRACKED, false);
        requireGeocodableAddress = state.getBoolean(REQUIRE_GEOCODABLE_ADDRESS, false);
        geocodingError = state.getBoolean(GEOCODING_ERROR, false);
        geocodingAttempts = state.getInt(GEOCODING_ATTEMPTS, 0);

        super.restoreState(state);
    }

    @Override
    public void resume() {
        // Registering lets the three onEvent handlers receive bus events; pause undoes it.
        bus.register(this);
    }

    /**
     * If provided boolean value is true, then this will show a geocoding error message
     * This should be used when restoring state and reflecting latest response status
     * @param restoredGeocodingErrorValue indicates if a geocoding error state should be applied
     */
    public void setGeocodingErrorState(boolean restoredGeocodingErrorValue) {
        // A false value does nothing, so an error already on screen is not cleared here.
        if (restoredGeocodingErrorValue) {
            markGeocodingError();
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onEvent(AddAddressEvent event) {
        // Same success, then network error, then other error order as the delete handler, with the
        // add-specific view callbacks.
        if (event.getIsSuccess()) {
            logSimpleEvent(presenterState.getScreenEventName(), "tap", "address added");
            getView().onAddAddressSuccess(event.getAddress());
        } else if (event.getIsNetworkError()) {
            getView().showNetworkError();
        } else {
            getView().onAddAddressError();
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onEvent(UpdateAddressEvent event) {
        // Same order again, with the update-specific view callbacks.
        if (event.getIsSuccess()) {
            logSimpleEvent(presenterState.getScreenEventName(), "tap", "address updated");
            getView().onUpdateAddressSuccess(event.getAddress());
        } else if (event.getIsNetworkError()) {
            getView().showNetworkError();
        } else {
            getView().onUpdateAddressError();
        }
    }
}
