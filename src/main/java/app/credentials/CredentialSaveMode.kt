/*
 * Enumerates the two credential save modes: the autofill framework or a SmartLock dialog.
 */
package app.credentials

enum class CredentialSaveMode {
    AUTOFILL_FRAMEWORK, SMARTLOCK_DIALOG
}
