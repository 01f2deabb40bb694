/*
 * Account credit event that the tracker logs with label "invalid".
 */
package com.renvalio.account.tracking

object PaycodeInvalid : AccountCreditTrackingEvent()
