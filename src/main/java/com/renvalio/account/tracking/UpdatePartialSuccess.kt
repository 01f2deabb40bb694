/*
 * Account info event logged on the fail action as "partial success".
 */
package com.renvalio.account.tracking

object UpdatePartialSuccess : AccountInfoTrackingEvent()
