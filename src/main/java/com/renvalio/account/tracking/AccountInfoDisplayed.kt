/*
 * Event object marking that the account info screen was shown.
 */
package com.renvalio.account.tracking

object AccountInfoDisplayed : AccountInfoTrackingEvent()
