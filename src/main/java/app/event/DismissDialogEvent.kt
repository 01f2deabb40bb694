/*
 * Stateless singleton OrderEvent for dismissing a dialog; it carries no data.
 */
package app.event

object DismissDialogEvent : OrderEvent()
