package com.renvalio.menu.domain.model

/**
 * Represents the current availability of the menu for ordering or viewing.
 */
enum class MenuStatus {

    /**
     * The menu is open and orders can be placed immediately.
     */
    OPEN,

    /**
     * Orders can be placed, but only for a future time (preorder).
     */
    PREORDER,

    /**
     * The menu is currently closed and cannot accept orders.
     */
    CLOSED
}
