/*
 * Holds two offer flags for a category, both false by default.
 */
package menu.display

data class BogofBogohp(
    val hasBogof: Boolean = false,
    val hasBogohp: Boolean = false
)
