package com.renvalio.api.data.preferences;

import com.google.gson.annotations.SerializedName;

/**
 * The consumer's communication preferences: the order status (transactional) group and the news
 * (marketing) group. The same shape is posted back, with only the changed group set.
 */
public class ConsumerPreferenceResponse {

    @SerializedName("Transactional")
    private final Transactional transactional;
    @SerializedName("Marketing")
    private final Marketing marketing;

    public ConsumerPreferenceResponse(Transactional transactional) {
        this.transactional = transactional;
        this.marketing = null;
    }

    public ConsumerPreferenceResponse(Marketing marketing) {
        this.transactional = null;
        this.marketing = marketing;
    }

    public Transactional getTransactional() {
        return transactional;
    }

    public Marketing getMarketing() {
        return marketing;
    }
}
