/*
 * Stateless singleton OrderEvent for a back press; it carries no data.
 */
package app.event

object BackPressEvent : OrderEvent()
