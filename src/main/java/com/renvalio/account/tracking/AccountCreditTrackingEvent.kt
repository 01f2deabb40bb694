/*
 * Sealed parent of the account credit screen's tracking event objects.
 */
package com.renvalio.account.tracking

sealed class AccountCreditTrackingEvent
