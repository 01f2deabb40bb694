/*
 * Operations for checking, requesting and tracking denial of location permission, keyed by a
 * request code.
 */
package com.renvalio.location.geo;

public interface LocationPermissionTool {
    void handlePermissionsResult(int requestCode);

    boolean hasLocationPermission();

    boolean isPermissionRationaleNeeded();

    void requestPermission();

    void resetPermissionRationale();

    boolean shouldHandlePermissionsResult(int requestCode);
}
