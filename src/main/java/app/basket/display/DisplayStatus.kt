package app.basket.display

/**
 * A class to represent the status of the basket
 */
sealed class DisplayStatus
