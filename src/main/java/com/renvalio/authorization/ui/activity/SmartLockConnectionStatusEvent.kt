/*
 * SmartLock connection status as two stateless singleton events: Connected or Disconnected.
 */
package com.renvalio.authorization.ui.activity

sealed class SmartLockConnectionStatusEvent {
    object Connected : SmartLockConnectionStatusEvent()
    object Disconnected : SmartLockConnectionStatusEvent()
}
