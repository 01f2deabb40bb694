/*
 * Groups order capabilities; driverTracking defaults to DriverTracking(false) when omitted.
 */
package app.order

data class Capabilities(
	val driverTracking: DriverTracking = DriverTracking(false)
)
