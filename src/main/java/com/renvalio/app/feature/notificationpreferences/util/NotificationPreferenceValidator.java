/*
 * Static check that a ConsumerPreferenceResponse has both its transactional and marketing groups,
 * each with a channel.
 */
package com.renvalio.app.feature.notificationpreferences.util;

import com.renvalio.api.data.preferences.ConsumerPreferenceResponse;

/**
 * A response can be shown only when both groups carry their channels.
 */
public final class NotificationPreferenceValidator {

    private NotificationPreferenceValidator() {
    }

    public static boolean checkConsumerPreferenceResponseIsValid(ConsumerPreferenceResponse response) {
        // The && chain stops at the first null, so no getter is called on a null group, and any
        // missing piece gives false.
        return response != null
                && response.getTransactional() != null
                && response.getTransactional().getChannel() != null
                && response.getMarketing() != null
                && response.getMarketing().getChannel() != null;
    }
}
