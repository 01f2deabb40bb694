/*
 * Tracks and requests the coarse and fine location permissions, and records in preferences whether
 * the user has blocked further prompts. requestPermission starts a request under request code
 * 1691. handlePermissionsResult later inspects results only for that same code, and
 * hasLocationPermission clears the blocked flag whenever a permission turns out to be granted. The
 * stored flag is what isPermissionRationaleNeeded reports.
 */
package com.renvalio.location.geo;

import android.Manifest;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.utilities.compatibility.PermissionUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DefaultLocationPermissionTool implements LocationPermissionTool {
    /**
     * The list is unmodifiable and is read in this order both when checking grants and when
     * building the request array.
     */
    private static final List<String> locationPermissions = Collections.unmodifiableList(Arrays.asList(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION));

    private final PermissionUtil permissionUtil;
    private final RenvaLioPreferences preferences;

    @Inject
    DefaultLocationPermissionTool(PermissionUtil permissionUtil, RenvaLioPreferences preferences) {
        this.permissionUtil = permissionUtil;
        this.preferences = preferences;
    }

    @Override
    public void handlePermissionsResult(int requestCode) {
        // The method ignores other request codes and also returns early if either permission was
        // granted. Note that the hasLocationPermission call here can itself reset the denied flag.
        if (requestCode == 1691 && !hasLocationPermission()) {
            for (String permission : locationPermissions) {
                // The flag is set when the first permission has no rationale to show. For example,
                // coarse with no rationale sets it straight away without looking at fine.
                if (!permissionUtil.shouldShowRequestPermissionRationale(permission)) {
                    // No rationale shown any more: the user has denied and checked 'Don't ask again'
                    preferences.updateLocationPermissionDenied(true);
                    return;
                }
            }
        }
    }

    @Override
    public boolean hasLocationPermission() {
        // Granting either permission counts. Coarse granted and fine refused returns true.
        for (String permission : locationPermissions) {
            if (permissionUtil.checkSelfPermission(permission)) {
                // Clears the stored denied flag as a side effect, so simply checking can undo an
                // earlier "don't ask again" record.
                resetPermissionRationale();
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isPermissionRationaleNeeded() {
        // Reads only the persisted flag and does not query the system.
        return preferences.getLocationPermissionDenied();
    }

    @Override
    public void requestPermission() {
        // Uses the same request code that handlePermissionsResult and
        // shouldHandlePermissionsResult compare against, so all three must change together.
        permissionUtil.requestPermissions(locationPermissions.toArray(new String[locationPermissions.size()]), 1691);
    }

    @Override
    public void resetPermissionRationale() {
        preferences.updateLocationPermissionDenied(false);
    }

    @Override
    public boolean shouldHandlePermissionsResult(int requestCode) {
        return requestCode == 1691;
    }
}
