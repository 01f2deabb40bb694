/*
 * Singleton marking that the basket failed to load, typed as a BasketError.
 */
package app.basket.display

object BasketLoadFailed : BasketError()
