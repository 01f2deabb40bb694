/*
 * Holds one dish row's data, with the price in hundredths that are divided by 100 for display.
 */
package com.renvalio.serp.restaurantslist.ui.dish

data class Dish(
    val header: String,
    val name: String,
    val price: Long
)
