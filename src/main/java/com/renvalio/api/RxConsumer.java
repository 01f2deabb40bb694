package com.renvalio.api;

import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.data.consumer.AddressResponse;
import com.renvalio.api.data.consumer.BasketOrderDetailsResponse;
import com.renvalio.api.data.consumer.GeoPosition;
import com.renvalio.api.data.consumer.UserDetails;
import com.renvalio.api.data.consumer.UserDetailsUpdateResponse;

import rx.Observable;

/**
 * The signed-in consumer's calls as rx Observables. Nothing is sent until the Observable is
 * subscribed.
 */
public interface RxConsumer {

    Observable<UserDetails> getUserDetails(String authToken);

    /**
     * A null argument leaves that detail unchanged.
     */
    Observable<UserDetailsUpdateResponse> updateUserDetails(String authToken, String phoneNumber, String name,
                                                            String email, Boolean wantsNewsletter,
                                                            String preferredLanguage);

    Observable<AddressResponse> getAddresses(String authToken);

    /**
     * Emits whether the consumer has accepted the latest terms.
     */
    Observable<Boolean> getTerms(String authToken);

    Observable<Void> acceptTerms(String authToken);

    /**
     * Asks whether the basket can be ordered to this address with this phone number. Name and
     * email stay on the consumer's record and are not sent.
     */
    Observable<BasketOrderDetailsResponse> checkOrderDetailsForBasket(String authToken, String basketId, Address address,
                                                                     String name, String email, String phoneNumber);

    Observable<BasketOrderDetailsResponse> checkOrderDetailsForBasketWithGeoPosition(String authToken, String basketId,
                                                                                    Address address, String name,
                                                                                    String email, String phoneNumber,
                                                                                    GeoPosition geoPosition);
}
