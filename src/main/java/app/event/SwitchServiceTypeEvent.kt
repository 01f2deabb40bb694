/*
 * OrderEvent carrying the target ServiceType; two instances are equal when their types match.
 */
package app.event

import app.menu.model.ServiceType

public data class SwitchServiceTypeEvent(public val serviceType: ServiceType) : OrderEvent()
