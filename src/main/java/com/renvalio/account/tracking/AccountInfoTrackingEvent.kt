/*
 * Sealed parent of the account info screen's tracking event objects.
 */
package com.renvalio.account.tracking

sealed class AccountInfoTrackingEvent
