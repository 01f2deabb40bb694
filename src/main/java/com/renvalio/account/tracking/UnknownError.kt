/*
 * Change password event that the tracker logs as "unknown error".
 */
package com.renvalio.account.tracking

object UnknownError : ChangePasswordTrackingEvent()
