// Stand-in for the Zendesk support SDK's ticket sender: files the ticket in ZendeskConfig, or
// answers an error when Zendesk was not set up.
package com.zendesk.sdk.feedback;

import android.content.Context;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import java.util.List;

public class ZendeskFeedbackConnector {
    private final ZendeskFeedbackConfiguration configuration;
    private final String requestSubjectSuffix;

    private ZendeskFeedbackConnector(ZendeskFeedbackConfiguration configuration, String requestSubjectSuffix) {
        this.configuration = configuration;
        this.requestSubjectSuffix = requestSubjectSuffix;
    }

    public static ZendeskFeedbackConnector defaultConnector(Context context, ZendeskFeedbackConfiguration configuration, String requestSubjectSuffix) {
        return new ZendeskFeedbackConnector(configuration, requestSubjectSuffix);
    }

    public void sendFeedback(String feedback, List<String> attachments, ZendeskCallback<CreateRequest> callback) {
        ZendeskConfig config = ZendeskConfig.INSTANCE;
        if (!config.isInitialized()) {
            callback.onError(new ErrorResponse("Zendesk is not initialised", 0, "createZendeskTicket", null));
            return;
        }
        String subject = configuration.getRequestSubject();
        if (subject != null && requestSubjectSuffix != null) {
            subject = subject + requestSubjectSuffix;
        }
        String description = feedback + "\n\n" + configuration.getAdditionalInfo();
        callback.onSuccess(config.addRequest(subject, description, configuration.getTags()));
    }
}
