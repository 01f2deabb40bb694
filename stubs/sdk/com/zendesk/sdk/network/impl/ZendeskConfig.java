// Stand-in for the Zendesk support SDK's configuration: whether it was set up, and the tickets
// created, kept in memory as no Zendesk server is reached.
package com.zendesk.sdk.network.impl;

import android.content.Context;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CreateRequest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum ZendeskConfig {
    INSTANCE;

    private String url;
    private final List<CreateRequest> requests = new ArrayList<>();

    public void init(Context context, String url, String applicationId, String oauthClientId) {
        this.url = url;
    }

    public boolean isInitialized() {
        return url != null;
    }

    public void setIdentity(Identity identity) {}

    public synchronized CreateRequest addRequest(String description) {
        CreateRequest request = new CreateRequest(description);
        requests.add(request);
        return request;
    }

    public synchronized List<CreateRequest> getRequests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }
}
