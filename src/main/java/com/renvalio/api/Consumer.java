package com.renvalio.api;

import com.renvalio.api.data.consumer.Address;

/**
 * The signed-in consumer's account calls. Each call returns at once; its outcome is posted on the
 * bus as the matching event of com.renvalio.api.events.consumer.
 */
public interface Consumer {

    void getUserDetails(String authToken);

    /**
     * A null argument leaves that detail unchanged.
     */
    void updateUserDetails(String authToken, String name, String email, String phoneNumber,
                           Boolean wantsNewsletter, String preferredLanguage);

    void changePassword(String authToken, String currentPassword, String newPassword);

    void readCreditHistory(String authToken);

    void applyPaycode(String authToken, String paycode);

    void getAddresses(String authToken);

    void addAddress(String authToken, Address address);

    void updateAddress(String authToken, Address address);

    void deleteAddress(String authToken, Integer addressId);
}
