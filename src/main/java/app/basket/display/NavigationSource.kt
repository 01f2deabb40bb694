/*
 * Records how navigation was triggered: the category bar, the all-categories screen or list
 * scrolling.
 */
package app.basket.display

enum class NavigationSource {
    FROM_CATEGORY_NAVIGATION_BAR,
    FROM_ALL_CATEGORY_LIST_SCREEN,
    FROM_ITEMS_LIST_SCROLL_LISTENER,
}
