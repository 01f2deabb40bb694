/*
 * Represents an identifier that is either a mutable string value or unset.
 */
package app.basket.display

sealed class Identifier {
    data class Value protected constructor(var id: String) : Identifier()
    object Unset : Identifier()
}
