/*
 * Turns each Consumer call into an asynchronous Retrofit 1 request through ConsumerService and
 * reports the outcome on the Otto bus. Each method returns once the request is handed to the
 * service. Its callback then posts one event of the matching type, built from the response body on
 * success or from the RetrofitError on failure. Subscribers therefore tell the two outcomes apart
 * from the event itself. The tenant is used only by the password change, and no state is kept
 * between calls.
 */
package com.renvalio.api.clients;

import com.renvalio.api.Consumer;
import com.renvalio.api.clients.api.ConsumerService;
import com.renvalio.api.data.consumer.AccountCreditHistoryResponse;
import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.data.consumer.AddressResponse;
import com.renvalio.api.data.consumer.ApplyPaycodeRequest;
import com.renvalio.api.data.consumer.ApplyPaycodeResponse;
import com.renvalio.api.data.consumer.ChangePassword;
import com.renvalio.api.data.consumer.UserDetails;
import com.renvalio.api.data.consumer.UserDetailsUpdate;
import com.renvalio.api.data.consumer.UserDetailsUpdateResponse;
import com.renvalio.api.events.consumer.AccountCreditHistoryEvent;
import com.renvalio.api.events.consumer.AddAddressEvent;
import com.renvalio.api.events.consumer.ApplyPaycodeEvent;
import com.renvalio.api.events.consumer.DeleteAddressEvent;
import com.renvalio.api.events.consumer.GetAddressesEvent;
import com.renvalio.api.events.consumer.PasswordChangeEvent;
import com.renvalio.api.events.consumer.RequestUserEvent;
import com.renvalio.api.events.consumer.UpdateAddressEvent;
import com.renvalio.api.events.consumer.UpdateUserEvent;
import com.squareup.otto.Bus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Runs the consumer calls on the Retrofit 1 service and posts each outcome on the bus, success or
 * failure, as one event.
 */
public class ConsumerClient implements Consumer {

    /**
     * Retrofit 1 service whose callback-style methods carry out every request of this class.
     */
    private final ConsumerService consumerService;
    /**
     * Receives each call's outcome event; Otto does not keep events, so a subscriber must be
     * registered before the response arrives.
     */
    private final Bus bus;
    /**
     * Sent only inside the change-password body.
     */
    private final String tenant;

    public ConsumerClient(ConsumerService consumerService, Bus bus, String tenant) {
        this.consumerService = consumerService;
        this.bus = bus;
        this.tenant = tenant;
    }

    @Override
    public void getUserDetails(String authToken) {
        // The token goes as is into the Authorization header; the RequestUserEvent carries either
        // the UserDetails or the error.
        consumerService.getUserDetails(authToken, new Callback<UserDetails>() {
            @Override
            public void success(UserDetails userDetails, Response response) {
                bus.post(new RequestUserEvent(userDetails));
            }

            @Override
            public void failure(RetrofitError error) {
                bus.post(new RequestUserEvent(error));
            }
        });
    }

    @Override
    public void updateUserDetails(String authToken, String name, String email, String phoneNumber,
                                  Boolean wantsNewsletter, String preferredLanguage) {
        // Null arguments go into the update object unchanged; the Consumer contract says a null
        // leaves that detail as it is.
        UserDetailsUpdate update = new UserDetailsUpdate(name, email, phoneNumber, wantsNewsletter, preferredLanguage);
        consumerService.updateUserDetails(authToken, update, new Callback<UserDetailsUpdateResponse>() {
            @Override
            public void success(UserDetailsUpdateResponse updateResponse, Response response) {
                bus.post(new UpdateUserEvent(updateResponse));
            }

            @Override
            public void failure(RetrofitError error) {
                bus.post(new UpdateUserEvent(error));
            }
        });
    }

    @Override
    public void changePassword(String authToken, String currentPassword, String newPassword) {
        // The tenant travels in the request body next to both passwords.
        ChangePassword changePassword = new ChangePassword(tenant, currentPassword, newPassword);
        consumerService.changePassword(authToken, changePassword, new Callback<Response>() {
            @Override
            public void success(Response body, Response response) {
                // The reply body is not read, so the success event is built with no argument,
                // while a failure event holds the error.
                bus.post(new PasswordChangeEvent());
            }

            @Override
            public void failure(RetrofitError error) {
                bus.post(new PasswordChangeEvent(error));
            }
        });
    }

    @Override
    public void readCreditHistory(String authToken) {
        consumerService.readCreditHistory(authToken, new Callback<AccountCreditHistoryResponse>() {
            @Override
            public void success(AccountCreditHistoryResponse history, Response response) {
                // The event carries the balance and history entries, or the error.
                bus.post(new AccountCreditHistoryEvent(history));
            }

            @Override
            public void failure(RetrofitError error) {
                bus.post(new AccountCreditHistoryEvent(error));
            }
        });
    }

    @Override
    public void applyPaycode(String authToken, String paycode) {
        // The paycode is sent twice: once as the {paycode} path segment and once inside the
        // ApplyPaycodeRequest body.
        consumerService.applyPaycode(authToken, paycode, new ApplyPaycodeRequest(paycode), new Callback<ApplyPaycodeResponse>() {
            @Override
            public void success(ApplyPaycodeResponse paycodeResponse, Response response) {
                bus.post(new ApplyPaycodeEvent(paycodeResponse));
            }

            @Override
            public void failure(RetrofitError error) {
                bus.post(new ApplyPaycodeEvent(error));
            }
        });
    }

    @Override
    public void getAddresses(String authToken) {
        consumerService.getAddresses(authToken, new Callback<AddressResponse>() {
            @Override
            public void success(AddressResponse addressResponse, Response response) {
                // This service's address request takes no zip code parameter.
                bus.post(new GetAddressesEvent(addressResponse));
            }

            @Override
            public void failure(RetrofitError error) {
                bus.post(new GetAddressesEvent(error));
            }
        });
    }

    @Override
    public void addAddress(String authToken, Address address) {
        // The address is posted as the body, usually with a null AddressId; the event holds the
        // Address the server returns.
        consumerService.addAddress(authToken, address, new Callback<Address>() {
            @Override
            public void success(Address added, Response response) {
                bus.post(new AddAddressEvent(added));
            }

            @Override
            public void failure(RetrofitError error) {
                bus.post(new AddAddressEvent(error));
            }
        });
    }

    @Override
    public void updateAddress(String authToken, Address address) {
        // Uses the same path as addAddress, but with PUT; nothing except the AddressId inside the
        // body names the entry to change.
        consumerService.updateAddress(authToken, address, new Callback<Address>() {
            @Override
            public void success(Address updated, Response response) {
                bus.post(new UpdateAddressEvent(updated));
            }

            @Override
            public void failure(RetrofitError error) {
                bus.post(new UpdateAddressEvent(error));
            }
        });
    }

    @Override
    public void deleteAddress(String authToken, Integer addressId) {
        // Only the ID is sent, as the AddressId query parameter of a DELETE; the event carries the
        // Address the server returns.
        consumerService.deleteAddress(authToken, addressId, new Callback<Address>() {
            @Override
            public void success(Address deleted, Response response) {
                bus.post(new DeleteAddressEvent(deleted));
            }

            @Override
            public void failure(RetrofitError error) {
                bus.post(new DeleteAddressEvent(error));
            }
        });
    }
}
