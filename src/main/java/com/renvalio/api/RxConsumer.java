package com.renvalio.api;

import com.renvalio.api.data.consumer.AddressResponse;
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
}
