/*
 * Makes the same checks as PermissionCompatUtil, but sends requests through the fragment's own
 * requestPermissions.
 */
package com.renvalio.utilities.compatibility

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Permissions asked for by a fragment, which receives the answer.
 */
class PermissionFragmentUtil(private val fragment: Fragment) : PermissionUtil {

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so checks
     * must run while it is attached.
     */
    override fun checkSelfPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean =
        fragment.shouldShowRequestPermissionRationale(permission)

    @Suppress("DEPRECATION")
    override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        // Requesting through the fragment, with the deprecation warning suppressed, routes the
        // result to the fragment's onRequestPermissionsResult.
        fragment.requestPermissions(permissions, requestCode)
    }
}
