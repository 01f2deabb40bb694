/*
 * Models the consumer profile exchanged with the "consumer/me" endpoint, with each field bound to
 * its JSON key by @SerializedName. It only exposes getters, so a change to the profile needs a new
 * instance or a separate update request. Only the consumer status is optional: the five-argument
 * constructor leaves it null, and the six-argument one sets it.
 */
package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;

public class UserDetails {
    @SerializedName("Name")
    private final String mName;
    @SerializedName("Email")
    private final String mEmail;
    @SerializedName("CanChangePhoneNumber")
    private final boolean mCanChangePhoneNumber;
    @SerializedName("PhoneNumber")
    private final String mPhoneNumber;
    @SerializedName("WantsNewsletter")
    private final boolean mWantsNewsLetter;
    /**
     * Unlike the other fields this one is not final, because the shorter constructor never assigns
     * it. It stays null unless the six-argument constructor runs or a parsed response supplies
     * "ConsumerStatus".
     */
    @SerializedName("ConsumerStatus")
    private String mConsumerStatus;

    /**
     * Leaves the consumer status null, so getConsumerStatus callers must handle null for objects
     * built this way.
     */
    public UserDetails(String name, String email, boolean canChangePhoneNumber, String phoneNumber, boolean wantsNewsLetter) {
        this.mName = name;
        this.mEmail = email;
        this.mCanChangePhoneNumber = canChangePhoneNumber;
        this.mPhoneNumber = phoneNumber;
        this.mWantsNewsLetter = wantsNewsLetter;
    }

    public String getConsumerStatus() {
        return mConsumerStatus;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getName() {
        return mName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public boolean isCanChangePhoneNumber() {
        return mCanChangePhoneNumber;
    }

    public boolean isWantsNewsLetter() {
        return mWantsNewsLetter;
    }

    /**
     * Same as the five-argument constructor, but it also records the consumer status.
     */
    public UserDetails(String name, String email, boolean canChangePhoneNumber, String phoneNumber, boolean wantsNewsLetter, String consumerStatus) {
        this.mName = name;
        this.mEmail = email;
        this.mCanChangePhoneNumber = canChangePhoneNumber;
        this.mPhoneNumber = phoneNumber;
        this.mWantsNewsLetter = wantsNewsLetter;
        this.mConsumerStatus = consumerStatus;
    }
}
