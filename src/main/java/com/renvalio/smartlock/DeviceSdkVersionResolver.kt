package com.renvalio.smartlock

import android.os.Build

/**
 * The device's Android version, behind a class so the version checks can be exercised.
 */
class DeviceSdkVersionResolver {

    fun getSdkVersion(): Int = Build.VERSION.SDK_INT
}
