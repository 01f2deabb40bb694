package com.renvalio.utilities.compatibility

/**
 * Runtime permission checks and requests on behalf of one screen.
 */
interface PermissionUtil {
    fun checkSelfPermission(permission: String): Boolean

    fun shouldShowRequestPermissionRationale(permission: String): Boolean

    /**
     * The answer comes back to the screen as a permission result with [requestCode].
     */
    fun requestPermissions(permissions: Array<String>, requestCode: Int)
}
