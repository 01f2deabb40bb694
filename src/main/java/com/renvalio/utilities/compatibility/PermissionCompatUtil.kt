/*
 * Implements PermissionUtil for an Activity through the AndroidX compat helpers. Results of
 * requestPermissions arrive in that activity's onRequestPermissionsResult.
 */
package com.renvalio.utilities.compatibility

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Permissions asked for by an activity.
 */
class PermissionCompatUtil(private val activity: Activity) : PermissionUtil {

    /**
     * True only for PERMISSION_GRANTED; any other answer gives false.
     */
    override fun checkSelfPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Android returns false both before the first request and after the user chose not to be asked
     * again, so this cannot tell those two cases apart.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * True when either coarse or fine location is granted.
     */
    fun isLocationPermissionGranted(): Boolean =
        checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
}
