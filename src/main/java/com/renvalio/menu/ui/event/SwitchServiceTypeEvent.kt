/*
 * UiEvent carrying the ServiceType to switch to; equality compares only that value.
 */
package com.renvalio.menu.ui.event

import app.menu.model.ServiceType

data class SwitchServiceTypeEvent(val serviceType: ServiceType) : UiEvent()
