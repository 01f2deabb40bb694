/*
 * Immutable outcome of a location settings check. The four factories cover the cases: enabled,
 * action required with a PendingIntent, fix in settings, and failed to enable. Only actionRequired
 * carries a non-null resolution, only enabled sets enabled, and only fixInSettings sets
 * settingRestricted. failedToEnable is the result with every flag false and no resolution.
 */
package com.renvalio.location.geo;

import android.app.PendingIntent;

import androidx.annotation.VisibleForTesting;

public class LocationSettingsResult {
    private final PendingIntent resolution;
    private final boolean enabled;
    private final boolean settingRestricted;

    /**
     * Package-private so tests can build any combination, including ones the factories never
     * produce.
     */
    @VisibleForTesting
    LocationSettingsResult(PendingIntent resolution, boolean enabled, boolean settingRestricted) {
        this.resolution = resolution;
        this.enabled = enabled;
        this.settingRestricted = settingRestricted;
    }

    /**
     * Callers should launch the PendingIntent to let the user change settings. It is passed
     * through exactly as given.
     */
    public static LocationSettingsResult actionRequired(PendingIntent resolution) {
        return new LocationSettingsResult(resolution, false, false);
    }

    public static LocationSettingsResult enabled() {
        return new LocationSettingsResult(null, true, false);
    }

    public static LocationSettingsResult failedToEnable() {
        return new LocationSettingsResult(null, false, false);
    }

    public static LocationSettingsResult fixInSettings() {
        return new LocationSettingsResult(null, false, true);
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSettingRestricted() {
        return settingRestricted;
    }
}
