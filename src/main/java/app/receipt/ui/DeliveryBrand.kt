/*
 * Known delivery brands keyed by a brand id string; findByBrandId returns null for any unknown id.
 */
package app.receipt.ui

enum class DeliveryBrand(val brandId: String) {

    KFC("a4e1ac51e29345758a5565a8bbcb7c0e"),
    GREGGS("86683951209248ba9717f10129c95b16");

    companion object {
        fun findByBrandId(value: String): DeliveryBrand? =
            entries.find { it.brandId == value }
    }
}
