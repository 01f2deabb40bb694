package com.renvalio.authorization.ui.common

/**
 * Whether the SmartLock auto-fill button is offered.
 */
sealed class AutoFillButtonState {
    object Show : AutoFillButtonState()
    object Hide : AutoFillButtonState()
}
