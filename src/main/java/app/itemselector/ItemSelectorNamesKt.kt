/*
 * Joins itemName and name with " - ", e.g. "Pizza - Large", unless itemName is null or empty.
 */
package app.itemselector

fun prefixItemName(
    itemName: String?,
    name: String
) = if (itemName.isNullOrEmpty()) {
    name
} else {
    "$itemName - $name"
}
