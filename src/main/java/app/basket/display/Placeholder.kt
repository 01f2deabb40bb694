package app.basket.display

/**
 * The class to use as a placeholder if the basket has no items
 */
internal object Placeholder : BasketError()
