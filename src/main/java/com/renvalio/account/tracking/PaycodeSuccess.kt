/*
 * Account credit event that the tracker reports as form success.
 */
package com.renvalio.account.tracking

object PaycodeSuccess : AccountCreditTrackingEvent()
