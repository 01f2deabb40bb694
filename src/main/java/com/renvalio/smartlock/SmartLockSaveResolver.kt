/*
 * Chooses the autofill framework for saving when autofill is enabled for the given context,
 * otherwise the Smart Lock save dialog.
 */
package com.renvalio.smartlock

import android.content.Context

class SmartLockSaveResolver(
    private val autoFillAvailabilityResolver: AutoFillAvailabilityResolver
) {

    fun resolve(context: Context?): SmartLockCredentialsSaveType = when {
        autoFillAvailabilityResolver.isAutoFillEnabled(context) -> SmartLockCredentialsSaveType.AUTOFILL_FRAMEWORK
        else -> SmartLockCredentialsSaveType.SMARTLOCK_DIALOG
    }
}
