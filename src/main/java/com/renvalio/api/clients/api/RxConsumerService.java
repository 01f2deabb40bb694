/*
 * Declares the consumer-account HTTP calls as a Retrofit interface whose methods each return an
 * RxJava Observable for the response body. Every method takes the Authorization header value as
 * its first argument. Paths are relative, so they resolve against the base URL of whichever
 * Retrofit instance creates the service. The constants below compose those paths, and the
 * `{basketId}` and `{paycode}` placeholders are filled from the parameters annotated with the
 * matching `@Path` name.
 */
package com.renvalio.api.clients.api;

import com.renvalio.api.data.consumer.AccountCreditHistoryResponse;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.data.consumer.AddressResponse;
import com.renvalio.api.data.consumer.ApplyPaycodeRequest;
import com.renvalio.api.data.consumer.ApplyPaycodeResponse;
import com.renvalio.api.data.consumer.BasketOrderDetails;
import com.renvalio.api.data.consumer.BasketOrderDetailsResponse;
import com.renvalio.api.data.consumer.BasketOrderDetailsWithGeoPosition;
import com.renvalio.api.data.consumer.ChangePassword;
import com.renvalio.api.data.consumer.TermsResponse;
import com.renvalio.api.data.consumer.UserDetails;
import com.renvalio.api.data.consumer.UserDetailsUpdate;
import com.renvalio.api.data.consumer.UserDetailsUpdateResponse;
import com.renvalio.api.data.preferences.ConsumerPreferenceResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RxConsumerService {

    String CONSUMER_PREFERENCES = "consumer/me/communication-preferences";

    String CONSUMER_PREFERENCES_POST = "consumer/me/communication-preferences/update";

    String TERMS_ENDPOINT = "consumer/me/terms";

    String ACCEPT_TERMS_ENDPOINT = "consumer/me/terms/accept";

    String USER_DETAILS_ENDPOINT = "consumer/me";

    String CHECK_ORDER_DETAILS_FOR_BASKET_ENDPOINT = "consumer/me/basket/{basketId}/address";

    String PAYCODE = "paycode";

    /**
     * Resolves to "consumer/me/paycode/{paycode}". PAYCODE is both the path segment and the
     * placeholder name bound by applyPaycode, so changing it changes both.
     */
    String APPLY_PAYCODE_ENDPOINT = USER_DETAILS_ENDPOINT + "/" + PAYCODE + "/{paycode}";

    /**
     * Resolves to "consumer/me/address". The GET, POST and DELETE address calls below all share
     * this one path and differ only in HTTP method.
     */
    String ADDRESS_ENDPOINT = USER_DETAILS_ENDPOINT + "/address";

    String CREDIT_HISTORY_ENDPOINT = "consumer/me/accountcredit/history";

    String CHANGE_PASSWORD_ENDPOINT = USER_DETAILS_ENDPOINT + "/changepassword";

    String QUERY_ZIPCODE = "zipcode";

    String QUERY_ADDRESS_ID = "AddressId";

    String QUERY_TENANT = "tenant";

    String BASKET_ID = "basketId";

    @GET(CONSUMER_PREFERENCES)
    Observable<ConsumerPreferenceResponse> getConsumerPreferences(@Header("Authorization") String token);

    /**
     * A Void result means the caller only learns whether the request succeeded or failed.
     */
    @POST(CONSUMER_PREFERENCES_POST)
    Observable<Void> postConsumerPreferences(@Header("Authorization") String token, @Body ConsumerPreferenceResponse body);

    /**
     * Retrofit leaves a null tenant out of the query string rather than sending an empty value.
     */
    @GET(TERMS_ENDPOINT)
    Observable<TermsResponse> getTerms(@Header("Authorization") String token, @Query(QUERY_TENANT) String tenant);

    @GET(USER_DETAILS_ENDPOINT)
    Observable<UserDetails> getUserDetails(
            @Header("Authorization") String token);

    @PATCH(USER_DETAILS_ENDPOINT)
    Observable<UserDetailsUpdateResponse>
    updateUserDetails(@Header("Authorization") String token,
                      @Body UserDetailsUpdate userDetailsUpdate);

    /**
     * The terms string travels as the raw request body, encoded by whatever converter the Retrofit
     * instance uses, while the tenant goes in the query string.
     */
    @POST(ACCEPT_TERMS_ENDPOINT)
    Observable<Void> acceptTerms(@Header("Authorization") String token, @Query(QUERY_TENANT) String tenant, @Body String terms);

    /**
     * This call and the next one hit the same basket endpoint. Only the body type differs: the geo
     * variant adds a GeoPosition field to the same order details.
     */
    @POST(CHECK_ORDER_DETAILS_FOR_BASKET_ENDPOINT)
    Observable<BasketOrderDetailsResponse> checkOrderDetailsForBasket(@Header("Authorization") String token, @Path(BASKET_ID) String basketId, @Body BasketOrderDetails basketOrderDetails);

    @POST(CHECK_ORDER_DETAILS_FOR_BASKET_ENDPOINT)
    Observable<BasketOrderDetailsResponse> checkOrderDetailsForBasketWithGeoPosition(@Header("Authorization") String token, @Path(BASKET_ID) String basketId, @Body BasketOrderDetailsWithGeoPosition basketOrderDetails);

    @POST(APPLY_PAYCODE_ENDPOINT)
    Observable<ApplyPaycodeResponse> applyPaycode(@Header("Authorization") String token, @Path(PAYCODE) String paycode, @Body ApplyPaycodeRequest applyPaycodeRequest);

    /**
     * A null zipcode is dropped from the query, so the request becomes a plain GET of the address
     * list.
     */
    @GET(ADDRESS_ENDPOINT)
    Observable<AddressResponse> getAddresses(@Header("Authorization") String token, @Query(QUERY_ZIPCODE) String zipcode);

    @POST(ADDRESS_ENDPOINT)
    Observable<Address> addAddress(@Header("Authorization") String token, @Body Address address);

    /**
     * The address to remove is sent as the "AddressId" query parameter, not in the path, because
     * DELETE shares the collection path.
     */
    @DELETE(ADDRESS_ENDPOINT)
    Observable<Address> deleteAddress(@Header("Authorization") String token, @Query(QUERY_ADDRESS_ID) Integer addressId);

    @GET(CREDIT_HISTORY_ENDPOINT)
    Observable<AccountCreditHistoryResponse> readCreditHistory(@Header("Authorization") String token);

    @POST(CHANGE_PASSWORD_ENDPOINT)
    Observable<Boolean> changePassword(@Header("Authorization") String token, @Body ChangePassword changePassword);

}
