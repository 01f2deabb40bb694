/*
 * Lists the charge types used by RefundDetails: SERVICE_CHARGE or UNKNOWN.
 */
package app.order

enum class ChargeType {
	SERVICE_CHARGE, UNKNOWN
}
