/*
 * Two product lists for a restaurant; Restaurant.dishes may be null when there are none.
 */
package com.renvalio.serp.screen.model.models.data

data class Dishes(
    val bestProducts: List<Product>,
    val similarProducts: List<Product>
)
