/*
 * Lists the basket, menu override and offer outcome states, plus NONE.
 */
package menu.viewmodel

internal enum class BasketStatus {
    BASKET_ERROR,
    NO_BASKET,
    MENU_OVERRIDE_ERROR,
    OFFERS_ERROR,
    OFFERS_SUCCESS,
    NONE
}
