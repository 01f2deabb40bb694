// Stand-in for the Zendesk support SDK's ticket settings: subject, tags and extra text.
package com.zendesk.sdk.feedback;

import java.util.List;

public abstract class ZendeskFeedbackConfiguration {
    public abstract List<String> getTags();

    public abstract String getAdditionalInfo();

    public abstract String getRequestSubject();
}
