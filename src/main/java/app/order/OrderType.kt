/*
 * Lists the order kinds: collection, delivery, dine-in, and an UNKNOWN constant.
 */
package app.order

enum class OrderType {
    COLLECTION,
    DELIVERY,
    DINE_IN,
    UNKNOWN
}
