/*
 * Account credit event that the tracker logs with label "inactive".
 */
package com.renvalio.account.tracking

object PaycodeInactive : AccountCreditTrackingEvent()
