/*
 * Account credit event that the tracker logs as "already used".
 */
package com.renvalio.account.tracking

object PaycodeInUse : AccountCreditTrackingEvent()
