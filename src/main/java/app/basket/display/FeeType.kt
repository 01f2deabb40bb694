/*
 * Enumerates the fee categories: service, bag, item deposit group or Unknown.
 */
package app.basket.display

enum class FeeType {
    ServiceFee, BagFee, ItemDepositGroup, Unknown
}
