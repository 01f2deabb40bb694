/*
 * Enumerates two save paths: the autofill framework or the Smart Lock dialog.
 */
package com.renvalio.smartlock

enum class SmartLockCredentialsSaveType {
    AUTOFILL_FRAMEWORK,
    SMARTLOCK_DIALOG
}
