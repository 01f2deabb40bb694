/*
 * Holds three free-text notes, any of which may be null.
 */
package app.order

data class Notes(
    val restaurant: String?,
    val kitchen: String?,
    val courier: String?)
