// Stand-in for Google Analytics (play-services-analytics): makes trackers; nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class GoogleAnalytics {
    private static final String PREFS = "com.google.android.gms.analytics";
    private static GoogleAnalytics instance;

    private final String clientId;

    private GoogleAnalytics(String clientId) {
        this.clientId = clientId;
    }

    /** The client id is made once per install and kept in shared preferences. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString("clientId", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("clientId", id).apply();
            }
            instance = new GoogleAnalytics(id);
        }
        return instance;
    }

    /**
     * Trackers made here only hold their fields and send no hits, unlike Google Analytics, whose
     * trackers send hits to its servers.
     */
    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker();
        tracker.set("&tid", trackingId);
        tracker.set("&cid", clientId);
        return tracker;
    }
}
