/*
 * A dish with its full name and a price held as a whole number.
 */
package com.renvalio.serp.screen.model.models.data

data class Product(
    val price: Long,
    val fullName: String
)
