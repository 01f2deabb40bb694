/*
 * OrderEvent carrying the toggle's new checked state as a Boolean.
 */
package app.event

public data class StampCardDiscountToggleChangedEvent(public val isChecked: Boolean) : OrderEvent()
