/*
 * Asks the Play services settings client whether device settings satisfy a given LocationRequest,
 * and turns the answer into a LocationSettingsResult. The check runs asynchronously, and the
 * callback receives exactly one result when the task completes. Success maps to enabled. A
 * resolvable status maps to actionRequired carrying its PendingIntent, a
 * settings-change-unavailable status maps to fixInSettings, and any other ApiException status maps
 * to failedToEnable.
 */
package com.renvalio.location.geo;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

class GoogleLocationSettingsResolver implements LocationSettingsResolver {

    private final LocationRequest locationRequest;
    private final Activity activity;

    GoogleLocationSettingsResolver(Activity activity, LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
        this.activity = activity;
    }

    /**
     * setAlwaysShow(false) leaves the default resolution dialog behaviour in place.
     */
    private LocationSettingsRequest buildSettingsRequest() {
        return new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(false)
                .build();
    }

    @Override
    public void checkLocationSettings(LocationSettingsCallback callback) {
        LocationSettingsRequest settingsRequest = buildSettingsRequest();
        // A new settings client is obtained per check, tied to the stored activity.
        SettingsClient client = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> resultTask = client.checkLocationSettings(settingsRequest);
        resultTask.addOnCompleteListener(task -> {
            try {
                // getResult(ApiException.class) rethrows the task's failure as ApiException, so
                // only a successful check reaches the next line.
                task.getResult(ApiException.class);
                callback.onResult(LocationSettingsResult.enabled());
            } catch (ApiException exception) {
                switch (exception.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // The error can be resolved by showing the user a dialog
                        ResolvableApiException caught = (ResolvableApiException) exception;
                        callback.onResult(LocationSettingsResult.actionRequired(caught.getResolution()));
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Settings cannot be changed from here; user has to fix them in settings
                        callback.onResult(LocationSettingsResult.fixInSettings());
                        break;
                    // Any other status code, for example a generic API error, is reported as
                    // failedToEnable.
                    default:
                        callback.onResult(LocationSettingsResult.failedToEnable());
                        break;
                }
            }
        });
    }
}
