/*
 * Builds a two-way table between NotificationKey values and preference key strings, reading the
 * strings from Android resources once, when the lookup is created. The forward direction is an
 * EnumMap get, the reverse is a linear search over the same map, and the two push helpers are
 * built on the forward lookup.
 */
package com.renvalio.app.feature.notificationpreferences.mvp;

import android.content.res.Resources;

import com.renvalio.app.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Maps each NotificationKey to the key of its switch in the preferences screen and back.
 */
public class NotificationKeyLookup {

    /**
     * EnumMap iterates in enum declaration order, so if two resource strings were equal, the
     * reverse lookup would return the earlier constant.
     */
    private final Map<NotificationKey, String> keyNames = new EnumMap<>(NotificationKey.class);

    /**
     * All six constants are filled here, so getKeyName returns null only for a null argument.
     */
    public NotificationKeyLookup(Resources resources) {
        keyNames.put(NotificationKey.ORDER_STATUS_EMAIL, resources.getString(R.string.notification_preferences_key_order_status_email));
        keyNames.put(NotificationKey.ORDER_STATUS_TEXT, resources.getString(R.string.notification_preferences_key_order_status_text));
        keyNames.put(NotificationKey.ORDER_STATUS_PUSH, resources.getString(R.string.notification_preferences_key_order_status_push));
        keyNames.put(NotificationKey.NEWS_EMAIL, resources.getString(R.string.notification_preferences_key_news_email));
        keyNames.put(NotificationKey.NEWS_TEXT, resources.getString(R.string.notification_preferences_key_news_text));
        keyNames.put(NotificationKey.NEWS_PUSH, resources.getString(R.string.notification_preferences_key_news_push));
    }

    public String getKeyName(NotificationKey notificationKey) {
        return keyNames.get(notificationKey);
    }

    /**
     * Throws IllegalArgumentException for a key that belongs to no switch.
     */
    public NotificationKey getNotificationKey(String keyName) {
        for (Map.Entry<NotificationKey, String> entry : keyNames.entrySet()) {
            // Calling equals on the stored value means a null keyName does not throw here; it
            // falls through to the IllegalArgumentException instead.
            if (entry.getValue().equals(keyName)) {
                return entry.getKey();
            }
        }
        throw new IllegalArgumentException("No notification key for " + keyName);
    }

    public String getOrderStatusPushName() {
        return getKeyName(NotificationKey.ORDER_STATUS_PUSH);
    }

    public String getNewsPushName() {
        return getKeyName(NotificationKey.NEWS_PUSH);
    }

    public boolean isPushNotification(String keyName) {
        // The name is compared against both push names, so a null or unknown keyName simply gives
        // false.
        return getOrderStatusPushName().equals(keyName) || getNewsPushName().equals(keyName);
    }
}
