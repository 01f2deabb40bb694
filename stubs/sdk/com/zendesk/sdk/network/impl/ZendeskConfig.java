// Stand-in for the Zendesk support SDK's configuration: the account it was set up for, the current
// identity, and the tickets created, kept in memory as no Zendesk server is reached.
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
    private String applicationId;
    private String oauthClientId;
    private Identity identity;
    private final List<CreateRequest> requests = new ArrayList<>();

    public void init(Context context, String url, String applicationId, String oauthClientId) {
        this.url = url;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public boolean isInitialized() {
        return url != null;
    }

    public String getZendeskUrl() {
        return url;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }

    public synchronized CreateRequest addRequest(String subject, String description, List<String> tags) {
        CreateRequest request = new CreateRequest(String.valueOf(requests.size() + 1), subject, description, tags, identity);
        requests.add(request);
        return request;
    }

    public synchronized List<CreateRequest> getRequests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }
}
