package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the user details update. A null field is left out of the JSON, so only what changed is
 * sent.
 */
public class UserDetailsUpdate {

    @SerializedName("Name")
    private final String name;
    @SerializedName("Email")
    private final String email;
    @SerializedName("PhoneNumber")
    private final String phoneNumber;
    @SerializedName("WantsNewsletter")
    private final Boolean wantsNewsletter;
    @SerializedName("PreferredLanguage")
    private final String preferredLanguage;

    public UserDetailsUpdate(String name, String email, String phoneNumber, Boolean wantsNewsletter,
                             String preferredLanguage) {
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.wantsNewsletter = wantsNewsletter;
        this.preferredLanguage = preferredLanguage;
    }
}
