/*
 * Row builders for a delivery fee table: orders over a value, orders within a range, and orders
 * under a value, each with its delivery price as text.
 */
package com.renvalio.menu.ui.viewbinder

interface DeliveryFeeBandsBinderView {
    fun addRowOver(orderValue: String, deliveryPrice: String)
    fun addRowRange(orderValueFrom: String, orderValueTo: String, deliveryPrice: String)
    fun addRowUnder(orderValue: String, deliveryPrice: String)
}
