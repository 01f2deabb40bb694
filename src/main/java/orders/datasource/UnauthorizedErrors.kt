/*
 * Holds the fixed exception logged in place of 401 order-details failures.
 */
package orders.datasource

val unauthorizedException = Exception(
    "401 Unauthorized: Invalid Auth token used in attempt to retrieve Order Details")
