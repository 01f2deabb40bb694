/*
 * Wraps the consumer API calls that the customer details screen needs. Each call runs only after a
 * non-empty auth token has been read, and results are delivered on the Android main thread. Every
 * call except requestUserDetails records its progress in apiCallStates. An entry becomes false
 * when the call is subscribed and true when it completes, so a call that failed or is still
 * running stays false. getIncompleteApiCalls reads this map. Nothing is requested and no state is
 * recorded until a returned observable is subscribed, because the token is read only at
 * subscription.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import androidx.annotation.Nullable;

import com.renvalio.api.RxConsumer;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.data.consumer.AddressResponse;
import com.renvalio.api.data.consumer.BasketOrderDetailsResponse;
import com.renvalio.api.data.consumer.GeoPosition;
import com.renvalio.api.data.consumer.UserDetails;
import com.renvalio.api.data.consumer.UserDetailsUpdateResponse;
import com.renvalio.app.data.customerdetails.CustomerDetailsInitialData;
import com.renvalio.network.AuthStateProvider;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class CustomerDetailsInteractor {

    /**
     * Maps each tracked call to whether it last completed. A type that was never subscribed has no
     * entry, so it is never reported as incomplete.
     */
    private final Map<ApiCallType, Boolean> apiCallStates;
    private final Observable<String> authTokenObservable;
    private final RxConsumer consumer;

    CustomerDetailsInteractor(RxConsumer rxConsumer, final AuthStateProvider authStateProvider) {
        this.consumer = rxConsumer;

        this.apiCallStates = new HashMap<>();

        // The token is read again on every subscription, so subscribing after a login picks up the
        // new token. A null or empty token ends the stream with an error before any consumer call
        // is made.
        this.authTokenObservable = Observable.create(subscriber -> {
            if (authStateProvider.peekAuthToken() != null && !authStateProvider.peekAuthToken().isEmpty()) {
                subscriber.onNext(authStateProvider.peekAuthToken());
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Exception("UserToken is null which invokes that the user is not logged in or it is expired."));
            }
        });
    }

    private void markApiCallCompleted(ApiCallType apiCallType) {
        apiCallStates.put(apiCallType, true);
    }

    private void markApiCallPending(ApiCallType apiCallType) {
        apiCallStates.put(apiCallType, false);
    }

    private Observable<AddressResponse> fetchAddresses(String userToken) {
        return consumer.getAddresses(userToken);
    }

    private Observable<Boolean> fetchTerms(String userToken) {
        return consumer.getTerms(userToken);
    }

    private Observable<UserDetails> fetchUserDetails(String userToken) {
        return consumer.getUserDetails(userToken);
    }

    /**
     * Not tracked in apiCallStates, so this call never appears in getIncompleteApiCalls.
     */
    Observable<UserDetails> requestUserDetails() {
        return authTokenObservable.flatMap(this::fetchUserDetails)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A final check before submission which also sends a GeoPosition for validation.
     */
    Observable<BasketOrderDetailsResponse> checkOrderDetailsWithGeoPosition(String basketId, String name,
            String email, String cleanPhoneNumber, Address address, GeoPosition geoPosition) {
        // The state hooks wrap only the inner consumer call, so a token error leaves the
        // BASKET_CHECK_WITH_GEOPOSITION entry unchanged, and a failed request leaves it false.
        // Because observeOn comes first, the completed mark runs on the main thread.
        return authTokenObservable.flatMap(userToken -> consumer.checkOrderDetailsForBasketWithGeoPosition(userToken, basketId, address, name, email, cleanPhoneNumber, geoPosition)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> markApiCallPending(ApiCallType.BASKET_CHECK_WITH_GEOPOSITION))
                .doOnCompleted(() -> markApiCallCompleted(ApiCallType.BASKET_CHECK_WITH_GEOPOSITION)));
    }

    /**
     * This combines multiple requests into one request and return the new combined
     * result {@link CustomerDetailsInitialData}.
     */
    Observable<CustomerDetailsInitialData> fetchCustomerDetailsInitialData() {
        // combineLatest emits only after all three requests have emitted, and builds
        // CustomerDetailsInitialData from their latest values. If each request emits a single
        // item, there is one combined value. An error from any of the three fails the whole
        // observable and leaves the entry false.
        return authTokenObservable.flatMap(userToken ->
            Observable
                    .combineLatest(
                            fetchUserDetails(userToken),
                            fetchAddresses(userToken),
                            fetchTerms(userToken),
                            CustomerDetailsInitialData::new
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> markApiCallPending(ApiCallType.GET_USER_INFO_ADDRESSES_TERMS))
                    .doOnCompleted(() -> markApiCallCompleted(ApiCallType.GET_USER_INFO_ADDRESSES_TERMS)));
    }

    Observable<UserDetailsUpdateResponse> updateUserDetails(@Nullable String cleanPhoneNumber, @Nullable String email, @Nullable String name) {
        return authTokenObservable.flatMap(userToken ->
                consumer.updateUserDetails(userToken, cleanPhoneNumber, name, email, null, null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(() -> markApiCallPending(ApiCallType.USER_UPDATE))
                        .doOnCompleted(() -> markApiCallCompleted(ApiCallType.USER_UPDATE)));
    }

    /**
     * Emits the {@link ApiCallType}s that have not yet completed successfully.
     */
    Observable<ApiCallType> getIncompleteApiCalls() {
        // Iterates the map when subscribed. For example, if USER_UPDATE completed and BASKET_CHECK
        // errored, only BASKET_CHECK is emitted.
        return Observable
                .from(apiCallStates.entrySet())
                .filter(apiCallStateEntry -> !apiCallStateEntry.getValue())
                .flatMap(apiCallStateEntry -> Observable.just(apiCallStateEntry.getKey()));
    }

    /**
     * Emits Void, so callers act on completion or error rather than on a value.
     */
    Observable<Void> acceptTerms() {
        return authTokenObservable.flatMap(userToken -> consumer.acceptTerms(userToken)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> markApiCallPending(ApiCallType.ACCEPT_TERMS))
                .doOnCompleted(() -> markApiCallCompleted(ApiCallType.ACCEPT_TERMS)));
    }

    Observable<BasketOrderDetailsResponse> checkOrderDetailsForBasket(String basketId, String name,
                                                                      String email, String cleanPhoneNumber, Address address) {
        return authTokenObservable.flatMap(userToken -> consumer.checkOrderDetailsForBasket(userToken, basketId, address, name, email, cleanPhoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> markApiCallPending(ApiCallType.BASKET_CHECK))
                .doOnCompleted(() -> markApiCallCompleted(ApiCallType.BASKET_CHECK)));
    }

    enum ApiCallType {
        /**
         * Performed to fetch the following info at the start:
         *  <ul>
         *      <li> user info </li>
         *      <li> addresses info </li>
         *      <li> check if user has agreed terms and conditions </li>
         *  </ul>
         */
        GET_USER_INFO_ADDRESSES_TERMS,
        USER_UPDATE,
        BASKET_CHECK,
        BASKET_CHECK_WITH_GEOPOSITION,
        ACCEPT_TERMS,
        ADD_ADDRESS
    }

}
