/*
 * Maps each RxConsumer call onto the Retrofit 2 RxConsumerService. It builds request bodies from
 * the arguments and returns the service's Observable, with at most one map applied, so nothing is
 * sent until subscription. The tenant fixed at construction goes into both terms calls and into
 * both basket-check bodies. The other calls send only the token and their own data.
 */
package com.renvalio.api.clients;

import com.renvalio.api.RxConsumer;
import com.renvalio.api.clients.api.RxConsumerService;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.data.consumer.AddressResponse;
import com.renvalio.api.data.consumer.BasketOrderDetails;
import com.renvalio.api.data.consumer.BasketOrderDetailsResponse;
import com.renvalio.api.data.consumer.BasketOrderDetailsWithGeoPosition;
import com.renvalio.api.data.consumer.GeoPosition;
import com.renvalio.api.data.consumer.TermsResponse;
import com.renvalio.api.data.consumer.UserDetails;
import com.renvalio.api.data.consumer.UserDetailsUpdate;
import com.renvalio.api.data.consumer.UserDetailsUpdateResponse;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;

import rx.Observable;

/**
 * RxConsumer on the Retrofit 2 service. Calls that name a tenant send the tenant header value.
 */
public class RxConsumerClient implements RxConsumer {

    private final RetrofitObservableStorage retrofitObservableStorage;
    private final RxConsumerService rxConsumerService;
    /**
     * Sent with the terms calls and inside each basket-check body.
     */
    private final String tenant;

    public RxConsumerClient(RetrofitObservableStorage retrofitObservableStorage, RxConsumerService rxConsumerService,
                            String tenant) {
        this.retrofitObservableStorage = retrofitObservableStorage;
        this.rxConsumerService = rxConsumerService;
        this.tenant = tenant;
    }

    @Override
    public Observable<UserDetails> getUserDetails(String authToken) {
        return rxConsumerService.getUserDetails(authToken);
    }

    @Override
    public Observable<UserDetailsUpdateResponse> updateUserDetails(String authToken, String phoneNumber, String name,
                                                                   String email, Boolean wantsNewsletter,
                                                                   String preferredLanguage) {
        // The interface lists the phone number before name and email, but UserDetailsUpdate takes
        // name, email, phone. The arguments are reordered here for that reason; passing them
        // straight through would send the phone number as the name.
        return rxConsumerService.updateUserDetails(authToken,
                new UserDetailsUpdate(name, email, phoneNumber, wantsNewsletter, preferredLanguage));
    }

    @Override
    public Observable<AddressResponse> getAddresses(String authToken) {
        // No zip code: the whole address book is returned.
        return rxConsumerService.getAddresses(authToken, null);
    }

    @Override
    public Observable<Boolean> getTerms(String authToken) {
        // The map keeps only the hasAcceptedLatest flag of TermsResponse, so subscribers get a
        // plain Boolean.
        return rxConsumerService.getTerms(authToken, tenant).map(TermsResponse::hasAcceptedLatest);
    }

    @Override
    public Observable<Void> acceptTerms(String authToken) {
        return rxConsumerService.acceptTerms(authToken, tenant, "");
    }

    @Override
    public Observable<BasketOrderDetailsResponse> checkOrderDetailsForBasket(String authToken, String basketId, Address address,
                                                                            String name, String email, String phoneNumber) {
        // The customer-details step takes no comments.
        return rxConsumerService.checkOrderDetailsForBasket(authToken, basketId,
                new BasketOrderDetails(tenant, phoneNumber, "", address));
    }

    @Override
    public Observable<BasketOrderDetailsResponse> checkOrderDetailsForBasketWithGeoPosition(String authToken, String basketId,
                                                                                           Address address, String name,
                                                                                           String email, String phoneNumber,
                                                                                           GeoPosition geoPosition) {
        // Builds the same body as checkOrderDetailsForBasket plus the geo position, and again
        // leaves name and email out.
        return rxConsumerService.checkOrderDetailsForBasketWithGeoPosition(authToken, basketId,
                new BasketOrderDetailsWithGeoPosition(tenant, phoneNumber, "", address, geoPosition));
    }
}
