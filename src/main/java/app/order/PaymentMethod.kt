/*
 * Lists payment methods, each carrying a PascalCase string value such as "AccountCredit".
 */
package app.order

enum class PaymentMethod (val value: String) {
	NONE("None"),
	CASH("Cash"),
	CARD("Card"),
	ACCOUNT_CREDIT("AccountCredit"),
	VOUCHER("Voucher"),
	PAY_PAL("PayPal"),
	INTERAC("Interac"),
	APPLE_PAY("ApplePay")
}
