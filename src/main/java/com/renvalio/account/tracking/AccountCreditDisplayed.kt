/*
 * Event object marking that the account credit screen was shown.
 */
package com.renvalio.account.tracking

object AccountCreditDisplayed : AccountCreditTrackingEvent()
