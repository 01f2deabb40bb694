/*
 * Contract for a source of driver locations: it is set up with a channel and cipher key, fed order
 * updates, and subscribed with a DriverLocationListener before being unsubscribed and destroyed.
 */
package com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate

import app.order.Order

interface DriverLocationProvider {
    fun initialize(channel: String?, channelCipherKey: String?)
    fun updateOrder(order: Order)
    fun setLocationListener(locationListener: DriverLocationListener?)
    fun subscribe(locationListener: DriverLocationListener?)
    fun unsubscribe()
    fun destroy()
}
