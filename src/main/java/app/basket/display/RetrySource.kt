/*
 * Tag carried by each BasketSyncError, naming MENU or BASKET as its retry source.
 */
package app.basket.display

enum class RetrySource {
    MENU,
    BASKET
}
