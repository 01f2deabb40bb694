/*
 * Account credit event that the tracker logs as "not found".
 */
package com.renvalio.account.tracking

object PaycodeNotFound : AccountCreditTrackingEvent()
