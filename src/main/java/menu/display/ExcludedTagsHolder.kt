/*
 * Fixed list of three tag strings, shared as a package-level constant.
 */
package menu.display

val EXCLUDED_TAGS = listOf(
    "exclude-from-order-action",
    "exclude-from-seo-index",
    "asap-orders-only"
)
