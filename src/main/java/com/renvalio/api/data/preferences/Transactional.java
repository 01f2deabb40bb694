package com.renvalio.api.data.preferences;

import com.google.gson.annotations.SerializedName;

public class Transactional {

    @SerializedName("Channel")
    private final Channel channel;

    public Transactional(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }
}
