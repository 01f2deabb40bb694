/*
 * Receives the single LocationSettingsResult produced by a settings check.
 */
package com.renvalio.location.geo;

public interface LocationSettingsCallback {
    void onResult(LocationSettingsResult result);
}
