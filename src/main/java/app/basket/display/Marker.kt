/*
 * Empty sealed marker interface; implementers must live in this package and module.
 */
package app.basket.display

sealed interface Marker
