/*
 * Data object OrderEvent, which gives it a readable toString and equality.
 */
package app.event

data object LeaveGroupOrderEvent : OrderEvent()
