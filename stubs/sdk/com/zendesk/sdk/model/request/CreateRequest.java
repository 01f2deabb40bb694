// Stand-in for the Zendesk support SDK's support ticket: subject, description, tags and who sent it.
package com.zendesk.sdk.model.request;

import com.zendesk.sdk.model.access.Identity;
import java.util.List;

public class CreateRequest {
    private final String id;
    private final String subject;
    private final String description;
    private final List<String> tags;
    private final Identity requester;

    public CreateRequest(String id, String subject, String description, List<String> tags, Identity requester) {
        this.id = id;
        this.subject = subject;
        this.description = description;
        this.tags = tags;
        this.requester = requester;
    }

    public String getId() { return id; }
    public String getSubject() { return subject; }
    public String getDescription() { return description; }
    public List<String> getTags() { return tags; }
    public Identity getRequester() { return requester; }
}
