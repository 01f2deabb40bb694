/*
 * A modifier given by id, together with its quantity.
 */
package app.menu.model

data class BasketModifier(
    val id: String,
    val quantity: Int
)
