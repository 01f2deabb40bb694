/*
 * Change password event that the tracker reports as form success.
 */
package com.renvalio.account.tracking

object PasswordUpdateSuccess : ChangePasswordTrackingEvent()
