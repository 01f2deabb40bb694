/*
 * Holds an order's voucher as a nullable string for display.
 */
package com.renvalio.orders.model

data class DisplayOrder(val voucher: String?)
