package com.renvalio.api.data.preferences;

import com.google.gson.annotations.SerializedName;

/**
 * The email, SMS and push switches of one preference group. A switch left null is not written to
 * the JSON, so an update can carry only the one that changed.
 */
public class Channel {

    @SerializedName("Email")
    private final Boolean email;
    @SerializedName("Sms")
    private final Boolean sms;
    @SerializedName("Push")
    private final Boolean push;

    private Channel(Builder builder) {
        this.email = builder.email;
        this.sms = builder.sms;
        this.push = builder.push;
    }

    public boolean getEmail() {
        return email != null && email;
    }

    public boolean getSms() {
        return sms != null && sms;
    }

    public boolean getPush() {
        return push != null && push;
    }

    public static class Builder {
        private Boolean email;
        private Boolean sms;
        private Boolean push;

        public Builder email(Boolean email) {
            this.email = email;
            return this;
        }

        public Builder sms(Boolean sms) {
            this.sms = sms;
            return this;
        }

        public Builder setPush(Boolean push) {
            this.push = push;
            return this;
        }

        public Channel build() {
            return new Channel(this);
        }
    }
}
