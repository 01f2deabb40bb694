/*
 * Account info event that the tracker logs as "network error".
 */
package com.renvalio.account.tracking

object UpdateNetworkError : AccountInfoTrackingEvent()
