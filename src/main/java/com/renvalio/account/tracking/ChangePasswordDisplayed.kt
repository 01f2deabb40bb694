/*
 * Event object marking that the change password screen was shown.
 */
package com.renvalio.account.tracking

object ChangePasswordDisplayed : ChangePasswordTrackingEvent()
