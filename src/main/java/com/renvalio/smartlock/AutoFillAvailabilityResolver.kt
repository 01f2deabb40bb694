package com.renvalio.smartlock

import android.content.Context
import android.os.Build
import android.view.autofill.AutofillManager

/**
 * True when the Android autofill framework (Android 8 and later) is on for this app; credentials
 * are then left to it rather than to SmartLock and the app's own email suggestions.
 */
class AutoFillAvailabilityResolver(private val deviceSdkVersionResolver: DeviceSdkVersionResolver) {

    fun isAutoFillEnabled(context: Context?): Boolean =
        deviceSdkVersionResolver.getSdkVersion() >= Build.VERSION_CODES.O &&
            context?.getSystemService(AutofillManager::class.java)?.isEnabled == true
}
