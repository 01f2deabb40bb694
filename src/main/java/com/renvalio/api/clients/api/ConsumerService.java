/*
 * Declares the callback-style Retrofit 1 requests that ConsumerClient drives, all rooted at
 * USER_DETAILS_ENDPOINT. Each method returns void and delivers its result to the Callback, which
 * ConsumerClient turns into bus events.
 */
package com.renvalio.api.clients.api;

import com.renvalio.api.data.consumer.AccountCreditHistoryResponse;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.data.consumer.AddressResponse;
import com.renvalio.api.data.consumer.ApplyPaycodeRequest;
import com.renvalio.api.data.consumer.ApplyPaycodeResponse;
import com.renvalio.api.data.consumer.ChangePassword;
import com.renvalio.api.data.consumer.UserDetails;
import com.renvalio.api.data.consumer.UserDetailsUpdate;
import com.renvalio.api.data.consumer.UserDetailsUpdateResponse;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Retrofit 1 contract for the signed-in consumer's endpoints, on the same paths as
 * RxConsumerService. Every call takes the raw Authorization header value and answers through its
 * callback on the main thread.
 */
public interface ConsumerService {

    String USER_DETAILS_ENDPOINT = "/consumer/me";

    /**
     * Resolves to /consumer/me/address. Listing, adding, updating and deleting share this path and
     * differ by HTTP method, plus the query for delete.
     */
    String ADDRESS_ENDPOINT = USER_DETAILS_ENDPOINT + "/address";

    String CREDIT_HISTORY_ENDPOINT = USER_DETAILS_ENDPOINT + "/accountcredit/history";

    String CHANGE_PASSWORD_ENDPOINT = USER_DETAILS_ENDPOINT + "/changepassword";

    String APPLY_PAYCODE_ENDPOINT = USER_DETAILS_ENDPOINT + "/paycode/{paycode}";

    @GET(USER_DETAILS_ENDPOINT)
    void getUserDetails(@Header("Authorization") String token, Callback<UserDetails> callback);

    @PATCH(USER_DETAILS_ENDPOINT)
    void updateUserDetails(@Header("Authorization") String token, @Body UserDetailsUpdate userDetailsUpdate,
                           Callback<UserDetailsUpdateResponse> callback);

    /**
     * Callback<Response> receives the raw HTTP response instead of a parsed body.
     */
    @POST(CHANGE_PASSWORD_ENDPOINT)
    void changePassword(@Header("Authorization") String token, @Body ChangePassword changePassword,
                        Callback<Response> callback);

    @GET(CREDIT_HISTORY_ENDPOINT)
    void readCreditHistory(@Header("Authorization") String token, Callback<AccountCreditHistoryResponse> callback);

    @POST(APPLY_PAYCODE_ENDPOINT)
    void applyPaycode(@Header("Authorization") String token, @Path("paycode") String paycode,
                      @Body ApplyPaycodeRequest applyPaycodeRequest, Callback<ApplyPaycodeResponse> callback);

    @GET(ADDRESS_ENDPOINT)
    void getAddresses(@Header("Authorization") String token, Callback<AddressResponse> callback);

    @POST(ADDRESS_ENDPOINT)
    void addAddress(@Header("Authorization") String token, @Body Address address, Callback<Address> callback);

    /**
     * There is no ID in the path; the address to change is identified by the AddressId inside the
     * body.
     */
    @PUT(ADDRESS_ENDPOINT)
    void updateAddress(@Header("Authorization") String token, @Body Address address, Callback<Address> callback);

    /**
     * Picks the address by query parameter, for example DELETE /consumer/me/address?AddressId=42;
     * Retrofit 1 leaves the parameter out when addressId is null.
     */
    @DELETE(ADDRESS_ENDPOINT)
    void deleteAddress(@Header("Authorization") String token, @Query("AddressId") Integer addressId,
                       Callback<Address> callback);
}
