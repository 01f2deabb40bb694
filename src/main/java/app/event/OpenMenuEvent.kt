/*
 * Stateless singleton OrderEvent for opening the menu; it carries no data.
 */
package app.event

object OpenMenuEvent : OrderEvent()
