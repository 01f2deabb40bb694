/*
 * Destinations that the cancelled-order call to action can lead to.
 */
package com.renvalio.ordersapi.utils

enum class Locations {
    SERP,
    MENU
}
