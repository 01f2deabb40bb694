/*
 * Reads and increments the app order counters held in RenvaLioPreferences.
 */
package com.renvalio.webcheckout.uk;

import com.renvalio.app.prefs.RenvaLioPreferences;

import javax.inject.Inject;

public class PushToRateTriggerCalculator {
    private final RenvaLioPreferences preferences;

    @Inject
    public PushToRateTriggerCalculator(RenvaLioPreferences preferences) {
        this.preferences = preferences;
    }

    public int getAppOrderCount() {
        return preferences.getAppOrderCount();
    }

    /**
     * Each call reads and writes two counters, the overall app order count and the count since the
     * newsletter preferences feature, adding one to each; for example, 3 and 1 become 4 and 2.
     */
    public void incrementAppOrderCount() {
        int appOrderCount = preferences.getAppOrderCount();

        preferences.updateAppOrderCount(appOrderCount + 1);

        int appOrderCountSinceNewsLetterPrefsFeature = preferences.getAppOrderCountSinceNewsLetterPrefsFeature();

        preferences.updateAppOrderCountSinceNewsLetterPrefsFeature(appOrderCountSinceNewsLetterPrefsFeature + 1);

    }
}
