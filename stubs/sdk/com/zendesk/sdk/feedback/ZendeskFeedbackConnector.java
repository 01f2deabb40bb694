// Stand-in for the Zendesk support SDK's ticket sender: files the ticket (the feedback and the
// configuration's extra text) in ZendeskConfig, or answers an error when Zendesk was not set up.
package com.zendesk.sdk.feedback;

import android.content.Context;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import java.util.List;

public class ZendeskFeedbackConnector {
    private final ZendeskFeedbackConfiguration configuration;

    private ZendeskFeedbackConnector(ZendeskFeedbackConfiguration configuration) {
        this.configuration = configuration;
    }

    public static ZendeskFeedbackConnector defaultConnector(Context context, ZendeskFeedbackConfiguration configuration, String requestSubjectSuffix) {
        return new ZendeskFeedbackConnector(configuration);
    }

    public void sendFeedback(String feedback, List<String> attachments, ZendeskCallback<CreateRequest> callback) {
        ZendeskConfig config = ZendeskConfig.INSTANCE;
        if (!config.isInitialized()) {
            callback.onError(new ErrorResponse("Zendesk is not initialised", 0, "createZendeskTicket", null));
            return;
        }
        callback.onSuccess(config.addRequest(feedback + "\n\n" + configuration.getAdditionalInfo()));
    }
}
