/*
 * Change password event that the tracker logs with label "wrong password".
 */
package com.renvalio.account.tracking

object IncorrectPasswordError : ChangePasswordTrackingEvent()
