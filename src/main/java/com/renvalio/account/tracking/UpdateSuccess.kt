/*
 * Account info event that the tracker reports as form success.
 */
package com.renvalio.account.tracking

object UpdateSuccess : AccountInfoTrackingEvent()
