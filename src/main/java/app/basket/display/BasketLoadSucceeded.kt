package app.basket.display

/**
 * Singleton signalling that the basket loaded, declared as a BasketError subclass.
 */
object BasketLoadSucceeded : BasketError()
