/*
 * Account credit event that the tracker logs with label "expired".
 */
package com.renvalio.account.tracking

object PaycodeExpired : AccountCreditTrackingEvent()
