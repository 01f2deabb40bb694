/*
 * Drives the checkout customer-details screen. On resume it loads user details, addresses and
 * terms state, fills the view from the shared CustomerDetailsData, and validates name, phone,
 * email and address both live, through debounced text streams, and on submit. A valid submit
 * either sends a user update or runs a credential check, and a fresh token leads through
 * CredentialCheckerCallback to a basket orderability check, with the selected address optionally
 * geocoded first. Most Rx chains end at the fragment's PAUSE event, geocoding subscriptions are
 * released in destroy, and viewTracked and geocodingAttempts survive recreation through getState
 * and restoreState.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.data.consumer.AddressResponse;
import com.renvalio.api.data.consumer.BasketOrderDetailsResponse;
import com.renvalio.api.data.consumer.GeoPosition;
import com.renvalio.api.data.consumer.UserDetails;
import com.renvalio.api.data.consumer.UserDetailsUpdateResponse;
import com.renvalio.api.data.error.ErrorResponse;
import com.renvalio.api.data.error.JEError;
import com.renvalio.app.R;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.data.customerdetails.CustomerDetailsData;
import com.renvalio.app.data.customerdetails.CustomerDetailsInitialData;
import com.renvalio.app.feature.checkout.basket.BasketInformationCompat;
import com.renvalio.app.mvp.BasePresenter;
import com.renvalio.app.util.LifecycleHandler;
import com.renvalio.app.util.validation.DefaultValidation;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.location.api.geo.service.model.GeolocationResult;
import com.renvalio.location.api.geo.service.model.GeolocationResultKt;
import com.renvalio.location.api.geo.service.model.Location;
import com.renvalio.location.api.geo.service.model.Result;
import com.renvalio.location.api.model.GeoApiResultStatus;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.network.RetrofitException;
import com.renvalio.utilities.api.GenericResponseCallback;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.api.subscription.Subscription;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CustomerDetailsPresenter extends BasePresenter<CustomerDetailsView> {

    /**
     * Bundle key for viewTracked, so that recreating the screen does not log the checkout
     * analytics events a second time.
     */
    private static final String BUNDLE_VIEW_TRACKED = "CustomerDetailsPresenter.Bundle.ViewTracked";

    /**
     * Bundle key for geocodingAttempts, so the retry cap checked in isGeocodingRetryAllowed keeps
     * counting across recreation.
     */
    private static final String BUNDLE_GEOCODING_ATTEMPTS = "CustomerDetailsPresenter.Bundle.GeocodingAttempts";

    private final BasketInformationCompat basketInformation;

    private final CustomerDetailsInteractor interactor;

    private final RenvaLioPreferences preferences;

    private final EventLogger eventLogger;

    private final AccountCredentialChecker credentialChecker;

    private final Resources resources;

    private final Validation validation;

    private final LifecycleHandler<FragmentEvent> lifecycleHandler;

    private final GeocodableDeliveryBasketFeature deliveryBasketFeature;

    private final GeocodableAddressValidationFeature addressValidationFeature;

    private final Geolocator geolocator;

    private final CompositeSubscription subscriptions;

    private final CountryCode countryCode;

    private final DynamicConfig dynamicConfig;

    /**
     * Null or empty means no address book is held; once a non-empty list is stored,
     * applyAddressResponse ignores later lists until invalidateAddresses clears this.
     */
    private List<Address> addresses;

    /**
     * Address used for basket checks and geocoding; validateAddressSelected fails while it is
     * null, and checkBasket reads it directly.
     */
    private Address selectedAddress;

    /**
     * Shared instance from getInstance holding the edited name, phone and email plus the cached
     * initial data, so these values are not tied to one presenter.
     */
    private CustomerDetailsData customerDetailsData = CustomerDetailsData.getInstance();

    /**
     * Starts true, so a submit made before updateDetailsIncomplete has run sends a user update
     * instead of going straight to the token check.
     */
    private boolean detailsIncomplete = true;

    private boolean viewTracked = false;

    /**
     * Set by invalidateAddresses; while true, needsInitialDataRefresh asks for a fresh fetch
     * instead of the cached initial data.
     */
    private boolean addressesStale = false;

    /**
     * Counts rooftop geocoding checks started from handleBasketResponse; isGeocodingRetryAllowed
     * compares it against the feature's maximum attempts.
     */
    @VisibleForTesting
    Integer geocodingAttempts = 0;

    /**
     * Inputs of the latest submitUserUpdate, replayed by retryLastRequest; handleUpdateResponse
     * nulls a field when the server reports an error for it.
     */
    private String lastUpdateName;

    private String lastUpdateEmail;

    private String lastUpdatePhone;

    /**
     * Coordinates from the credential-path geocode, reused by the BASKET_CHECK_WITH_GEOPOSITION
     * retry; set to null when geocoding gave no usable location.
     */
    private GeoPosition geoPosition;

    /**
     * Kept in a field as well as in subscriptions so getState can cancel this lookup on its own.
     */
    private Subscription geocodeSubscription;

    private Subscription credentialGeocodeSubscription;

    /**
     * Stores the collaborators, builds its own DefaultValidation, and registers the callback that
     * receives token-check results.
     */
    CustomerDetailsPresenter(BasketInformationCompat basketInformation, Resources resources,
                             CustomerDetailsInteractor interactor, RenvaLioPreferences preferences,
                             AccountCredentialChecker credentialChecker,
                             LifecycleHandler<FragmentEvent> lifecycleHandler, EventLogger eventLogger,
                             GeocodableDeliveryBasketFeature deliveryBasketFeature,
                             GeocodableAddressValidationFeature addressValidationFeature,
                             Geolocator geolocator, CompositeSubscription subscriptions, DynamicConfig dynamicConfig, CountryCode countryCode) {

        this.resources = resources;
        this.eventLogger = eventLogger;
        this.validation = new DefaultValidation();
        this.basketInformation = basketInformation;
        this.interactor = interactor;
        this.preferences = preferences;
        this.lifecycleHandler = lifecycleHandler;
        this.credentialChecker = credentialChecker;
        // The callback must be in place before any checkIfUserTokenExpiring call, because
        // tokenIsFresh is what continues checkout.
        this.credentialChecker.setCallback(new CredentialCheckerCallback());
        this.deliveryBasketFeature = deliveryBasketFeature;
        this.addressValidationFeature = addressValidationFeature;
        this.geolocator = geolocator;
        this.subscriptions = subscriptions;
        this.dynamicConfig = dynamicConfig;
        this.countryCode = countryCode;
    }

    /**
     * Receives the outcome of credentialChecker's token check; each callback updates the view, and
     * tokenIsFresh continues checkout with the edited values stored in customerDetailsData.
     */
    private class CredentialCheckerCallback implements AccountCredentialChecker.Callback {
        @Override
        public void tokenIsFresh() {
            // Delivery baskets with the delivery-basket feature on are geocoded first and checked
            // with coordinates; every other basket gets the plain basket check.
            if (basketInformation.isBasketForDelivery() && deliveryBasketFeature.isFeatureEnabled()) {
                geocodeAndCheckout();
            } else {
                checkBasket(customerDetailsData.getEditedName(),
                        customerDetailsData.getEditedEmail(),
                        customerDetailsData.getEditedPhone());
            }
        }

        private void geocodeAndCheckout() {
            GenericResponseCallback<GeolocationResult> responseCallback = new GenericResponseCallback<GeolocationResult>() {
                @Override
                public void onSuccess(GeolocationResult result) {
                    // A non-OK status takes the same path as a result without geometry:
                    // geoPosition is cleared and the address editor opens.
                    if (result.getStatus() == GeoApiResultStatus.OK) {
                        Result firstResultOrNull = GeolocationResultKt.getFirstResultOrNull(result);
                        if (firstResultOrNull != null
                                && firstResultOrNull.getGeometry() != null
                                && firstResultOrNull.getGeometry().getLocation() != null
                                && firstResultOrNull.getGeometry().getLocationType() != null) {
                            Location geoLocation = firstResultOrNull.getGeometry().getLocation();
                            geoPosition = new GeoPosition(geoLocation.getLat(), geoLocation.getLng());
                            checkBasketWithGeoposition(customerDetailsData.getEditedName(),
                                    customerDetailsData.getEditedEmail(),
                                    customerDetailsData.getEditedPhone(),
                                    geoPosition);
                            // Returning here skips the fall-through below, which would otherwise
                            // open the address editor after the check has started.
                            return;
                        }
                    }
                    // Cleared so a later geoposition retry does not send coordinates from an
                    // earlier address.
                    geoPosition = null;
                    getView().openAddressBookEdit(selectedAddress, true);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    getView().showUnknownError();
                }
            };
            // Held in a field so getState can cancel it, and in subscriptions so destroy cancels
            // it.
            credentialGeocodeSubscription = geolocator.getGeocodedAddressesFromAddressFields(selectedAddress.getLine1(),
                    selectedAddress.getZipCode(),
                    selectedAddress.getCity(),
                    countryCode,
                    dynamicConfig.getGooglePlacesKey(),
                    responseCallback);
            subscriptions.add(credentialGeocodeSubscription);
        }


        @Override
        public void checkInProgress() {
            getView().showLoading();
        }

        @Override
        public void loginUnsuccessful() {
            getView().unsuccessfulRelogin();
        }

        @Override
        public void tokenRefreshUnsuccessful() {
            getView().unableToProceedCheckout();
        }
    }

    /**
     * Trims and then removes every plain space character, so " 07 123 456 " becomes "07123456";
     * null is passed through.
     */
    private String removeSpaces(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }

        return phoneNumber.trim().replace(" ", "");
    }

    private SpannableString buildTermsConditionsLink() {
        String link = resources.getString(R.string.customer_details_accept_terms_conditions_link);
        String format = resources.getString(R.string.customer_details_accept_terms_conditions_message);
        String finalString = String.format(format, link);

        int startSpan = finalString.indexOf(link);
        int endSpan = startSpan + link.length();

        SpannableString returnString = new SpannableString(finalString);
        returnString.setSpan(new UnderlineSpan(), startSpan, endSpan, 0);

        return returnString;
    }

    /**
     * Network failures show the network error and HTTP 401 shows the unauthorized error. Anything
     * else has its body parsed as ErrorResponse, where code 40003 marks the address field and any
     * other code shows the unknown error.
     */
    private void handleRequestError(RetrofitException error) {
        try {
            if (error.getKind() == RetrofitException.Kind.NETWORK) {
                getView().showNetworkError();
            } else if (error.getKind() == RetrofitException.Kind.HTTP && error.getResponse().code() == 401) {
                getView().showUnauthorizedError();
            } else {
                ErrorResponse errorResponse = error.getErrorBodyAs(ErrorResponse.class);

                if (errorResponse.getCode() == 40003) {
                    getView().setAddressError();
                } else {
                    getView().showUnknownError();
                }
            }
        } catch (Exception e) {
            getView().showUnknownError();
        }
    }

    private boolean isNullOrEmpty(String target) {
        return target == null || target.isEmpty();
    }

    private boolean nameMatchesEmail(String editedName) {
        String editedEmail = customerDetailsData.getEditedEmail();

        // An email without "@" has no local part, so its letters are taken from the whole string.
        if (!editedEmail.isEmpty() && !editedEmail.contains("@")) {
            return !editedEmail.replaceAll("[^A-Za-z]", "").equals(editedName);
        }

        return editedEmail.isEmpty() || !editedEmail.substring(0, editedEmail.indexOf("@")).replaceAll("[^A-Za-z]", "").equals(editedName);
    }

    /**
     * Copies the zip code into an empty post code before the request. The continue button shows
     * progress while it runs, the result is dropped after PAUSE, and an orderable check goes on to
     * handleBasketResponse.
     */
    private void checkBasket(String name, String email, String phoneNumber) {
        if (selectedAddress.getPostCode() == null || selectedAddress.getPostCode().isEmpty()) {
            selectedAddress.setPostCode(selectedAddress.getZipCode());
        }

        interactor.checkOrderDetailsForBasket(basketInformation.getBasketId(), name, email, phoneNumber, selectedAddress)
                .doOnSubscribe(() -> getView().showContinueButtonStateIndeterminate(true))
                .doOnTerminate(() -> getView().showContinueButtonStateIndeterminate(false))
                .compose(lifecycleHandler.<BasketOrderDetailsResponse>bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(this::handleBasketResponse, this::handleError);
    }

    /**
     * Same flow as checkBasket, but the interactor also receives the geocoded position.
     */
    private void checkBasketWithGeoposition(String name, String email, String phoneNumber, GeoPosition geoPosition) {
        if (selectedAddress.getPostCode() == null || selectedAddress.getPostCode().isEmpty()) {
            selectedAddress.setPostCode(selectedAddress.getZipCode());
        }

        interactor.checkOrderDetailsWithGeoPosition(basketInformation.getBasketId(), name, email, phoneNumber, selectedAddress, geoPosition)
                .doOnSubscribe(() -> getView().showContinueButtonStateIndeterminate(true))
                .doOnTerminate(() -> getView().showContinueButtonStateIndeterminate(false))
                .compose(lifecycleHandler.<BasketOrderDetailsResponse>bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(this::handleBasketResponse, this::handleError);
    }

    /**
     * Shared by resume and retryLastRequest, so both paths load initial data the same way.
     */
    private Observable<CustomerDetailsInitialData> fetchInitialData() {
        return interactor.fetchCustomerDetailsInitialData();
    }

    /**
     * All four conditions must hold: a delivery basket, a restaurant name containing a fixed brand
     * string, the address validation feature enabled, and attempts below its maximum. For example,
     * with a maximum of 2 it is allowed at attempts 0 and 1, and no longer once the count reaches
     * 2.
     */
    private Boolean isGeocodingRetryAllowed() {
        return basketInformation.isBasketForDelivery() &&
                basketInformation.getRestaurantName().contains("Burger King") &&
                addressValidationFeature.isFeatureEnabled() &&
                addressValidationFeature.getMaximumValidationAttempts() > geocodingAttempts;
    }

    /**
     * Writes the three fields into the shared data; pause uses it to snapshot the view's current
     * values.
     */
    private void applyUserDetails(UserDetails editedUserDetails) {
        customerDetailsData.setEditedName(editedUserDetails.getName());
        customerDetailsData.setEditedPhone(editedUserDetails.getPhoneNumber());
        customerDetailsData.setEditedEmail(editedUserDetails.getEmail());
    }

    /**
     * UserDetails takes email before phone, so the arguments are reordered here.
     */
    private void applyEditedDetails(String name, String phone, String email) {
        UserDetails editedUserDetails = new UserDetails(name, email, true, phone, false);
        applyUserDetails(editedUserDetails);
    }

    /**
     * Combines the four field validity streams to enable the continue button. combineLatest emits
     * only after every stream has emitted, and empty text is filtered out, so the button state
     * first updates once each field has non-empty text. Pickup baskets count the address as always
     * valid. Resume subscribes again each time, since PAUSE ends this chain.
     */
    private void observeFormValidity() {
        Observable<Boolean> name = debounceValidation(
                getView().getNameTextChange(),
                input -> validateName(input.toString()));

        Observable<Boolean> phone = debounceValidation(
                getView().getPhoneTextChange(),
                input -> validatePhoneNumber(input.toString()));

        Observable<Boolean> email = debounceValidation(
                getView().getEmailTextChange(),
                input -> validateEmail(input.toString()));

        Observable<Boolean> address = basketInformation.isBasketForDelivery() ?
                debounceValidation(getView().getAddressTextChange(), input -> validateAddressSelected()) :
                Observable.just(true);

        Observable.combineLatest(name, phone, email, address, (n, p, e, a) -> n && p && e && a)
                .distinctUntilChanged()
                .compose(lifecycleHandler.<Boolean>bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(getView()::showContinueButton);
    }

    /**
     * Logs the checkout and screen-view events at most once while viewTracked stays false; the
     * flag is restored from the bundle.
     */
    private void trackCheckoutViewed() {
        if (!viewTracked) {
            TrackingEvent checkoutEvent = TrackingEvent.builder()
                    .setType("CompleteBasket")
                    .addData("checkoutType", "Native")
                    .addData("basketAmount", basketInformation.getBasketTotal())
                    .addData("trId", Long.toString(basketInformation.getBasketRestaurantId()))
                    .build();
            eventLogger.logEvent(checkoutEvent);

            TrackingEvent screenViewedEvent = TrackingEvent.builder()
                    .setType("Screen")
                    .addData("screen", "/checkout/user_details")
                    .build();
            eventLogger.logEvent(screenViewedEvent);

            viewTracked = true;
        }
    }

    /**
     * Returns whether an update was sent. submitDetails runs the token check itself only when this
     * is false; otherwise handleUpdateResponse runs it after a fully successful update.
     */
    private boolean updateIfDetailsIncomplete(@Nullable String name, @Nullable String phone, @Nullable String email) {
        final boolean detailsIncomplete = isDetailsIncomplete();

        if (detailsIncomplete) {
            submitUserUpdate(name, phone, email);
        }

        return detailsIncomplete;
    }

    /**
     * Continues only when the first geocoding result has a "ROOFTOP" location type. Any other
     * status or type, and any failure, opens the address editor.
     */
    private void geocodeAddressForCheckout() {
        GenericResponseCallback<GeolocationResult> responseCallback = new GenericResponseCallback<GeolocationResult>() {
            @Override
            public void onSuccess(GeolocationResult result) {
                if (result.getStatus() == GeoApiResultStatus.OK) {
                    Result firstResultOrNull = GeolocationResultKt.getFirstResultOrNull(result);
                    if(firstResultOrNull != null &&
                            firstResultOrNull.getGeometry() != null &&
                            firstResultOrNull.getGeometry().getLocationType() != null &&
                            firstResultOrNull.getGeometry().getLocationType().contentEquals("ROOFTOP")) {
                        getView().continueDone();
                        return;
                    }
                }

                getView().openAddressBookEdit(selectedAddress, true);
            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().openAddressBookEdit(selectedAddress, true);
            }
        };

        // Uses the post code, which the basket check has already filled from the zip code when it
        // was empty.
        geocodeSubscription = geolocator.getGeocodedAddressesFromAddressFields(selectedAddress.getLine1(),
                selectedAddress.getPostCode(),
                selectedAddress.getCity(),
                countryCode,
                dynamicConfig.getGooglePlacesKey(),
                responseCallback);
        subscriptions.add(geocodeSubscription);
    }

    /**
     * Short-circuits, so each validator runs only if the ones before it passed; each also sets or
     * clears its own view error and may store the value.
     */
    private boolean isFormValid(String name, String phoneNumber, String email) {
        return validateName(name)
                && validatePhoneNumber(phoneNumber)
                && validateEmail(email)
                && validateAddressSelected();
    }

    private void updateDetailsIncomplete(UserDetails user) {
        detailsIncomplete = isNullOrEmpty(user.getEmail()) ||
                isNullOrEmpty(user.getPhoneNumber()) ||
                (!isNullOrEmpty(user.getName()) && !nameMatchesEmail(user.getName()));
    }

    /**
     * Waits for 500 ms without typing and moves to the main thread because mappers touch the view.
     * It drops empty text, validates, and suppresses repeated results, so typing "Ann" quickly
     * runs the validation once.
     */
    private Observable<Boolean> debounceValidation(Observable<CharSequence> field, Func1<CharSequence, Boolean> mapper) {
        return field
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(input -> !input.toString().isEmpty())
                .map(mapper)
                .distinctUntilChanged();
    }

    /**
     * True when nothing is cached, when the cache lacks user details or addresses, or after
     * invalidateAddresses.
     */
    Observable<Boolean> needsInitialDataRefresh(CustomerDetailsInitialData initialData) {
        return Observable.just(initialData == null || initialData.getUserDetails() == null || initialData.getAddressResponse() == null || addressesStale);
    }

    /**
     * Stores the name and returns true only when it differs from the stored edited name.
     */
    boolean updateEditedName(String name) {
        if (!name.equals(customerDetailsData.getEditedName())) {
            customerDetailsData.setEditedName(name);
            return true;
        }

        return false;
    }

    /**
     * Stores the first non-empty address list and picks the selection. The default id is used, or
     * the first address's id when it is null or 0, and a non-zero last-selected id from
     * preferences overrides both. For example, with ids [5, 7], default 7 and preference 0,
     * address 7 is chosen; with preference 9 nothing matches and address 5 is used.
     */
    void applyAddressResponse(AddressResponse addressResponse) {
        if (addressResponse != null && addressResponse.getAddresses() != null && !addressResponse.getAddresses().isEmpty()) {
            // Keeps the list already held, so a later response cannot replace it before
            // invalidateAddresses runs.
            if (addresses != null && !addresses.isEmpty()) {
                return;
            }

            addresses = addressResponse.getAddresses();

            Integer selectedAddressId = addressResponse.getDefaultAddressId();

            if (selectedAddressId == null || selectedAddressId == 0) {
                selectedAddressId = addresses.get(0).getAddressId();
            }

            if (preferences.getLastSelectedAddressId() != 0) {
                selectedAddressId = preferences.getLastSelectedAddressId();
            }

            // Compares boxed ids by value; if several addresses share the id, the last one wins.
            for (Address a : addresses) {
                if (a.getAddressId().equals(selectedAddressId)) {
                    selectedAddress = a;
                }
            }

            // Falls back to the first address when no id matched or an earlier selection is not in
            // this list.
            if (selectedAddress == null || !addresses.contains(selectedAddress)) {
                selectedAddress = addresses.get(0);
            }

            if (basketInformation.isBasketForDelivery()) {
                getView().setAddress(selectedAddress.toString());
            } else {
                getView().hideAddressField();
            }
        } else {
            // An empty or missing response clears the list, and blanks the address field only if
            // an address had been selected.
            if (addresses != null && !addresses.isEmpty()) {
                addresses = null;
            }

            if (selectedAddress != null) {
                selectedAddress = null;
                getView().setAddress("");
            }
        }
    }

    /**
     * An orderable basket either starts the rooftop geocoding check, counting the attempt, or
     * continues directly. A non-orderable basket marks the address for an invalid zip code and
     * shows the unknown error otherwise.
     */
    void handleBasketResponse(BasketOrderDetailsResponse basketOrderDetailsResponse) {
        if (basketOrderDetailsResponse.isOrderable()) {
            if (isGeocodingRetryAllowed()) {
                geocodeAddressForCheckout();
                geocodingAttempts++;
            } else {
                getView().continueDone();
            }
        } else {
            if (basketOrderDetailsResponse.isInvalidZipcode()) {
                getView().setAddressError();
            } else {
                getView().showUnknownError();
            }
        }
    }

    /**
     * Always installs the underlined link, and requires acceptance only when the terms have not
     * been accepted yet.
     */
    void showTermsState(Boolean hasAcceptedTerms) {
        getView().setupTermsAndConditionsLink(buildTermsConditionsLink());
        getView().userHaveToAcceptTerms(!hasAcceptedTerms);
    }

    /**
     * Requests user details and ignores the result; only errors reach the view, through
     * handleError. This chain is not bound to the lifecycle.
     */
    void refreshCustomerData() {
        interactor.requestUserDetails().subscribe(userDetails -> {
            // do nothing
        }, this::handleError);
    }

    /**
     * Only RetrofitException is mapped to a view state; any other throwable is dropped without
     * changing the view.
     */
    void handleError(Throwable error) {
        if (error instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) error;
            handleRequestError(retrofitException);
        }
    }

    /**
     * Prefers values the user already edited over server values. The phone comes from the server
     * only when none is stored. A valid server email is shown, hidden and stored, and the email is
     * also hidden after an update that sent a non-empty email. The server name is taken only when
     * no name is stored and it passes nameMatchesEmail, and then the completeness flag is
     * recomputed.
     */
    void showUserDetails(UserDetails user) {
        if (customerDetailsData.getEditedPhone().isEmpty()) {
            customerDetailsData.setEditedPhone(user.getPhoneNumber());
        }

        if (customerDetailsData.getEditedPhone().isEmpty()) {
            customerDetailsData.setEditedPhone(user.getPhoneNumber());
        }

        getView().setPhoneNumber(customerDetailsData.getEditedPhone());

        if (!isNullOrEmpty(user.getEmail()) && validation.isEmailValid(user.getEmail())) {
            getView().setEmail(user.getEmail());
            getView().hideEmail();
            customerDetailsData.setEditedEmail(user.getEmail());
        }

        if (lastUpdateEmail != null && !lastUpdateEmail.isEmpty()) {
            getView().hideEmail();
        }

        if (customerDetailsData.getEditedName().isEmpty() && nameMatchesEmail(user.getName())) {
            customerDetailsData.setEditedName(user.getName());
        }

        setName(customerDetailsData.getEditedName());
        updateDetailsIncomplete(user);

        if (!user.isCanChangePhoneNumber()) {
            getView().disablePhoneNumberInput();
        }
    }

    /**
     * A fully successful update starts the token check, which leads through tokenIsFresh to the
     * basket check. On errors, each failing field's last value is cleared and its error is shown,
     * and the partial-success callback runs.
     */
    void handleUpdateResponse(UserDetailsUpdateResponse userDetailsUpdateResponse) {
        if (!userDetailsUpdateResponse.hasErrors()) {
            credentialChecker.checkIfUserTokenExpiring();
            getView().onUpdateUserDetailsSuccess();
        } else {
            JEError nameError = userDetailsUpdateResponse.getErrorForName();

            if (nameError != null && nameError.isValidationError()) {
                lastUpdateName = null;
                getView().setNameValidationError();
            }

            JEError phoneError = userDetailsUpdateResponse.getErrorForPhoneNumber();

            if (phoneError != null) {
                lastUpdatePhone = null;

                if (phoneError.isValidationError()) {
                    getView().setPhoneNumberValidationError();
                } else if (phoneError.isDuplicateError()) {
                    getView().setPhoneDuplicateError();
                } else if (phoneError.isChangeForbidden()) {
                    getView().setPhoneChangeForbiddenError();
                }
            }

            JEError emailError = userDetailsUpdateResponse.getErrorForEmail();

            if (emailError != null) {
                lastUpdateEmail = null;

                if (emailError.isValidationError()) {
                    getView().setEmailValidationError();
                } else if (emailError.isDuplicateError()) {
                    getView().setEmailDuplicateError();
                }
            }

            getView().onUpdateUserDetailsPartialSuccess();
        }
    }

    /**
     * Cancels pending operations in the composite, including geocoding lookups, before the base
     * presenter tears down.
     */
    @Override
    public void destroy(boolean configChanging) {
        subscriptions.unsubscribeAndCancelOperations();
        super.destroy(configChanging);
    }

    /**
     * Clearing the list lets applyAddressResponse accept a new one, and the stale flag makes the
     * next resume fetch again.
     */
    void invalidateAddresses() {
        addresses = null;
        addressesStale = true;
    }

    /**
     * Cancels any in-flight geocoding lookups before saving the tracked flag and the attempt
     * count.
     */
    @Override
    public Bundle getState() {
        if(geocodeSubscription != null) {
            geocodeSubscription.unsubscribe();
        }
        if(credentialGeocodeSubscription != null) {
            credentialGeocodeSubscription.unsubscribe();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_VIEW_TRACKED, viewTracked);
        bundle.putInt(BUNDLE_GEOCODING_ATTEMPTS, geocodingAttempts);
        return bundle;
    }

    /**
     * Records the inputs for retryLastRequest before sending; note that the interactor takes
     * phone, email and then name.
     */
    void submitUserUpdate(@Nullable String name, @Nullable String phone, @Nullable String email) {
        lastUpdateName = name;
        lastUpdatePhone = phone;
        lastUpdateEmail = email;

        interactor.updateUserDetails(phone, email, name)
                .doOnSubscribe(() -> getView().showContinueButtonStateIndeterminate(true))
                .doOnTerminate(() -> getView().showContinueButtonStateIndeterminate(false))
                .compose(lifecycleHandler.<UserDetailsUpdateResponse>bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(this::handleUpdateResponse, this::handleError);
    }

    /**
     * Pushes only non-empty stored values, so existing field text is not overwritten with blanks.
     */
    void showEditedDetails() {
        if (!customerDetailsData.getEditedName().isEmpty()) {
            getView().setName(customerDetailsData.getEditedName());
        }

        if (!customerDetailsData.getEditedPhone().isEmpty()) {
            getView().setPhoneNumber(customerDetailsData.getEditedPhone());
        }

        if (!customerDetailsData.getEditedEmail().isEmpty()) {
            getView().setEmail(customerDetailsData.getEditedEmail());
        }
    }

    /**
     * Caching here lets the next resume reuse the data through
     * getCustomerDetailsInitialDataObservable.
     */
    void storeInitialData(CustomerDetailsInitialData initialData) {
        customerDetailsData.setCustomerDetailsInitialData(initialData);
    }

    /**
     * Snapshots the view's current field values into the shared data so showEditedDetails can
     * restore them on resume.
     */
    @Override
    public void pause() {
        credentialChecker.unregisterEventbus();
        applyUserDetails(getView().getEditedUserDetails());
    }

    /**
     * The retry flag is true when either geocoding feature path applies; the address book opens
     * when addresses exist, otherwise the add-new view.
     */
    void openAddressSelection() {
        boolean retry = deliveryBasketFeature.isFeatureEnabled() || isGeocodingRetryAllowed();
        if (addresses != null && !addresses.isEmpty()) {
            getView().openAddressBook(addresses, retry);
        } else {
            getView().openAddNewAddressView(retry);
        }
    }

    /**
     * Persisting the id makes applyAddressResponse prefer this address on the next load.
     */
    void selectAddress(Address address) {
        preferences.updateLastSelectedAddressId(address.getAddressId());

        selectedAddress = address;
    }

    /**
     * Missing keys fall back to false and 0, the same values as a fresh presenter.
     */
    @Override
    public void restoreState(Bundle bundle) {
        viewTracked = bundle.getBoolean(CustomerDetailsPresenter.BUNDLE_VIEW_TRACKED, false);
        geocodingAttempts = bundle.getInt(CustomerDetailsPresenter.BUNDLE_GEOCODING_ATTEMPTS, 0);
        super.restoreState(bundle);
    }

    /**
     * Registers the event bus first, then restores edited fields, tracks the view, starts live
     * validation, and loads the initial data with the loading indicator shown. Each emission is
     * cached and then applied to terms, user details and addresses, and completion shows the
     * content.
     */
    @Override
    public void resume() {
        credentialChecker.registerEventbus();
        showEditedDetails();

        trackCheckoutViewed();

        observeFormValidity();

        needsInitialDataRefresh(customerDetailsData.getCustomerDetailsInitialData())
                .doOnSubscribe(getView()::showLoading)
                .doOnTerminate(getView()::hideLoading)
                .flatMap(refresh -> {
                    // Fetches from the interactor when a refresh is needed, otherwise replays the
                    // cached data.
                    if (refresh) {
                        return fetchInitialData();
                    } else {
                        return customerDetailsData.getCustomerDetailsInitialDataObservable();
                    }
                })
                .compose(lifecycleHandler.<CustomerDetailsInitialData>bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(initialData -> {
                            storeInitialData(initialData);
                            showTermsState(initialData.hasAcceptedTerms());
                            showUserDetails(initialData.getUserDetails());
                            applyAddressResponse(initialData.getAddressResponse());
                        },
                        this::handleError,
                        getView()::showContent);
    }

    /**
     * Replays each incomplete call type the interactor reports. The basket checks use the current
     * edited values, the geoposition check uses the stored geoPosition, which may be null, and the
     * user update resends the last recorded inputs.
     */
    public void retryLastRequest() {
        interactor.getIncompleteApiCalls()
                .compose(lifecycleHandler.bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(requestType -> {
                    switch (requestType) {
                        case GET_USER_INFO_ADDRESSES_TERMS:
                            fetchInitialData()
                                    .compose(lifecycleHandler.<CustomerDetailsInitialData>bindUntilEvent(FragmentEvent.PAUSE))
                                    .subscribe(initialData -> {
                                                storeInitialData(initialData);
                                                showTermsState(initialData.hasAcceptedTerms());
                                                showUserDetails(initialData.getUserDetails());
                                                applyAddressResponse(initialData.getAddressResponse());
                                            },
                                            this::handleError,
                                            getView()::showContent);
                            break;
                        case BASKET_CHECK:
                            checkBasket(customerDetailsData.getEditedName(),
                                    customerDetailsData.getEditedEmail(),
                                    customerDetailsData.getEditedPhone());
                            break;
                        case BASKET_CHECK_WITH_GEOPOSITION:
                            checkBasketWithGeoposition(customerDetailsData.getEditedName(),
                                    customerDetailsData.getEditedEmail(),
                                    customerDetailsData.getEditedPhone(),
                                    geoPosition);
                            break;
                        case USER_UPDATE:
                            submitUserUpdate(lastUpdateName, lastUpdatePhone, lastUpdateEmail);
                    }
                }, this::handleError);
    }

    /**
     * Also updates the address error on the view, so calling it has a visible effect beyond the
     * return value.
     */
    boolean validateAddressSelected() {
        if (selectedAddress == null) {
            getView().setAddressIsEmptyError();
            return false;
        } else {
            getView().clearAddressError();
            return true;
        }
    }

    /**
     * Shows the name only when nameMatchesEmail is true, so a name equal to the email's letters is
     * not filled in.
     */
    public void setName(String fullName) {
        if (nameMatchesEmail(fullName)) {
            getView().setName(fullName);
        }
    }

    /**
     * Strips spaces first so validation and the stored phone see the same value. A valid form
     * sends an update when details are incomplete and stores the edited values. When no update was
     * needed, the token check starts here.
     */
    void submitDetails(String name, String phoneNumber, String email) {
        phoneNumber = removeSpaces(phoneNumber);

        if (isFormValid(name, phoneNumber, email)) {
            boolean shouldUpdateDetails = updateIfDetailsIncomplete(name, phoneNumber, email);
            applyEditedDetails(name, phoneNumber, email);

            if (!shouldUpdateDetails) {
                credentialChecker.checkIfUserTokenExpiring();
            }
        }
    }

    boolean validateEmail(String email) {
        if (customerDetailsData.getEditedEmail().isEmpty()) {
            if (isNullOrEmpty(email)) {
                getView().setEmailIsEmptyError();
            } else if (validation.isEmailValid(email)) {
                customerDetailsData.setEditedEmail(email);
                getView().clearEmailError();
                return true;
            } else {
                getView().setEmailValidationError();
            }
        } else {
            if (validation.isEmailValid(customerDetailsData.getEditedEmail())) {
                return true;
            } else {
                if (isNullOrEmpty(email)) {
                    getView().setEmailIsEmptyError();
                } else if (!validation.isEmailValid(email)) {
                    getView().setEmailValidationError();
                } else {
                    customerDetailsData.setEditedEmail(email);
                    getView().clearEmailError();
                    return true;
                }
            }
        }

        return false;
    }

    boolean validateName(String editedName) {
        if (isNullOrEmpty(editedName)) {
            getView().setNameIsEmptyError();
        } else if (nameMatchesEmail(editedName) || updateEditedName(editedName)) {
            if (validation.isNameValid(editedName)) {
                getView().clearNameError();
                customerDetailsData.setEditedName(editedName);
                return true;
            } else {
                getView().setNameValidationError();
            }
        } else {
            getView().notifyUserToChangeName();
        }

        return false;
    }

    /**
     * Spaces are removed before the resource-based check, and only a valid, space-free number is
     * stored as the edited phone.
     */
    boolean validatePhoneNumber(String phoneNumber) {
        if (isNullOrEmpty(phoneNumber)) {
            getView().setPhoneNumberIsEmpty();
        }

        phoneNumber = removeSpaces(phoneNumber);

        if (!validation.isPhoneNumberValid(resources, phoneNumber)) {
            getView().setPhoneNumberValidationError();
        } else {
            customerDetailsData.setEditedPhone(phoneNumber);
            getView().clearPhoneError();
            return true;
        }

        return false;
    }

    /**
     * Reflects the last updateDetailsIncomplete result, or true before user details have been
     * shown.
     */
    boolean isDetailsIncomplete() {
        return detailsIncomplete;
    }
}
