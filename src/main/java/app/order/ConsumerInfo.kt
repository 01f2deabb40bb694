/*
 * Carries customer identity, time zone and delivery address; email and contactNumber may be null.
 */
package app.order

data class ConsumerInfo(
	val consumerId: String,
	val name: String,
	val email: String?,
	val contactNumber: String?,
	val timeZone: String,
	val deliveryAddress: AddressInfo
)
