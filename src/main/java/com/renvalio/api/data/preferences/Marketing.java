package com.renvalio.api.data.preferences;

import com.google.gson.annotations.SerializedName;

public class Marketing {

    @SerializedName("Channel")
    private final Channel channel;

    public Marketing(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }
}
