// Stand-in for the Zendesk support SDK's support ticket: what it says.
package com.zendesk.sdk.model.request;

public class CreateRequest {
    private final String description;

    public CreateRequest(String description) {
        this.description = description;
    }

    public String getDescription() { return description; }
}
